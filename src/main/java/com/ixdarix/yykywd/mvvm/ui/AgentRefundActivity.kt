/*
 * Collects two photo groups for an agent refund, an application form and a confirmation form of up
 * to six images each, plus a reason and an optional note, and submits them through
 * AddPictureViewModel. A tap on a group's add cell records the target group in viewModel.type, the
 * taken photo is uploaded, and the upload reply travels through responseMessage to the handler,
 * which appends the returned path to that group. Deletion works the same way: the delete flags are
 * set before removeImg, and the delSuccess observer updates the matching list. Leaving by the back
 * key or the toolbar arrow first deletes all uploaded images in one request.
 */
package com.ixdarix.yykywd.mvvm.ui

import android.os.Handler
import android.os.Message
import android.view.KeyEvent

import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager

import com.google.gson.Gson
import com.orhanobut.logger.Logger
import com.ixdarix.yykywd.R
import com.ixdarix.yykywd.UploadClickListener
import com.ixdarix.yykywd.getTextString
import com.ixdarix.yykywd.getViewModel
import com.ixdarix.yykywd.listenter.ToolbarListenter
import com.ixdarix.yykywd.listToString
import com.ixdarix.yykywd.mvvm.adapter.AddMaterialAdapter
import com.ixdarix.yykywd.mvvm.base.BaseTakePhotoActivity
import com.ixdarix.yykywd.mvvm.entity.UploadBean
import com.ixdarix.yykywd.mvvm.event.FinishWorkDetail
import com.ixdarix.yykywd.mvvm.view_model.AddPictureViewModel
import com.ixdarix.yykywd.setAdapterChildClickListener
import com.ixdarix.yykywd.submitRefund
import com.ixdarix.yykywd.util.DensityUtils
import com.ixdarix.yykywd.util.ToastUtil
import com.ixdarix.yykywd.widght.SpaceItemDecoration

import kotlinx.android.synthetic.main.activity_agent_refund.*

import org.devio.takephoto.model.TResult
import org.greenrobot.eventbus.EventBus

class AgentRefundActivity : BaseTakePhotoActivity() {
    /**
     * Holds the two image lists and the pending-operation flags (type, del_type, delSingleOrMulti)
     * that the observers and handler read back later, so it must be assigned before any listener,
     * observer or handler message uses it.
     */
    private lateinit var viewModel: AddPictureViewModel
    private lateinit var apply_adapter: AddMaterialAdapter
    private lateinit var confirmation_adapter: AddMaterialAdapter
    override fun getLayoutId(): Int {
        return R.layout.activity_agent_refund
    }

    override fun initData() {

    }

    override fun initView() {
        setBackArrow(object : ToolbarListenter {
            override fun onClickListenter() {
                backAndDelImg()
            }
        })
        setTitle("代理商退款")
        viewModel = getViewModel(this@AgentRefundActivity, AddPictureViewModel::class.java)
        // refund_num and back_money_num default to 0 when the extra is missing, which leaves the
        // plain site-name title in the submit step.
        viewModel.id = intent.getStringExtra("id")
        viewModel.pact_id = intent.getStringExtra("pact_id")
        viewModel.money = intent.getStringExtra("money")
        viewModel.name = intent.getStringExtra("name")
        viewModel.refund_num = intent.getIntExtra("refund_num", 0)
        viewModel.back_money_num = intent.getIntExtra("back_money_num", 0)
        // Four-column grid with 10 dp item spacing; the confirmation grid below is set up the same
        // way.
        rv_refund_apply_form.layoutManager = GridLayoutManager(mActivity, 4)
        rv_refund_apply_form.addItemDecoration(
            SpaceItemDecoration(
                DensityUtils.dp2px(
                    mActivity,
                    10f
                )
            )
        )
        // The adapter is built on the view model's own list, so code elsewhere changes refundForm
        // and then calls notifyDataSetChanged to redraw the grid.
        apply_adapter = AddMaterialAdapter(mActivity, viewModel.refundForm)
        apply_adapter.maxImages = 6
        rv_refund_apply_form.adapter = apply_adapter

        rv_refund_confirmation.layoutManager = GridLayoutManager(mActivity, 4)
        rv_refund_confirmation.addItemDecoration(
            SpaceItemDecoration(
                DensityUtils.dp2px(
                    mActivity,
                    10f
                )
            )
        )
        confirmation_adapter = AddMaterialAdapter(mActivity, viewModel.refundConfirmationForm)
        confirmation_adapter.maxImages = 6
        rv_refund_confirmation.adapter = confirmation_adapter
        tv_amount_received.text = "已回款金额：${viewModel.money}元"
        tv_agent_site_name.text = "代理站点名称：${viewModel.name}"
    }

