/*
 * Gathers the app's screen-to-screen navigation in one singleton. Each public method builds an
 * explicit Intent for a fixed target activity through newIntent, attaches that screen's arguments
 * as extras and starts it from the caller's context. Shared keys such as "id", "type" and "money"
 * are written by the private with* helpers, and the rest by direct putExtra calls. The key strings
 * and value types must match what each target activity reads, or the target finds its extra
 * missing. Only toMeetingInvitationActivity may start its screen for a result instead of a plain
 * start.
 */
package com.ixdarix.yykywd.util

import android.app.Activity
import android.content.Context
import android.content.Intent

import com.orhanobut.logger.Logger
import com.ixdarix.yykywd.FOLLOW_CODE
import com.ixdarix.yykywd.mvvm.ui.AddReturnMoneyActivity
import com.ixdarix.yykywd.mvvm.ui.AgentRefundActivity
import com.ixdarix.yykywd.mvvm.ui.BusinessFollowActivity
import com.ixdarix.yykywd.mvvm.ui.ClaimCustomerActivity
import com.ixdarix.yykywd.mvvm.ui.CompletionContractActivity
import com.ixdarix.yykywd.mvvm.ui.ContractImgActivity
import com.ixdarix.yykywd.mvvm.ui.DynamicBroadcastActivity
import com.ixdarix.yykywd.mvvm.ui.MeetingEndActivity
import com.ixdarix.yykywd.mvvm.ui.MeetingInvitationActivity
import com.ixdarix.yykywd.mvvm.ui.MeetingInvitationDetailActivity
import com.ixdarix.yykywd.mvvm.ui.ModifyMeetingInvitationActivity
import com.ixdarix.yykywd.mvvm.ui.PicDetailActivity
import com.ixdarix.yykywd.mvvm.ui.PotentialCustomerActivity
import com.ixdarix.yykywd.mvvm.ui.ReturnMoneyActivity
import com.ixdarix.yykywd.mvvm.ui.SearchCustomerActivity
import com.ixdarix.yykywd.mvvm.ui.UploadContractActivity
import com.ixdarix.yykywd.mvvm.ui.UserAgreementActivity
import com.ixdarix.yykywd.mvvm.ui.WorkDetail1Activity
import com.ixdarix.yykywd.mvvm.ui.WorkDetailActivity
import com.ixdarix.yykywd.ui.MainActivity
import com.ixdarix.yykywd.ui.WebActivity
import com.ixdarix.yykywd.ui.YewutongzhiActivity
import com.ixdarix.yykywd.ui.work.CardWebActivity

import java.util.ArrayList

object ToAnotherActivity {

    fun toMainActivity(context: Context) {
        toCommonActivity(context, MainActivity::class.java)
    }

    fun toYewutongzhiActivity(context: Context) {
        toCommonActivity(context, YewutongzhiActivity::class.java)
    }

    /**
     * Logs the URL through Logger at error level before launching, then passes the page address
     * and its heading under "url" and "title".
     */
    fun toWebActivity(context: Context, url: String, title: String) {
        val intent = newIntent(context, WebActivity::class.java)
        Logger.e("h5网址" + url)
        intent.putExtra("url", url);
        intent.putExtra("title", title);
        context.startActivity(intent)
    }

    /**
     * show_type is stored as an Int extra, so the receiving screen has to read it as an int, while
     * id and type go in as Strings.
     */
    fun toDetailActivity(context: Context, type: String, id: String, show_type: Int) {
        val intent = newIntent(context, WorkDetail1Activity::class.java)
        withId(intent, id)
        withType(intent, type)
        intent.putExtra("show_type", show_type)
        context.startActivity(intent)
    }

    /**
     * Besides id and type, this sends three Int extras, flag, show_type and type_s, to
     * WorkDetailActivity, unlike toDetailActivity, which targets WorkDetail1Activity with only
     * show_type.
     */
    fun toReturnMoneyDetailActivity(
        context: Context,
        type: String,
        id: String,
        flag: Int,
        show_type: Int, type_s: Int
    ) {
        val intent = newIntent(context, WorkDetailActivity::class.java)
        withId(intent, id)
        withType(intent, type)
        intent.putExtra("flag", flag)
        intent.putExtra("show_type", show_type)
        intent.putExtra("type_s", type_s)

        context.startActivity(intent)
    }

    /**
     * The id and type strings are the only arguments this sends to
     * ModifyMeetingInvitationActivity.
     */
    fun toCreateOrModifyMeetingInvitationActivity(context: Context, type: String, id: String) {
        val intent = newIntent(context, ModifyMeetingInvitationActivity::class.java)
        withId(intent, id)
        withType(intent, type)
        context.startActivity(intent)
    }

    fun toMeetingInvitationDetailActivity(context: Context, id: String) {
        val intent = newIntent(context, MeetingInvitationDetailActivity::class.java)
        withId(intent, id)
        context.startActivity(intent)
    }

    fun toReturnMoneyActivity(context: Context, type: String) {
        val intent = newIntent(context, ReturnMoneyActivity::class.java)
        withType(intent, type)
        context.startActivity(intent)
    }

    fun toMeetingInvitationActivity(context: Context, type: String) {
        val intent = newIntent(context, MeetingInvitationActivity::class.java)
        withType(intent, type)
        //从work界面过来 不返回
        if (type == "from_work") {
            context.startActivity(intent)
        } else {
            (context as Activity).startActivityForResult(intent, FOLLOW_CODE)
        }
    }

