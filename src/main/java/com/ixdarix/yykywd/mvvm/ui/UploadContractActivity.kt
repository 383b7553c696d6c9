/*
 * Runs one screen that collects contract, site and agent details along with their photos, uploads
 * each photo as it is taken, and then submits the contract. The "type" extra chooses which
 * sections are shown and which checks required() applies. A photo slot tap records its kind in
 * viewModel.type; the upload reply reaches handler through responseMessage, and handler adds the
 * returned path to the matching list or card slot. Removals work the same way, with del_type set
 * before removeImg and the delSuccess observer undoing the image locally. Leaving by back arrow or
 * back key deletes every uploaded image on the server, and the page closes once that succeeds.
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
import com.ixdarix.yykywd.config.HttpUrl
import com.ixdarix.yykywd.cutOneCharacter
import com.ixdarix.yykywd.getTextString
import com.ixdarix.yykywd.getViewModel
import com.ixdarix.yykywd.listToString
import com.ixdarix.yykywd.listenter.ToolbarListenter
import com.ixdarix.yykywd.mvvm.adapter.AddMaterialAdapter
import com.ixdarix.yykywd.mvvm.base.BaseTakePhotoActivity
import com.ixdarix.yykywd.mvvm.entity.UploadBean
import com.ixdarix.yykywd.mvvm.event.FinishWorkDetail
import com.ixdarix.yykywd.mvvm.view_model.AddPictureViewModel
import com.ixdarix.yykywd.setAdapterChildClickListener
import com.ixdarix.yykywd.show
import com.ixdarix.yykywd.showOptionsPicker
import com.ixdarix.yykywd.showTakePhotoWithLimit
import com.ixdarix.yykywd.util.DensityUtils
import com.ixdarix.yykywd.util.GlideUtils
import com.ixdarix.yykywd.util.ToastUtil
import com.ixdarix.yykywd.widght.SpaceItemDecoration

import kotlinx.android.synthetic.main.activity_upload_contract.*

import org.devio.takephoto.model.TResult
import org.greenrobot.eventbus.EventBus

class UploadContractActivity : BaseTakePhotoActivity() {

    /**
     * Limits passed to the adapters as maxImages: contract photos get 10 and each of the other
     * three grids gets 3.
     */
    companion object {
        const val MAX_IMAGES = 3
        const val CONTRACT_MAX_IMAGES = 10
    }

    /**
     * Reads the upload reply that the responseMessage observer posts as a JSON string and places
     * the returned image. The default Handler constructor binds to the looper of the thread that
     * builds the activity, so this code runs on that thread.
     */
    private val handler: Handler = object : Handler() {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            val json = msg.obj as String
            val uploadBean = Gson().fromJson(json, UploadBean::class.java)
            // Upload replies count as successful only with code 1, while the delSuccess and
            // uploadSuccess observers test for 200; any other code shows the reply message and
            // leaves every list unchanged.
            if (uploadBean.code != 1) {
                ToastUtil.showShort(mActivity, uploadBean.msg)
                return
            }
            // The destination is taken from viewModel.type when the reply arrives, which is the
            // last slot tapped. A reply whose type matches no branch is dropped without any
            // change.
            when (viewModel.type) {
                "from_contract_img" -> {
                    viewModel.contract_imgs.add(uploadBean.data)
                    contractImgsAdapter.notifyDataSetChanged()
                }
                "from_card" -> {
                    // isFront was set by the card tap that started this photo, so the reply fills
                    // the front or the back slot and reveals that side's remove button.
                    if (viewModel.isFront) {
                        viewModel.card_front_imgs = uploadBean.data
                        GlideUtils.loadRoundCircleImage(
                            mActivity, HttpUrl.BASE_PIC_URL + viewModel.card_front_imgs,
                            iv_front_card, 4
                        )
                        iv_remove1.visibility = View.VISIBLE
                    } else {
                        viewModel.card_back_imgs = uploadBean.data
                        GlideUtils.loadRoundCircleImage(
                            mActivity, HttpUrl.BASE_PIC_URL + viewModel.card_back_imgs,
                            iv_back_card, 4
                        )
                        iv_remove2.visibility = View.VISIBLE
                    }
                }
                "from_permit" -> {
                    viewModel.permit_imgs.add(uploadBean.data)
                    permitAdapter.notifyDataSetChanged()
                }
                "from_agent_license" -> {
                    viewModel.agent_license_imgs.add(uploadBean.data)
                    agentLicenseAdapter.notifyDataSetChanged()
                }
                "from_survey_form" -> {
                    viewModel.survey_form_imgs.add(uploadBean.data)
                    surveyFormAdapter.notifyDataSetChanged()
                }
            }
        }
    }

    /**
     * One adapter per photo grid, each built in initView over the matching list in the view model;
     * after a list changes the code calls notifyDataSetChanged on its adapter.
     */
    private lateinit var contractImgsAdapter: AddMaterialAdapter
    private lateinit var permitAdapter: AddMaterialAdapter
    private lateinit var agentLicenseAdapter: AddMaterialAdapter
    private lateinit var surveyFormAdapter: AddMaterialAdapter
    override fun getLayoutId(): Int {
        return R.layout.activity_upload_contract
    }

    /**
     * Uses viewModel, so it needs initView to have run first; otherwise the lateinit property
     * throws.
     */
    override fun initData() {
        viewModel.loadTypes()
    }

    /**
     * Every photo is sent with the same "contract_img" argument no matter which slot asked for it;
     * the reply is routed afterwards by viewModel.type in handler.
     */
    override fun takeSuccess(result: TResult) {
        val imageCompressPath = result.image.compressPath
        viewModel.uploadContractImg("contract_img", imageCompressPath)
    }
    private lateinit var viewModel: AddPictureViewModel
    override fun initView() {
        setBackArrow()
        // The second setBackArrow call attaches a listener, so the toolbar back arrow takes the
        // same delete-then-leave path as the back key.
        setBackArrow(object : ToolbarListenter {
            override fun onClickListenter() {
                backAndDelImg()
            }
        })
        viewModel = getViewModel(this, AddPictureViewModel::class.java)
        // Both extras are copied into the view model before any use; from decides the title here,
        // the visible sections below, the checks in required() and the dialog text in tv_execute.
        viewModel.from = intent.getStringExtra("type")
        viewModel.id = intent.getStringExtra("id")
        if (viewModel.from == "from_agent_personal_add" || viewModel.from == "from_agent_company_add") {
            setTitle("添加代理站点")
        } else {
            setTitle("上传合同")
        }
        // All four grids use four columns and the same 10 dp spacing.
        rv_contract_img.layoutManager = GridLayoutManager(mActivity, 4)
        rv_survey_form.layoutManager = GridLayoutManager(mActivity, 4)
        rv_permit.layoutManager = GridLayoutManager(mActivity, 4)
        rv_agent_license.layoutManager = GridLayoutManager(mActivity, 4)
        rv_contract_img.addItemDecoration(SpaceItemDecoration(DensityUtils.dp2px(mActivity, 10f)))
        rv_survey_form.addItemDecoration(SpaceItemDecoration(DensityUtils.dp2px(mActivity, 10f)))
        rv_permit.addItemDecoration(SpaceItemDecoration(DensityUtils.dp2px(mActivity, 10f)))
        rv_agent_license.addItemDecoration(SpaceItemDecoration(DensityUtils.dp2px(mActivity, 10f)))
        contractImgsAdapter =
            AddMaterialAdapter(mActivity, viewModel.contract_imgs).also {
                it.maxImages = CONTRACT_MAX_IMAGES
            }
        rv_contract_img.adapter = contractImgsAdapter
        surveyFormAdapter = AddMaterialAdapter(mActivity, viewModel.survey_form_imgs).also {
            it.maxImages = MAX_IMAGES
        }
        rv_survey_form.adapter = surveyFormAdapter
        permitAdapter = AddMaterialAdapter(mActivity, viewModel.permit_imgs).also {
            it.maxImages = MAX_IMAGES
        }
        rv_permit.adapter = permitAdapter
        agentLicenseAdapter = AddMaterialAdapter(mActivity, viewModel.agent_license_imgs).also {
            it.maxImages = MAX_IMAGES
        }
        rv_agent_license.adapter = agentLicenseAdapter
        // Sets the visibility of the four sections for each known source. For any other value the
        // layout's own defaults stay in place, and the license views are switched only for the two
        // agent upload sources.
        when (viewModel.from) {
            "from_agent_company_upload" -> {
                cl_upload_contract.visibility = View.VISIBLE
                cl_proxy_site_name.visibility = View.VISIBLE
                cl_contract_hospital.visibility = View.GONE
                cl_agent_card.visibility = View.VISIBLE
                tv_agent_license.visibility = View.VISIBLE
                tv_agent_license_lint.visibility = View.VISIBLE
                rv_agent_license.visibility = View.VISIBLE
                tv_card.text = "法人身份证照片"
            }
            "from_agent_personal_upload" -> {
                cl_upload_contract.visibility = View.VISIBLE
                cl_proxy_site_name.visibility = View.VISIBLE
                cl_contract_hospital.visibility = View.GONE
                cl_agent_card.visibility = View.VISIBLE
                tv_agent_license.visibility = View.GONE
                tv_agent_license_lint.visibility = View.GONE
                rv_agent_license.visibility = View.GONE
                tv_card.text = "代理商身份证照片"
            }
            "from_hospital_upload" -> {
                // A hospital upload shows only the hospital section and hides the contract and
                // agent-card sections.
                cl_upload_contract.visibility = View.GONE
                cl_proxy_site_name.visibility = View.GONE
                cl_contract_hospital.visibility = View.VISIBLE
                cl_agent_card.visibility = View.GONE
            }
            "from_agent_personal_add", "from_agent_company_add" -> {
                cl_upload_contract.visibility = View.VISIBLE
                cl_proxy_site_name.visibility = View.VISIBLE
                cl_contract_hospital.visibility = View.GONE
                cl_agent_card.visibility = View.GONE
            }
        }

    }

    override fun setListener() {
        super.setListener()
        // Each photo grid gets the same pair of callbacks. clickIv records which list the next
        // upload belongs to, and clickRemove records the list and position and then asks the
        // server to delete the image at that index.
        setAdapterChildClickListener(mActivity, contractImgsAdapter, takePhoto, 1, object :
            UploadClickListener {
            override fun clickIv() {
                viewModel.type = "from_contract_img"
            }

            override fun clickRemove(position: Int) {
                viewModel.del_type = "from_contract_img"
                viewModel.del_position = position
                viewModel.removeImg(viewModel.contract_imgs[position])
            }
        })
        setAdapterChildClickListener(mActivity, surveyFormAdapter, takePhoto, 1, object :
            UploadClickListener {
            override fun clickIv() {
                viewModel.type = "from_survey_form"
            }

            override fun clickRemove(position: Int) {
                viewModel.del_type = "from_survey_form"
                viewModel.del_position = position
                viewModel.removeImg(viewModel.survey_form_imgs[position])
            }
        })
        setAdapterChildClickListener(mActivity, permitAdapter, takePhoto, 1, object :
            UploadClickListener {
            override fun clickIv() {
                viewModel.type = "from_permit"
            }

            override fun clickRemove(position: Int) {
                viewModel.del_type = "from_permit"
                viewModel.del_position = position
                viewModel.removeImg(viewModel.permit_imgs[position])
            }
        })
        setAdapterChildClickListener(mActivity, agentLicenseAdapter, takePhoto, 1, object :
            UploadClickListener {
            override fun clickIv() {
                viewModel.type = "from_agent_license"
            }

            override fun clickRemove(position: Int) {
                viewModel.del_type = "from_agent_license"
                viewModel.del_position = position
                viewModel.removeImg(viewModel.agent_license_imgs[position])
            }
        })
        // Both card slots set the side first and then open the photo picker, because handler needs
        // isFront when the reply arrives.
        iv_front_card.setOnClickListener {
            viewModel.isFront = true
            viewModel.type = "from_card"
            showTakePhotoWithLimit(mActivity, takePhoto, 1)
        }
        iv_back_card.setOnClickListener {
            viewModel.isFront = false
            viewModel.type = "from_card"
            showTakePhotoWithLimit(mActivity, takePhoto, 1)
        }
        // Submission runs in order: validation, a confirm dialog, then uploadContract, which only
        // runs if the user confirms.
        tv_execute.setOnClickListener {
            // required() returns true when a check fails and has already shown its own toast, so
            // the click simply ends here.
            if (required()) return@setOnClickListener
            // The title is changed only for the two "add" sources; the content text has three
            // versions, one for the add sources, one for hospital upload and one for every other
            // source.
            var title = "是否确认上传合同？"
            val content: String
            if (viewModel.from == "from_agent_personal_add"||viewModel.from == "from_agent_company_add") {
                title = "是否确认添加站点？"
                content = "添加站点后，将在\"工作——签订合同\"中跟进此客户"
            } else if (viewModel.from == "from_hospital_upload") {
                content = "上传合同后将在\"工作——签订合同\"中跟进设备安装信息"
            } else {
                content = "上传合同后将在\"工作——签订合同\"中跟进回款信息"
            }
            show(
                mActivity,
                title,
                content,
                "确认",
                "取消"
            ) {
                // Sends the contract number, deposit and site name as shown on screen. The deposit
                // may be empty after a "全款合同" pick, because that pick clears the field.
                viewModel.uploadContract(
                    getTextString(et_contract_num),
                    getTextString(tv_deposit),
                    getTextString(et_proxy_site)
                )
            }
        }
        // Observes delete results for both single removals and the bulk delete. A single removal
        // is undone locally using del_type, set before removeImg is called, and the image the reply
        // names (del_img), so each reply removes its own image.
        viewModel.delSuccess.observe(this, Observer {
            if (it.code == 200) {
                // "多张" marks the bulk delete issued when leaving the page
                if (viewModel.delSingleOrMulti == "多张") {
                    finish()
                    return@Observer
                }
                // Only the list named by del_type is changed; a del_type that matches no branch
                // leaves the screen as it is.
                when (viewModel.del_type) {
                    "from_contract_img" -> {
                        viewModel.contract_imgs.remove(viewModel.del_img)
                        contractImgsAdapter.notifyDataSetChanged()
                    }
                    "from_card" -> {
                        // The slot cleared is the one holding the image the reply names.
                        if (viewModel.del_img == viewModel.card_front_imgs) {
                            viewModel.card_front_imgs = ""
                            iv_remove1.visibility = View.GONE
                            iv_front_card.setImageResource(R.drawable.pic_sfzsc)
                        } else if (viewModel.del_img == viewModel.card_back_imgs) {
                            viewModel.card_back_imgs = ""
                            iv_remove2.visibility = View.GONE
                            iv_back_card.setImageResource(R.drawable.pic_sfzsc)
                        }
                    }
                    "from_permit" -> {
                        viewModel.permit_imgs.remove(viewModel.del_img)
                        permitAdapter.notifyDataSetChanged()
                    }
                    "from_agent_license" -> {
                        viewModel.agent_license_imgs.remove(viewModel.del_img)
                        agentLicenseAdapter.notifyDataSetChanged()
                    }
                    "from_survey_form" -> {
                        viewModel.survey_form_imgs.remove(viewModel.del_img)
                        surveyFormAdapter.notifyDataSetChanged()
                    }
                }
            } else {
                ToastUtil.showShort(it.msg)
            }
        })
        // Hands each upload reply to handler as a Message carrying the JSON string in obj;
        // handleMessage reads only obj.
        viewModel.responseMessage.observe(this, Observer {
            val message = Message.obtain()
            message.what = 1
            message.obj = it
            handler.sendMessage(message)
        })
        // The reply's message is shown in every case. Only code 200 tells other subscribers
        // through FinishWorkDetail and closes the page, so a failed submit keeps the entered data.
        viewModel.uploadSuccess.observe(this, Observer {
            ToastUtil.showShort(it.msg)
            if (it.code == 200) {
                EventBus.getDefault().post(FinishWorkDetail())
                finish()
            }
        })
        tv_site_type.setOnClickListener {
            // With no site types loaded yet the tap does nothing, so the picker is never opened on
            // an empty list.
            if (viewModel.siteType.isEmpty()) return@setOnClickListener
            val stationList = viewModel.siteType.map { it.name }
            showOptionsPicker(mActivity) { options1, option2, options3 ->
                viewModel.sitePosition = options1
                tv_site_type.text = stationList[options1]
                // The chosen entry's id is shown as the agent price with "元" added; an id of 3000
                // shows "3000元", which required() later parses back for the deposit check.
                tv_agent_price.text = viewModel.siteType[options1].id.toString() + "元"
            }.also {
                // Each time the picker opens, the first entry is preselected, not the previous
                // pick, though sitePosition keeps the last choice.
                it.setSelectOptions(0, 0, 0)
                it.setPicker(stationList)
                it.show()
            }
        }
        tv_contract_type.setOnClickListener {
            if (viewModel.contractType.isEmpty()) return@setOnClickListener
            val contractTypes = viewModel.contractType.map { it.name }
            showOptionsPicker(mActivity) { options1, option2, options3 ->
                tv_contract_type.text = contractTypes[options1]
                viewModel.contractTypePosition = options1
                // "全款合同" hides the deposit row and clears its text, and any other type shows the
                // row again; required() only checks the deposit for "定金合同".
                if (contractTypes[options1] == "全款合同") {
                    cl_deposit_amount.visibility = View.GONE
                    tv_deposit.setText("")
                } else {
                    cl_deposit_amount.visibility = View.VISIBLE
                }
            }.also {
                it.setSelectOptions(0, 0, 0)
                it.setPicker(contractTypes)
                it.show()
            }
        }
        // The card removal buttons set del_type and the side (isFront) but not del_position. The
        // card branch of the observer finds the slot by the image the reply names.
        iv_remove1.setOnClickListener {
            viewModel.isFront = true
            viewModel.del_type = "from_card"
            viewModel.removeImg(viewModel.card_front_imgs)
        }
        iv_remove2.setOnClickListener {
            viewModel.isFront = false
            viewModel.del_type = "from_card"
            viewModel.removeImg(viewModel.card_back_imgs)
        }
    }

    /**
     * Returns true at the first check that fails, after showing a toast naming the missing item,
     * and false when every check for the current source passes. The site type, contract number and
     * at least one contract photo are checked for every source, and the checks that follow depend
     * on from.
     */
    fun required(): Boolean {
        val siteType = getTextString(tv_site_type)
        val contractNum = getTextString(et_contract_num)
        val contractType = getTextString(tv_contract_type)
        val deposit = getTextString(tv_deposit)
        // The site type view still reads "请选择" until a pick from the site picker replaces it.
        if (siteType == "请选择") {
            ToastUtil.showShort("请选择站点类型")
            return true
        }
        if (contractNum.isEmpty()) {
            ToastUtil.showShort("请填写合同编号")
            return true
        }
        if (viewModel.contract_imgs.isEmpty()) {
            ToastUtil.showShort("请上传合同图片")
            return true
        }
        // The three agent sources share the site-name, contract-type and deposit checks. Personal
        // upload then needs both ID card sides, company upload needs a business license and both
        // sides, and hospital upload only needs a survey form photo.
        when (viewModel.from) {
            "from_agent_personal_upload" -> {
                val agentSiteName = getTextString(et_proxy_site)
                if (agentSiteName.isEmpty()) {
                    ToastUtil.showShort("请填写代理站点名称")
                    return true
                }
                if (contractType == "请选择") {
                    ToastUtil.showShort("请选择合同类型")
                    return true
                }
                // The empty check comes before the numeric checks below, so toInt is never called
                // on an empty deposit.
                if (contractType == "定金合同" && deposit.isEmpty()) {
                    ToastUtil.showShort("请填写定金金额")
                    return true
                }
                if (contractType == "定金合同") {
                    // The price text comes from the site picker, such as "3000元", and
                    // cutOneCharacter runs before toInt. If the parsed price is 3000, a deposit of
                    // 3500 fails, 3000 passes and 0 fails the zero check.
                    val agentPrice = tv_agent_price.text.toString().cutOneCharacter().toInt()
                    val depositPrice = deposit.toInt()
                    if (depositPrice == 0) {
                        ToastUtil.showShort("定金金额不能为0")
                        return true
                    }
                    if (depositPrice > agentPrice) {
                        ToastUtil.showShort("定金金额不能大于代理价格")
                        return true
                    }
                }
                // The front side is checked before the back, so with both missing only the front
                // message appears.
                if (viewModel.card_front_imgs.isEmpty()) {
                    ToastUtil.showShort("请上传代理商身份证照片正面")
                    return true
                }
                if (viewModel.card_back_imgs.isEmpty()) {
                    ToastUtil.showShort("请上传代理商身份证照片背面")
                    return true
                }
            }
            "from_agent_company_upload" -> {
                val agentSiteName = getTextString(et_proxy_site)
                if (agentSiteName.isEmpty()) {
                    ToastUtil.showShort("请填写代理站点名称")
                    return true
                }
                if (contractType == "请选择") {
                    ToastUtil.showShort("请选择合同类型")
                    return true
                }
                if (contractType == "定金合同" && deposit.isEmpty()) {
                    ToastUtil.showShort("请填写定金金额")
                    return true
                }
                if (contractType == "定金合同") {
                    val agentPrice = tv_agent_price.text.toString().cutOneCharacter().toInt()
                    val depositPrice = deposit.toInt()
                    if (depositPrice == 0) {
                        ToastUtil.showShort("定金金额不能为0")
                        return true
                    }
                    if (depositPrice > agentPrice) {
                        ToastUtil.showShort("定金金额不能大于代理价格")
                        return true
                    }
                }
                // For company agents the business license is required before the legal
                // representative's ID card sides.
                if (viewModel.agent_license_imgs.isEmpty()) {
                    ToastUtil.showShort("请上传代理商企业营业执照")
                    return true
                }
                if (viewModel.card_front_imgs.isEmpty()) {
                    ToastUtil.showShort("请上传法人身份证照片正面")
                    return true
                }
                if (viewModel.card_back_imgs.isEmpty()) {
                    ToastUtil.showShort("请上传法人身份证照片背面")
                    return true
                }
            }
            "from_hospital_upload" -> {
                // The hospital path adds only this check to the common ones; deposit and site
                // fields are not looked at.
                if (viewModel.survey_form_imgs.isEmpty()) {
                    ToastUtil.showShort("请上传医院施工调研表")
                    return true
                }
            }
            "from_agent_personal_add", "from_agent_company_add" -> {
                val agentSiteName = getTextString(et_proxy_site)
                if (agentSiteName.isEmpty()) {
                    ToastUtil.showShort("请填写代理站点名称")
                    return true
                }
                if (contractType == "请选择") {
                    ToastUtil.showShort("请选择合同类型")
                    return true
                }
                if (contractType == "定金合同" && deposit.isEmpty()) {
                    ToastUtil.showShort("请填写定金金额")
                    return true
                }
                if (contractType == "定金合同") {
                    val agentPrice = tv_agent_price.text.toString().cutOneCharacter().toInt()
                    val depositPrice = deposit.toInt()
                    if (depositPrice == 0) {
                        ToastUtil.showShort("定金金额不能为0")
                        return true
                    }
                    if (depositPrice > agentPrice) {
                        ToastUtil.showShort("定金金额不能大于代理价格")
                        return true
                    }
                }

            }
        }


        // Reached only when no branch returned early, including sources that match no case, which
        // get only the three common checks.
        return false
    }

    /**
     * Back is consumed (true), so the activity does not close here; backAndDelImg either finishes
     * at once or waits for the delete reply.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        return when (keyCode) {
            KeyEvent.KEYCODE_BACK -> {
                backAndDelImg()
                true
            }
            else -> super.onKeyDown(keyCode, event)
        }
    }

    // Deletes every uploaded image on the server before leaving the page
    private fun backAndDelImg() {
        // Collects every uploaded path from the four lists, then adds a card path only when that
        // slot is filled. With two contract photos and the front card set, the list has three
        // entries.
        var list = viewModel.contract_imgs + viewModel.survey_form_imgs + viewModel.permit_imgs + viewModel.agent_license_imgs
        val tempList = list.toMutableList()
        if (viewModel.card_front_imgs.isNotEmpty()) {
            tempList.add(viewModel.card_front_imgs)
        }
        if (viewModel.card_back_imgs.isNotEmpty()) {
            tempList.add(viewModel.card_back_imgs)
        }
        // The page closes at once when nothing was uploaded. Otherwise it closes only when the
        // delSuccess observer gets code 200; any other code shows a toast and the user stays on
        // the page.
        if (tempList.isNotEmpty()) {
            // Setting "多张" before the call makes the delSuccess observer finish the page instead
            // of treating the reply as a single removal.
            viewModel.delSingleOrMulti = "多张"
            viewModel.removeImg(tempList.listToString())
        } else {
            finish()
        }
    }
}
