/*
 * Records a returned-money payment for one agency entry: the user enters an amount and a note,
 * attaches up to six receipt photos, and submits. Photos from the take-photo flow are uploaded
 * through AddPictureViewModel, and each reply goes through a Handler that appends the returned
 * path to viewModel.receipt, which the grid adapter displays. WorkDetailViewModel loads the agency
 * detail for the record chosen by intent extras; that detail fills the labels and sets flag,
 * transition and back_money_num, which are read when confirming and after a successful save.
 * Leaving with photos attached first asks the server to delete them all, and the screen finishes
 * once that delete succeeds.
 */
package com.ixdarix.yykywd.mvvm.ui

import android.annotation.SuppressLint
import android.os.Handler
import android.os.Message
import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.View
import android.widget.EditText
import android.widget.TextView

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.gson.Gson
import com.ixdarix.yykywd.R
import com.ixdarix.yykywd.UploadClickListener
import com.ixdarix.yykywd.getTextString
import com.ixdarix.yykywd.getViewModel
import com.ixdarix.yykywd.listToString
import com.ixdarix.yykywd.setAdapterChildClickListener
import com.ixdarix.yykywd.show
import com.ixdarix.yykywd.listenter.ToolbarListenter
import com.ixdarix.yykywd.mvvm.adapter.AddMaterialAdapter
import com.ixdarix.yykywd.mvvm.base.BaseTakePhotoActivity
import com.ixdarix.yykywd.mvvm.entity.UploadBean
import com.ixdarix.yykywd.mvvm.event.FinishWorkDetail
import com.ixdarix.yykywd.mvvm.view_model.AddPictureViewModel
import com.ixdarix.yykywd.mvvm.view_model.WorkDetailViewModel
import com.ixdarix.yykywd.util.DensityUtils
import com.ixdarix.yykywd.util.ToastUtil
import com.ixdarix.yykywd.widght.SpaceItemDecoration

import org.devio.takephoto.model.TResult
import org.greenrobot.eventbus.EventBus

class AddReturnMoneyActivity : BaseTakePhotoActivity() {

    /**
     * Holds the receipt path list, the upload and delete calls, and the contract state (flag,
     * transition, back_money_num) copied from the loaded detail.
     */
    private lateinit var viewModel: AddPictureViewModel

    private lateinit var workDetailViewModel: WorkDetailViewModel
    private lateinit var adapter: AddMaterialAdapter

    @SuppressLint("SetTextI18n")
    override fun initView() {

        viewModel = getViewModel(AddPictureViewModel::class.java)

        // id and pact_id use !!, so both extras must be present or this throws; position defaults
        // to 0 and selects the entry in the loaded info.
        workDetailViewModel = getViewModel(WorkDetailViewModel::class.java).apply {
            //协议实例化时候主键id
            id = intent.getStringExtra("id")!!
            //协议编号
            pact_id = intent.getStringExtra("pact_id")!!
            position = intent.getIntExtra("position", 0)
        }

        //返回箭头，物理返回键
        setBackArrow(object : ToolbarListenter{
            override fun onClickListenter() {
                backAndDelImg()
            }
        })
        setTitle("添加回款")

        findViewById<RecyclerView>(R.id.rv_receipt).layoutManager = GridLayoutManager(mActivity, 3)
        findViewById<RecyclerView>(R.id.rv_receipt).addItemDecoration(
            SpaceItemDecoration(
                DensityUtils.dp2px(mActivity, 10f)
            )
        )
        // The code below changes viewModel.receipt and then calls notifyDataSetChanged on this
        // adapter, so the list and the grid stay in step.
        adapter = AddMaterialAdapter(mActivity, viewModel.receipt).apply {
            maxImages = 6
        }
        findViewById<RecyclerView>(R.id.rv_receipt).adapter = adapter
    }


    //拍照回调
    override fun takeSuccess(result: TResult) {
        // The upload reply arrives through viewModel.responseMessage, not as a return value.
        viewModel.uploadContractImg("contract_img", result.image.compressPath)
    }


    override fun initData() {
        // The result is handled by the agentDetail1 observer registered in setListener.
        workDetailViewModel.loadAgentDetail1()
    }

