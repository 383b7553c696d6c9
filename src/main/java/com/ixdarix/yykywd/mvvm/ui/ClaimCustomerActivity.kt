/*
 * Lets the user claim a customer as either an agent or a hospital, depending on the "type" extra.
 * initView reads the id and type from the intent and shows only the matching form. The observers
 * in setListener fill that form from WorkDetailViewModel's agentDetail or hospitalDetail. The
 * execute button runs required(), then a confirmation dialog, then the matching claim call on
 * AddCustomerViewModel. Its base result is always shown as a toast; on code 200 the screen posts
 * FinishWorkDetail and closes. The agent region picker reads region lists held by LoadRegionData
 * and opens only once isLoaded is true.
 */
package com.ixdarix.yykywd.mvvm.ui

import android.view.KeyEvent
import android.view.View
import androidx.lifecycle.Observer
import com.orhanobut.logger.Logger
import com.ixdarix.yykywd.R
import com.ixdarix.yykywd.backLogic
import com.ixdarix.yykywd.config.HttpUrl
import com.ixdarix.yykywd.getCommonTime
import com.ixdarix.yykywd.getCommonTimeWithYMD
import com.ixdarix.yykywd.getTextString
import com.ixdarix.yykywd.getViewModel
import com.ixdarix.yykywd.listenter.ToolbarListenter
import com.ixdarix.yykywd.mvvm.base.LoadRegionData
import com.ixdarix.yykywd.mvvm.event.FinishWorkDetail
import com.ixdarix.yykywd.mvvm.view_model.AddCustomerViewModel
import com.ixdarix.yykywd.mvvm.view_model.WorkDetailViewModel
import com.ixdarix.yykywd.show
import com.ixdarix.yykywd.showOptionsPicker
import com.ixdarix.yykywd.showTimePicker
import com.ixdarix.yykywd.transToTimeStamp
import com.ixdarix.yykywd.util.ToAnotherActivity
import com.ixdarix.yykywd.util.ToastUtil
import kotlinx.android.synthetic.main.activity_claim_customer.*
import org.greenrobot.eventbus.EventBus

class ClaimCustomerActivity : LoadRegionData() {
    private lateinit var addCustomerViewModel: AddCustomerViewModel
    private lateinit var workDetailViewModel: WorkDetailViewModel

    override fun initData() {
        // workDetailViewModel is lateinit, so this line throws
        // UninitializedPropertyAccessException if it runs before initView assigns the field.
        workDetailViewModel.getReturnMoneyDetail()
    }
    override fun initView() {
        workDetailViewModel = getViewModel(WorkDetailViewModel::class.java)
        addCustomerViewModel = getViewModel(AddCustomerViewModel::class.java)

        // getStringExtra gives null when the extra is missing. A null type matches no agent
        // comparison, so every type check in this class then takes the hospital path.
        workDetailViewModel.id = intent.getStringExtra("id")
        workDetailViewModel.type = intent.getStringExtra("type")

        // This exact string decides the mode here, in the tracking URL, in the submit branch and
        // in required(). All four comparisons must stay identical.
        if (workDetailViewModel.type == "从客户界面公海代理商跳转") {
            cl_agent1.visibility = View.VISIBLE
            cl_agent2.visibility = View.VISIBLE
            cl_hospital1.visibility = View.GONE
            cl_hospital2.visibility = View.GONE
            iv.setImageResource(R.drawable.icon_dls1)
            // Region data is only requested in agent mode. The region field's click handler checks
            // isLoaded, so the picker stays closed until loading completes.
            mHandler.sendEmptyMessage(MSG_LOAD_DATA)
        } else {
            cl_hospital1.visibility = View.VISIBLE
            cl_hospital2.visibility = View.VISIBLE
            cl_agent1.visibility = View.GONE
            cl_agent2.visibility = View.GONE
            iv.setImageResource(R.drawable.icon_yy1)
        }

        addCustomerViewModel.getType()
        setBackArrow(object : ToolbarListenter {
            override fun onClickListenter() {
                // The toolbar arrow and the hardware back key both go through backLogic. finish()
                // runs only when backLogic invokes the lambda.
                backLogic(mActivity) {
                    finish()
                }
            }
        })
        setTitle("认领客户")
    }