    override fun setListener() {
        super.setListener()
        tv_execute.setOnClickListener {
            // Checks run in this order: application form, confirmation form, then reason. The
            // first one that fails shows a toast and stops the submit. The note is never checked.
            if (viewModel.refundForm.size == 0) {
                ToastUtil.showShort("请上传退款申请表")
                return@setOnClickListener
            }
            if (viewModel.refundConfirmationForm.size == 0) {
                ToastUtil.showShort("请上传退款确认表")
                return@setOnClickListener
            }
            if (et_refund_reason.getTextString().isBlank()) {
                ToastUtil.showShort("请填写退款原因")
                return@setOnClickListener
            }
            // refund_num == 1 takes precedence over back_money_num. For example, refund_num 2 with
            // back_money_num 1 gives the repayment-complete text, and 0 with 0 keeps the site
            // name.
            var title = "代理站点：${viewModel.name}"
            if (viewModel.refund_num == 1) {
                //退款成功会进入公海
                title = "退款后此客户将自动进入公海客户，若需继续跟进，请到公海中拾起此客户"
            } else {
                if (viewModel.back_money_num == 1) {
                    //退款后会进入回款完成
                    title = "退款后此客户将自动进入回款完成，您可在\"全款合同列表\"中查看此项业务"
                }
            }
            // submitRefund is given the chosen title and a block that sends the reason and note to
            // viewModel.refund; the result arrives through the refundInfo observer.
            submitRefund(mActivity, title) {
                //退款
                viewModel.refund(
                    et_refund_reason.getTextString(), et_refund_note.getTextString()
                )
            }
        }
        // iMaxImage = 1 means each take returns one photo. clickIv sets type because the handler
        // reads it when the upload reply arrives to decide which list receives the path.
        setAdapterChildClickListener(
            mActivity,
            takePhoto = takePhoto,
            iMaxImage = 1,
            adapter = apply_adapter,
            listener = object : UploadClickListener {
                override fun clickIv() {
                    viewModel.type = "from_refund_apply"
                }

                override fun clickRemove(position: Int) {
                    // delSingleOrMulti and del_type are read back in the delSuccess observer,
                    // which removes the image its reply names (del_img).
                    viewModel.delSingleOrMulti = "单张"
                    viewModel.del_type = "from_refund_apply"
                    viewModel.del_position = position
                    // The stored path at the tapped position is sent for deletion; the list itself
                    // is changed only after the reply reports code 200.
                    viewModel.removeImg(viewModel.refundForm[position])
                }

            })
        setAdapterChildClickListener(
            mActivity,
            takePhoto = takePhoto,
            iMaxImage = 1,
            adapter = confirmation_adapter,
            listener = object : UploadClickListener {
                override fun clickIv() {
                    viewModel.type = "from_refund_confirmation"
                }

                override fun clickRemove(position: Int) {
                    viewModel.delSingleOrMulti = "单张"
                    viewModel.del_type = "from_refund_confirmation"
                    viewModel.del_position = position
                    viewModel.removeImg(viewModel.refundConfirmationForm[position])
                }

            })
        // Each upload reply string is handed to the handler as a message with what = 1 and the raw
        // string as obj.
        viewModel.responseMessage.observe(this@AgentRefundActivity, Observer {
            val message = Message.obtain()
            message.what = 1
            message.obj = it
            handler.sendMessage(message)
        })
        viewModel.delSuccess.observe(this@AgentRefundActivity, Observer {
            // Deletion success is code 200, while the handler treats code 1 as upload success.
            if (it.code == 200) {
                // "多张" means the bulk delete from backAndDelImg, so success there means the screen
                // can close. Otherwise the image the reply names is removed from its group.
                if (viewModel.delSingleOrMulti == "多张") {
                    finish()
                } else {
                    // A del_type that matches neither group leaves both lists unchanged.
                    when (viewModel.del_type) {
                        "from_refund_apply" -> {
                            viewModel.refundForm.remove(viewModel.del_img)
                            apply_adapter.notifyDataSetChanged()
                        }
                        "from_refund_confirmation" -> {
                            viewModel.refundConfirmationForm.remove(viewModel.del_img)
                            confirmation_adapter.notifyDataSetChanged()
                        }
                    }
                }
            } else {
                ToastUtil.showShort(it.msg)
            }
        })
        //退款
        viewModel.refundInfo.observe(this@AgentRefundActivity, Observer {
            // The reply message is shown whether or not the refund succeeded, and the screen stays
            // open on failure.
            ToastUtil.showShort(it.msg)
            if (it.code == 200) {
                if (viewModel.refund_num == 1) {//退款后进入公海
                    // Posted before finish so that subscribers to FinishWorkDetail receive it
                    // while this refund, which sends the client to the public pool, completes.
                    EventBus.getDefault().post(FinishWorkDetail())
                }
                finish()
            }
        })
    }

    override fun takeSuccess(result: TResult) {
        Logger.e("UploadUtil" + result.image.compressPath)
        // The compressed image path is uploaded under the field name "contract_img" for both
        // groups; the group is decided later from viewModel.type.
        viewModel.uploadContractImg("contract_img", result.image.compressPath)
    }

    private val handler: Handler = object : Handler() {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            // The reply is parsed as UploadBean. Code 1 appends data to the group named by type, a
            // type matching neither group is ignored, and any other code shows the reply message.
            val response = msg.obj as String
            val uploadBean = Gson().fromJson<UploadBean>(response, UploadBean::class.java)
            if (uploadBean.code == 1) {
                when (viewModel.type) {
                    "from_refund_apply" -> {//退款申请表
                        viewModel.refundForm.add(uploadBean.data)
                        apply_adapter.notifyDataSetChanged()
                    }
                    "from_refund_confirmation" -> {//退款确认表
                        viewModel.refundConfirmationForm.add(uploadBean.data)
                        confirmation_adapter.notifyDataSetChanged()
                    }
                }
            } else {
                ToastUtil.showShort(mActivity, uploadBean.msg)
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Drops queued upload replies so the handler does not touch the adapters after the
        // activity is destroyed.
        handler.removeCallbacksAndMessages(null)
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        // Returning true consumes the back key, so the screen closes through backAndDelImg rather
        // than the default back handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            backAndDelImg()
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    private fun backAndDelImg() {
        // Builds a new list with the confirmation paths first and the application paths second.
        // listToString joins it for a single removeImg call, and "多张" makes the delSuccess
        // observer finish the screen instead of removing one item. If nothing was uploaded, the
        // screen closes at once.
        val delList = viewModel.refundConfirmationForm + viewModel.refundForm
        if (delList.isNotEmpty()) {
            viewModel.delSingleOrMulti = "多张"
            viewModel.removeImg((delList as MutableList<String>).listToString())
        } else {
            finish()
        }
    }

}
