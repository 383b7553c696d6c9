/*
 * Collects a contract number and contract photos, then submits them to complete a contract. Each
 * photo from the base class's picker goes to viewModel.uploadContractImg. The reply string comes
 * back on responseMessage and is passed to a Handler, which parses it and appends the returned
 * path to contract_imgs, the list the grid shows. Deleting one photo, or leaving the screen, calls
 * removeImg, and delSingleOrMulti tells the delSuccess observer whether to drop one path or close.
 * Submitting needs required() to pass and a confirm dialog before completionContract runs, and its
 * success may post FinishWorkDetail.
 */
package com.ixdarix.yykywd.mvvm.ui

import android.os.Handler
import android.os.Message
import android.view.KeyEvent
import android.view.View

import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager

import com.google.gson.Gson
import com.ixdarix.yykywd.R
import com.ixdarix.yykywd.UploadClickListener
import com.ixdarix.yykywd.getTextString
import com.ixdarix.yykywd.getViewModel
import com.ixdarix.yykywd.listToString
import com.ixdarix.yykywd.setAdapterChildClickListener
import com.ixdarix.yykywd.show
import com.ixdarix.yykywd.bean.BaseBean
import com.ixdarix.yykywd.listenter.ToolbarListenter
import com.ixdarix.yykywd.mvvm.adapter.AddMaterialAdapter
import com.ixdarix.yykywd.mvvm.base.BaseTakePhotoActivity
import com.ixdarix.yykywd.mvvm.entity.UploadBean
import com.ixdarix.yykywd.mvvm.event.FinishWorkDetail
import com.ixdarix.yykywd.mvvm.view_model.AddPictureViewModel
import com.ixdarix.yykywd.util.DensityUtils
import com.ixdarix.yykywd.util.ToastUtil
import com.ixdarix.yykywd.widght.SpaceItemDecoration

import kotlinx.android.synthetic.main.activity_completion_contract.*

import org.devio.takephoto.model.TResult
import org.greenrobot.eventbus.EventBus

class CompletionContractActivity : BaseTakePhotoActivity() {
    lateinit var viewModel:AddPictureViewModel
    private lateinit var adapter: AddMaterialAdapter
    /**
     * Every upload reply reaches this handler through the responseMessage observer, so adding to
     * contract_imgs and refreshing the adapter both happen in handleMessage.
     */
    private val handler:Handler = object : Handler() {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            //获取上传方法传回来的json正体到界面显示
            val response = msg.obj as String
            // The upload reply treats code 1 as success, while the delete and completion replies
            // below check for 200; any other code only shows the server's msg.
            val uploadBean = Gson().fromJson(response, UploadBean::class.java)
            if (uploadBean.code == 1) {
                viewModel.contract_imgs.add(uploadBean.data)
                adapter.notifyDataSetChanged()
            } else {
                ToastUtil.showShort(mActivity, uploadBean.msg)
            }
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_completion_contract
    }

    override fun initView() {
        viewModel = getViewModel(this@CompletionContractActivity, AddPictureViewModel::class.java)
        setBackArrow(object :ToolbarListenter{
            override fun onClickListenter() {
                backAndDelImg()
            }
        })

        setTitle("补全合同")
        // The two Int extras default to 0 when absent; only the pair back_money_num 1 and
        // rxhk_money 0 selects the longer confirm text and the FinishWorkDetail post.
        viewModel.id = intent.getStringExtra("id")
        viewModel.pact_id = intent.getStringExtra("pact_id")
        viewModel.back_money_num = intent.getIntExtra("back_money_num",0)
        viewModel.rxhk_money = intent.getIntExtra("rxhk_money",0)

        rv_contract_img.layoutManager = GridLayoutManager(mActivity, 3)
        //分割线样式
        rv_contract_img.addItemDecoration(SpaceItemDecoration(DensityUtils.dp2px(mActivity, 10f)))
        // The adapter is built over viewModel.contract_imgs, and every later add or remove on that
        // list is followed by notifyDataSetChanged.
        adapter = AddMaterialAdapter(mActivity, viewModel.contract_imgs)
        adapter.maxImages = 6
        rv_contract_img.adapter = adapter
    }

    override fun initData() {
    }

    /**
     * Only result.image is uploaded, sent under the field name "contract_img" with its compressed
     * path; the outcome arrives later on responseMessage, not here.
     */
    override fun takeSuccess(result: TResult) {
        val image = result.image
        viewModel.uploadContractImg("contract_img", image.compressPath)
    }