    /**
     * The visitor's name, position and phone go in as separate String extras prefixed "visitor_",
     * alongside type and id.
     */
    fun toBusinessFollowActivity(
        context: Context,
        type: String,
        id: String,
        name: String,
        position: String,
        phone: String
    ) {
        val intent = newIntent(context, BusinessFollowActivity::class.java)
        withType(intent, type)
        withId(intent, id)
        intent.putExtra("visitor_name", name)
        intent.putExtra("visitor_position", position)
        intent.putExtra("visitor_phone", phone)
        context.startActivity(intent)
    }

    fun toUploadContractActivity(context: Context, type: String, id: String) {
        val intent = newIntent(context, UploadContractActivity::class.java)
        withType(intent, type)
        withId(intent, id)
        context.startActivity(intent)
    }

    fun toPotentialCustomerActivity(context: Context, type: String) {
        val intent = newIntent(context, PotentialCustomerActivity::class.java)
        withType(intent, type)
        context.startActivity(intent)
    }

    /**
     * position is sent as an Int extra, while id, type and pact_id are Strings.
     */
    fun toAddReturnActivity(context: Context, position: Int, id: String, type: String,pact_id: String) {
        val intent = newIntent(context, AddReturnMoneyActivity::class.java)
        withId(intent, id)
        withType(intent, type)
        intent.putExtra("position", position)
        intent.putExtra("pact_id", pact_id)

        context.startActivity(intent)
    }

    /**
     * back_money_num and rxhk_money are Int extras, sent next to the String id and pact_id.
     */
    fun toCompletionContractActivity(context: Context, id: String,pact_id: String,back_money_num:Int,rxhk_money:Int) {
        val intent = newIntent(context, CompletionContractActivity::class.java)
        withId(intent, id)
        intent.putExtra("pact_id", pact_id)
        intent.putExtra("back_money_num", back_money_num)
        intent.putExtra("rxhk_money", rxhk_money)
        context.startActivity(intent)
    }

    /**
     * This is the only method here that uses withMoney for the "money" key. It also sends
     * refund_num and back_money_num as Ints and name and pact_id as Strings.
     */
    fun toAgentRefundActivity(context: Context,refund_num:Int, back_money_num:Int,name:String,pact_id:String,id: String,money: String){
        val intent = newIntent(context, AgentRefundActivity::class.java)
        withId(intent, id)
        withMoney(intent, money)
        intent.putExtra("pact_id", pact_id)
        intent.putExtra("refund_num", refund_num)
        intent.putExtra("back_money_num", back_money_num)
        intent.putExtra("name", name)

        context.startActivity(intent)
    }

    fun toClaimCustomerActivity(context: Context, id: String, type: String) {
        val intent = newIntent(context, ClaimCustomerActivity::class.java)
        withId(intent, id)
        withType(intent, type)
        context.startActivity(intent)
    }

    fun toDynamicBroadcastActivity(context: Context, id: String) {
        val intent = newIntent(context, DynamicBroadcastActivity::class.java)
        withId(intent, id)
        context.startActivity(intent)
    }

    /**
     * The list travels as a String ArrayList extra under "contract_img"; an empty list still
     * launches the screen.
     */
    fun toContractImgActivity(context: Context, contracts: ArrayList<String>) {
        val intent = newIntent(context, ContractImgActivity::class.java)
        intent.putStringArrayListExtra("contract_img", contracts)
        context.startActivity(intent)
    }

    /**
     * A single image reference is passed as the String extra "img".
     */
    fun toPicActivity(context: Context, pic: String) {
        val intent = newIntent(context, PicDetailActivity::class.java)
        intent.putExtra("img", pic)
        context.startActivity(intent)
    }

    fun toMeetingEndActivity(context: Context, id: String) {
        val intent = newIntent(context, MeetingEndActivity::class.java)
        withId(intent, id)
        context.startActivity(intent)
    }

    fun toAgreementActivity(context: Context, type: String) {
        val intent = newIntent(context, UserAgreementActivity::class.java)
        withType(intent, type)
        context.startActivity(intent)
    }

    fun toSearchCustomerActivity(context: Context, type: String) {
        val intent = newIntent(context, SearchCustomerActivity::class.java)
        withType(intent, type)
        context.startActivity(intent)
    }


    /**
     * Launches a screen that takes no arguments; toMainActivity and toYewutongzhiActivity route
     * through it.
     */
    fun toCommonActivity(context: Context, cls: Class<*>) {
        context.startActivity(newIntent(context, cls))
    }

    fun toCardWebActivity(context: Context) {
        context.startActivity(newIntent(context, CardWebActivity::class.java))
    }

    /**
     * Every launch builds its Intent here, naming the target class explicitly, so the system
     * resolves that exact component.
     */
    private fun newIntent(context: Context, cls: Class<*>): Intent {
        return Intent(context, cls)
    }

    /**
     * Writes the shared "id" key, so changing this string changes it for every caller at once.
     */
    private fun withId(intent: Intent, id: String) {
        intent.putExtra("id", id)
    }

    private fun withMoney(intent: Intent, money: String) {
        intent.putExtra("money", money)
    }

    /**
     * Writes the shared "type" key used by most of the launch methods.
     */
    private fun withType(intent: Intent, type: String) {
        intent.putExtra("type", type)
    }

    private fun withStatus(intent: Intent, status: String) {
        intent.putExtra("status", status)
    }
}