    @SuppressLint("SetTextI18n")
    override fun setListener() {
        super.setListener()

        //提交结果
        findViewById<TextView>(R.id.tv_execute).setOnClickListener {

            // required() returns true when a check fails, and it has already shown the reason.
            if (required()) return@setOnClickListener

            val rxhk_money = findViewById<EditText>(R.id.et_return_money).getTextString()//回款金额
            val bz = findViewById<EditText>(R.id.et_hospital_situation).getTextString()//备注

            // Every branch calls backMoney with the same arguments and differs only in the dialog
            // text. The long text appears only when the amount equals the agency price and
            // back_money_num is 1, for a full contract (flag 1) or a transitional one (flag 2,
            // transition 1). Example: flag 2 with transition 0 gets the short prompt.
            when {
                workDetailViewModel.equalAgencyPrice(rxhk_money.toInt())
                        && viewModel.back_money_num == 1 -> {

                    if (viewModel.flag == 2 && viewModel.transition == 1) {
                        //过渡合同
                        show(mActivity, "是否确认保存回款信息", "保存后本次业务回款完成，您可在\"全款合同列表\"中查看此项业务", "确认", "取消") {
                            workDetailViewModel.backMoney(rxhk_money, viewModel.receipt, bz)
                        }

                    } else if (viewModel.flag == 1) { //全款合同

                        show(mActivity, "是否确认保存回款信息", "保存后本次业务回款完成，您可在\"全款合同列表\"中查看此项业务", "确认", "取消") {
                            workDetailViewModel.backMoney(rxhk_money, viewModel.receipt, bz)
                        }
                    } else {
                        show(mActivity, "", "是否确认保存回款信息", "确认", "取消") {
                            workDetailViewModel.backMoney(rxhk_money, viewModel.receipt, bz)
                        }
                    }
                }

                else -> {
                    show(mActivity, "", "是否确认保存回款信息", "确认", "取消") {
                        workDetailViewModel.backMoney(rxhk_money, viewModel.receipt, bz)
                    }
                }
            }

        }

        workDetailViewModel.agentDetail1.observe(this, {

            // The entry is picked by the position extra; the let block is skipped when that entry
            // is null.
            it.info[workDetailViewModel.position]?.let { info ->
                findViewById<TextView>(R.id.tv_agent_site_name).text =
                    "代理站点名称：" + info.agency_name
                findViewById<TextView>(R.id.tv_agent_site_type).text =
                    "代理站点类型：" + info.status
                findViewById<TextView>(R.id.tv_agent_price).text =
                    "代理价格：" + info.agency_money
                if (info.info1.flag == 1) {
                    findViewById<TextView>(R.id.tv_contract_type).text =
                        "合同类型：全款合同"
                } else {
                    findViewById<TextView>(R.id.tv_contract_type).text =
                        "合同类型：定金合同"
                }
                if (info.dj_money > 0) {
                    findViewById<TextView>(R.id.tv_deposit_amount).visibility =
                        View.VISIBLE
                    findViewById<TextView>(R.id.tv_deposit_amount).text =
                        "定金金额：" + info.dj_money + "元"
                } else {
                    findViewById<TextView>(R.id.tv_deposit_amount).visibility =
                        View.GONE
                }
                findViewById<TextView>(R.id.tv_amount_received).text =
                    "已回款金额：" + info.already_money + "元"
                findViewById<TextView>(R.id.tv_still_need).text =
                    "仍需回款金额：" + info.rxhk_money + "元"
                // These values are kept on the view models; flag and transition are read again by
                // the submit click and the save observer.
                workDetailViewModel.stillNeedMoney = info.rxhk_money
                workDetailViewModel.alreadyMoney = info.already_money
                viewModel.flag = info.info1.flag
                // A null transition becomes 0, so that entry never counts as a transitional
                // contract.
                viewModel.transition = info.transition ?: 0
            }

            // back_money_num changes only when data is present; otherwise the earlier value stays.
            it.data?.let { data ->
                viewModel.back_money_num = data.back_money_num
            }

        })

        // The server message is shown on every reply. On code 200 the amount field is read again
        // and the same last-payment test as the submit click is repeated, and the screen then
        // closes either way.
        workDetailViewModel.base.observe(this, {

            ToastUtil.showShort(it.msg)
            if (it.code == 200) {
                val rxhk_money = findViewById<EditText>(R.id.et_return_money).getTextString()//回款金额
                if (workDetailViewModel.equalAgencyPrice(rxhk_money.toInt())
                    && viewModel.back_money_num == 1
                ) {

                    //最后一笔回款时候
                    if (viewModel.flag == 2 && viewModel.transition == 1) {
                        //过渡合同
                        EventBus.getDefault().post(FinishWorkDetail())
                    }
                    // flag cannot be 1 and 2 at once, so at most one FinishWorkDetail event is
                    // posted per save.
                    if (viewModel.flag == 1) {
                        //全款合同
                        EventBus.getDefault().post(FinishWorkDetail())
                    }
                }
                finish()

            }
        })

        // The raw reply string is sent to the handler, which parses it.
        viewModel.responseMessage.observe(this, {
            val message = Message.obtain()
            message.what = 1
            message.obj = it
            handler.sendMessage(message)
        })

        // One observer handles both delete modes, told apart by delSingleOrMulti.
        viewModel.delSuccess.observe(this, {
            when {
                it.code != 200 -> ToastUtil.showShort(it.msg)

                // "多张" is set only by backAndDelImg, so a successful bulk delete closes the
                // screen.
                viewModel.delSingleOrMulti == "多张" -> {
                    finish()
                }

                else -> {
                    // Only the single-image delete path reaches this branch, because clickRemove
                    // sets delSingleOrMulti to "单张" before calling removeImg. The receipt removed
                    // is the one the reply names.
                    viewModel.receipt.remove(viewModel.del_img)
                    adapter.notifyDataSetChanged()
                }
            }
        })
        findViewById<EditText>(R.id.et_return_money).addTextChangedListener(object :
            TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun afterTextChanged(s: Editable?) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {


                // A blank field hides the over-price warning; otherwise the text is parsed as an
                // Int and checked against the agency price.
                if (!s.isNullOrBlank()) {

                    val rxhk_money = s.toString().toInt() //回款金额

                    if (workDetailViewModel.overAgencyPrice(rxhk_money)) {
                        findViewById<TextView>(R.id.tv_over).visibility = View.VISIBLE
                    } else {
                        findViewById<TextView>(R.id.tv_over).visibility = View.GONE
                    }
                } else {
                    findViewById<TextView>(R.id.tv_over).visibility = View.GONE
                }
            }
        })
        // Removing a photo goes through clickRemove below, which deletes it on the server first.
        mActivity.setAdapterChildClickListener(adapter, takePhoto, 1,
            object : UploadClickListener {
                override fun clickIv() {
                    //单个图片的点击事件
                }

                override fun clickRemove(position: Int) {
                    viewModel.del_position = position
                    // This marks the reply as a single-image delete, so the delSuccess observer
                    // removes one receipt and does not finish.
                    viewModel.delSingleOrMulti = "单张"
                    // The delSuccess observer removes this receipt by its path once the server
                    // confirms.
                    viewModel.removeImg(viewModel.receipt[position])
                }
            })
    }

    @SuppressLint("HandlerLeak")
    private val handler: Handler = object : Handler() {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)

            val json = msg.obj as String
            val bean = Gson().fromJson(json, UploadBean::class.java)

            if (bean.code != 1) {
                ToastUtil.showShort(mActivity, bean.msg)
                return
            }
            // The server's returned path becomes a receipt entry, and later deletes are sent with
            // it.
            viewModel.receipt.add(bean.data)
            adapter.notifyDataSetChanged()
        }
    }

    override fun getLayoutId(): Int = R.layout.activity_add_return_money

    //数据判空
    fun required(): Boolean {

        val rxhk_money = findViewById<EditText>(R.id.et_return_money).getTextString()//回款金额

        when {
            rxhk_money.isEmpty() -> {
                ToastUtil.showShort("请填写回款金额")
                return true
            }
            workDetailViewModel.overAgencyPrice(rxhk_money.toInt()) -> {
                ToastUtil.showShort("回款金额已超过代理价格")
                return true
            }
            viewModel.receipt.isEmpty() -> {
                ToastUtil.showShort("请上传收据照片")
                return true
            }
        }
        return false
    }

    //点击实体返回键
    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        // Returning true stops the system from closing the screen, so backAndDelImg decides when
        // it finishes.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            backAndDelImg()
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    private fun backAndDelImg() {
        // All uploaded paths go in one delete request, joined by listToString; finish() is called
        // later by the delSuccess observer, and only if the delete succeeds.
        if (viewModel.receipt.isNotEmpty()) {
            viewModel.delSingleOrMulti = "多张"
            viewModel.removeImg(listToString(viewModel.receipt))
        } else {
            finish()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Drops any queued upload reply so handleMessage cannot update the adapter after the
        // screen is destroyed.
        handler.removeCallbacksAndMessages(null)
    }

}