    /**
     * Returning true for KEYCODE_BACK consumes the key, so the activity is not closed directly and
     * backLogic decides. All other keys go to the default handling.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        return when (keyCode) {
            KeyEvent.KEYCODE_BACK -> {
                backLogic(mActivity) {
                    finish()
                }
                true
            }

            else -> {
                super.onKeyDown(keyCode, event)
            }
        }
    }

    override fun setListener() {
        super.setListener()
        cl_business_process_tracking.setOnClickListener {
            // Agent mode sends "2" and every other type sends "1". For id "15" in agent mode, the
            // format receives "15" then "2", so the template must take the id first and the type
            // second.
            val type = if (workDetailViewModel.type == "从客户界面公海代理商跳转") "2" else "1"
            val url = String.format(HttpUrl.BUSINESS_PROCESS_TRACKING, workDetailViewModel.id, type)
            ToAnotherActivity.toWebActivity(mActivity, url, "业务流程跟踪")
        }

        tv_execute.setOnClickListener {
            // required() shows its own toast and returns true when a field is missing, which stops
            // the click before the dialog appears.
            if (required()) return@setOnClickListener

            // The claim request is sent only from the confirm callback of this dialog.
            show(mActivity, "是否确认认领客户？", "保存后，可在\"工作-意向客户\"中跟进此客户", "确认", "取消") {
                if (workDetailViewModel.type == "从客户界面公海代理商跳转") {
                    // When the source picker shows "其他", the free text in et_source is sent in
                    // place of the label. For example, typing "展会" sends "展会" and not "其他".
                    val source = if (tv_agent_source.getTextString() == "其他") {
                        et_source.getTextString()
                    } else {
                        tv_agent_source.getTextString()
                    }

                    addCustomerViewModel.claimAgentCustomer(
                        workDetailViewModel.id,
                        et_contact.getTextString(),
                        tv_agent_region.getTextString(),
                        source,
                        et_agent_industry.getTextString(),
                        et_agent_describe.getTextString()
                    )
                } else {
                    // The visit date text is turned back into a timestamp with the same
                    // "yyyy-MM-dd" pattern that the date picker writes.
                    addCustomerViewModel.claimHospitalCustomer(
                        workDetailViewModel.id,
                        tv_hospital_type.getTextString(),
                        tv_hospital_rating.getTextString(),
                        transToTimeStamp(tv_visit_time.getTextString(), "yyyy-MM-dd").toString(),
                        et_visit_name.getTextString(),
                        et_visit_phone.getTextString(),
                        et_visitor_position.getTextString(),
                        et_hospital_situation.getTextString()
                    )
                }
            }

        }

        workDetailViewModel.apply {
            // Server values overwrite the form fields. setSelection puts the cursor after the
            // loaded text so that editing starts at its end.
            hospitalDetail.observe(this@ClaimCustomerActivity, Observer {
                it.data?.run {
                    tv_status.text = tag_client
                    tv_number.text = operation_num
                    tv_founder.text = addname
                    tv_create_time.text = create_time.getCommonTime()
                    tv_throw_sea_time.text = cast_time.getCommonTime()
                    tv_hospital_name.text = hos_name
                    tv_hospital_type.text = type_name
                    tv_hospital_rating.text = grade_name
                    tv_visit_time.text = call_time.getCommonTimeWithYMD()
                    et_visit_name.setText(call_name)
                    et_visit_name.setSelection(call_name.length)
                    et_visitor_position.setText(call_grade)
                    et_visit_phone.setText(call_phone)
                    et_hospital_situation.setText(hos_text)
                }
            })

            agentDetail.observe(this@ClaimCustomerActivity, Observer {
                it.data?.run {
                    tv_status.text = tag_client
                    tv_number.text = operation_num
                    tv_founder.text = addname
                    tv_create_time.text = create_time.getCommonTime()
                    tv_throw_sea_time.text = cast_time.getCommonTime()
                    // ptype 1 is shown as "个人", as on the detail screens. Every other value,
                    // including unknown ones, is shown as "公司".
                    if (ptype == 1) {
                        tv_agent_type.text = "个人"
                    } else {
                        tv_agent_type.text = "公司"
                    }
                    et_agent_name.text = agentname
                    et_contact.setText(phone)
                    et_contact.setSelection(phone.length)
                    tv_agent_region.text = area
                    tv_agent_source.text = source
                    et_agent_industry.setText(trade)
                    et_agent_describe.setText(desc)
                }
            })
        }

        tv_agent_region.setOnClickListener {
            // Taps are ignored until the region lists are loaded, because showPickerView indexes
            // into them directly.
            if (isLoaded) {
                showPickerView()
            }
        }
        tv_agent_source.setOnClickListener {
            // Only the first column is used. options1 indexes agentSource, and the other two
            // positions are ignored.
            val agentSourcePickerView = showOptionsPicker(mActivity) { options1, options2, options3 ->
                tv_agent_source.text = addCustomerViewModel.agentSource[options1]

                if (tv_agent_source.getTextString() == "其他") {
                    // et_source's container is visible only for "其他", which is the same case in
                    // which required() demands et_source.
                    cl_source.visibility = View.VISIBLE
                } else {
                    cl_source.visibility = View.GONE
                }
            }
            // Each time a picker opens it starts at the first entry, not at the value currently
            // shown.
            agentSourcePickerView.setSelectOptions(0, 0, 0)
            agentSourcePickerView.setPicker(addCustomerViewModel.agentSource)
            agentSourcePickerView.show()
        }
        tv_visit_time.setOnClickListener {
            // The date is limited to the range from addCustomerViewModel.startDate to endDate. The
            // chosen text is formatted as "yyyy-MM-dd".
            showTimePicker(
                mActivity,
                true,
                true,
                true,
                false,
                false,
                false,
                addCustomerViewModel.startDate,
                addCustomerViewModel.endDate,
                "yyyy-MM-dd"
            ) {
                tv_visit_time.text = it
            }
        }
        // The hospital type and rating pickers follow the same pattern: they use a single column
        // and index the view model list with options1.
        tv_hospital_type.setOnClickListener {
            val typePickerView = showOptionsPicker(mActivity) { options1, options2, options3 ->
                tv_hospital_type.text = addCustomerViewModel.hospitalType[options1]
            }
            typePickerView.setSelectOptions(0, 0, 0)
            typePickerView.setPicker(addCustomerViewModel.hospitalType)
            typePickerView.show()
        }
        tv_hospital_rating.setOnClickListener {
            val gradePickerView = showOptionsPicker(mActivity) { options1, options2, options3 ->
                tv_hospital_rating.text = addCustomerViewModel.hospitalGrade[options1]
            }
            gradePickerView.setSelectOptions(0, 0, 0)
            gradePickerView.setPicker(addCustomerViewModel.hospitalGrade)
            gradePickerView.show()
        }
        // Every result's msg is shown. Only code 200 posts FinishWorkDetail on the default
        // EventBus and then closes this screen, so a failed claim leaves the form open for another
        // try.
        addCustomerViewModel.base.observe(this, Observer {
            ToastUtil.showShort(it.msg)
            if (it.code == 200) {
                EventBus.getDefault().post(FinishWorkDetail())
                finish()
            }
        })
    }

    /**
     * Returns true at the first failed check, so only one toast appears per tap. Agent mode
     * requires the contact, plus et_source when the source is "其他". Hospital mode checks the visit
     * name, position, phone and situation in that order. The visit time, type and rating are not
     * checked here.
     */
    fun required(): Boolean {
        if (workDetailViewModel.type == "从客户界面公海代理商跳转") {
            when {
                et_contact.getTextString().isBlank() -> {
                    ToastUtil.showShort("请填写联系方式")
                    return true
                }
                tv_agent_source.getTextString() == "其他" -> {
                    when {
                        et_source.getTextString().isBlank() -> {
                            ToastUtil.showShort("请填写代理商来源")
                            return true
                        }
                    }
                }
            }
        } else {
            when {
                et_visit_name.getTextString().isBlank() -> {
                    ToastUtil.showShort("请填写拜访人姓名")
                    return true
                }
                et_visitor_position.getTextString().isBlank() -> {
                    ToastUtil.showShort("请填写拜访人职位")
                    return true
                }
                et_visit_phone.getTextString().isBlank() -> {
                    ToastUtil.showShort("请填写拜访人电话")
                    return true
                }
                et_hospital_situation.getTextString().isBlank() -> {
                    ToastUtil.showShort("请填写医院情况")
                    return true
                }
            }
        }

        return false
    }
    override fun getLayoutId(): Int {
        return R.layout.activity_claim_customer
    }
    /**
     * 显示省市联动选择器
     */
    private fun showPickerView() {
        val pvOptions = showOptionsPicker(mActivity) { options1, option2, options3 ->
            //返回的分别是三个级别的选中位置
            val tx = options1Items[options1].pickerViewText + "—" + options2Items[options1][option2]
            tv_agent_region.text = tx
            // province_id, city_id and county_id are read from the index lists using the same
            // positions as the displayed labels, so those lists must keep the same order as
            // options1Items and options2Items.
            province_id = index1Items[options1].name_id
            city_id = index2Items[options1][option2]
            county_id = index3Items[options1][option2][options3]

            Logger.e("省市区$province_id,$city_id,$county_id")
        }

        pvOptions.setSelectOptions(0, 0, 0)
        //二级选择器，不设第三级
        pvOptions.setPicker(options1Items as List<Any>, options2Items, null)
        pvOptions.show()
    }

}