    override fun setListener() {
        super.setListener()
        tv_execute.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                // required() returns true when a field is missing, after it has shown its own
                // toast, so the click stops here.
                if (required()) return
                // Both branches call the same completionContract with the typed contract number;
                // they differ only in the dialog text, which for 1 and 0 warns that saving
                // finishes this repayment.
                if (viewModel.back_money_num == 1 && viewModel.rxhk_money == 0) {
                    val title = "是否确认补全合同信息"
                    val msg = "保存后本次业务回款完成，您可在\"全款合同列表\"中查看此项业务"
                    show(
                        mActivity,
                        title,
                        msg,
                        "确认",
                        "取消"
                    ) {
                        viewModel.completionContract(et_contract_num.getTextString())
                    }
                } else {
                    val title = ""
                    val msg = "是否确认补全合同信息"
                    show(
                        mActivity,
                        title,
                        msg,
                        "确认",
                        "取消"
                    ) {
                        viewModel.completionContract(et_contract_num.getTextString())
                    }
                }
            }
        })

        // Each reply is wrapped in a Message with what = 1; handleMessage never reads what and
        // casts obj straight to String.
        viewModel.responseMessage.observe(this@CompletionContractActivity,
            Observer<String> {
                val message = Message.obtain();
                message.what = 1
                message.obj = it
                handler.sendMessage(message)
            })

        viewModel.delSuccess.observe(this@CompletionContractActivity,
            Observer<BaseBean> {
                if (it.code == 200) {
                    // "多张" marks a delete of every image started on leaving the screen, so success
                    // closes it; "单张" removes only the image the reply names.
                    if (viewModel.delSingleOrMulti == "多张") {
                        finish()
                    } else {
                        //删除指定图片
                        viewModel.contract_imgs.remove(viewModel.del_img)
                        adapter.notifyDataSetChanged()
                    }
                } else {
                    ToastUtil.showShort(it.msg)
                }
            })

        setAdapterChildClickListener(mActivity,
            adapter,
            takePhoto,
            1,
            object : UploadClickListener {
                override fun clickIv() {

                }

                // The delSuccess observer removes this image by its path once the server
                // confirms.
                override fun clickRemove(position: Int) {
                    viewModel.del_position = position
                    viewModel.delSingleOrMulti = "单张"
                    viewModel.removeImg(viewModel.contract_imgs[position])
                }
            })



        // The server's msg is shown whatever the code; the screen closes only on 200, and
        // FinishWorkDetail is posted under the same condition that chose the longer dialog.
        viewModel.completionContractSuccess.observe(this@CompletionContractActivity,
            Observer<BaseBean> {
                ToastUtil.showShort(it.msg)
                if (it.code == 200) {
                    if (viewModel.back_money_num == 1 && viewModel.rxhk_money == 0) {
                        //发布消息
                        EventBus.getDefault().post(FinishWorkDetail())
                    }
                    finish()
                }
            })
    }

    /**
     * The back key is consumed and sent to backAndDelImg, so with photos present the screen stays
     * open until delSuccess reports 200; a failed delete only shows a toast.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            backAndDelImg()
            return true
        }
        return super.onKeyDown(keyCode, event)
    }


    override fun onDestroy() {
        super.onDestroy()
        // Drops upload replies still queued so handleMessage does not touch the adapter or view
        // model after the activity is gone.
        handler.removeCallbacksAndMessages(null)
    }

    //判断上传入参必填项是否为空
    fun required(): Boolean {
        if (et_contract_num.getTextString().isEmpty()) {
            ToastUtil.showShort("请填写合同编号")
            return true
        }
        if (viewModel.contract_imgs.isEmpty()) {
            ToastUtil.showShort("请上传合同图片")
            return true
        }
        return false
    }

    /**
     * Both the toolbar arrow and the back key end here. All paths are joined by listToString into
     * one argument for a single removeImg call marked "多张"; with no photos the screen closes at
     * once.
     */
    private fun backAndDelImg() {
        val imgs = viewModel.contract_imgs
        if(imgs.isNotEmpty()){
            viewModel.delSingleOrMulti = "多张"
            val imgStr = listToString(imgs)
            viewModel.removeImg(imgStr)
        }else finish()
    }
}
