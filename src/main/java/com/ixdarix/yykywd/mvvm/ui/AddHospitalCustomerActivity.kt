/*
 * Screen for entering a new hospital customer. The user fills text fields, picks a type, a rating
 * and a visit date, then either button checks the form and sends it through
 * AddCustomerViewModel.addHospitalClient. initView creates the view model, initData asks it for
 * type data, and setListener wires the buttons, the pickers and an observer of the view model's
 * base result. Result code 306 shows an already-added notice, and 200 shows a success toast and
 * closes the screen. The toolbar arrow and the back key both run judge, so a partly filled form
 * asks before it closes.
 */
package com.ixdarix.yykywd.mvvm.ui

import android.view.KeyEvent
import android.view.View
import android.widget.EditText
import android.widget.TextView

import androidx.lifecycle.Observer

import com.ixdarix.yykywd.R
import com.ixdarix.yykywd.department
import com.ixdarix.yykywd.name
import com.ixdarix.yykywd.getTextString
import com.ixdarix.yykywd.getViewModel
import com.ixdarix.yykywd.showAlreadyAdd
import com.ixdarix.yykywd.backLogic
import com.ixdarix.yykywd.newCustomer
import com.ixdarix.yykywd.addSeas
import com.ixdarix.yykywd.transToTimeStamp
import com.ixdarix.yykywd.showTimePicker
import com.ixdarix.yykywd.showOptionsPicker
import com.ixdarix.yykywd.base.BaseActivity
import com.ixdarix.yykywd.bean.BaseBean
import com.ixdarix.yykywd.listenter.ToolbarListenter
import com.ixdarix.yykywd.mvvm.view_model.AddCustomerViewModel
import com.ixdarix.yykywd.util.ToastUtil

/**
 * 新增医院客户
 */
class AddHospitalCustomerActivity : BaseActivity() {
    override fun getLayoutId(): Int {
        return R.layout.activity_add_hospital_customer
    }

    /**
     * Assigned in initView. initData and setListener read it, so they must run after initView, or
     * the lateinit access throws UninitializedPropertyAccessException.
     */
    private lateinit var viewModel: AddCustomerViewModel

    override fun initView() {
        viewModel = getViewModel(this, AddCustomerViewModel::class.java)
        setBackArrow(
            object : ToolbarListenter {
                override fun onClickListenter() {
                    // A form with any input goes through backLogic, which gets finish as the
                    // action to run. An untouched form closes at once.
                    if (judge()) {
                        mActivity.backLogic { finish() }
                    } else {
                        finish()
                    }
                }
            })
        setTitle("新增医院客户")

        findViewById<TextView>(R.id.tv_founder).text = "业务创建人：$name"

        findViewById<TextView>(R.id.tv_department).text = department
    }

    override fun initData() {
        viewModel.getType()
    }

    /**
     * Whether any field has been filled in, so leaving should ask for confirmation.
     */
    fun judge(): Boolean {
        val hospitalName =
            findViewById<EditText>(R.id.et_hospital_name).getTextString()
        if (hospitalName.isNotBlank()) {
            return true
        }
        // Picker fields count as filled once their text is no longer the placeholder "请选择". Text
        // fields count as filled when not blank, so whitespace alone counts as empty.
        val hospitalType = findViewById<TextView>(R.id.tv_hospital_type).getTextString()
        if (hospitalType != "请选择") {
            return true
        }
        val hospitalRating = findViewById<TextView>(R.id.tv_hospital_rating).getTextString()
        if (hospitalRating != "请选择") {
            return true
        }
        val visitTime = findViewById<TextView>(R.id.tv_visit_time).getTextString()
        if (visitTime != "请选择") {
            return true
        }

        val visitName =
            findViewById<EditText>(R.id.et_visit_name).getTextString()
        if (visitName.isNotBlank()) {
            return true
        }
        val visitorPosition =
            findViewById<EditText>(R.id.et_visitor_position).getTextString()
        if (visitorPosition.isNotBlank()) {
            return true
        }
        val visitPhone =
            findViewById<EditText>(R.id.et_visit_phone).getTextString()
        if (visitPhone.isNotBlank()) {
            return true
        }
        val hospitalSituation =
            findViewById<EditText>(R.id.et_hospital_situation).getTextString()
        if (hospitalSituation.isNotBlank()) {
            return true
        }
        return false
    }

    override fun setListener() {
        super.setListener()
        viewModel.base.observe(this, Observer<BaseBean> {
            // Only codes 306 and 200 are handled. Any other code leaves the screen open with no
            // message.
            if (it.code == 306) {
                mActivity.showAlreadyAdd("hospital")
            } else if (it.code == 200) {
                ToastUtil.showShort("新增成功")
                finish()
            }
        })
        findViewById<TextView>(R.id.tv_save).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                // required returns true when something is missing, so a true result stops the
                // click after its toast has been shown.
                if (required()) {
                    return
                }
                // newCustomer receives the submit as a callback. This save path sends flag "1",
                // while the add button below sends "3" through addSeas.
                mActivity.newCustomer {
                    addCustomer("1")
                }
            }
        })
        findViewById<TextView>(R.id.tv_add).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                if (required()) {
                    return
                }
                mActivity.addSeas {
                    addCustomer("3")
                }
            }
        })

        findViewById<TextView>(R.id.tv_visit_time).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                // The picker is limited to viewModel.startDate through viewModel.endDate and
                // formats the choice as yyyy-MM-dd. addCustomer parses that text with the same
                // pattern, so both patterns must change together.
                mActivity.showTimePicker(
                    true,
                    true,
                    true,
                    false,
                    false,
                    false,
                    viewModel.startDate,
                    viewModel.endDate,
                    "yyyy-MM-dd"
                ) {
                    findViewById<TextView>(R.id.tv_visit_time).text = it
                }
            }
        })

        findViewById<TextView>(R.id.tv_hospital_type).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                // options1 is the index of the chosen row, so picking the third entry writes
                // hospitalType[2] into the field. The other two indices are unused because only
                // one list is set.
                mActivity.showOptionsPicker { options1, option2, options3 ->
                    findViewById<TextView>(R.id.tv_hospital_type).text =
                        viewModel.hospitalType[options1]
                }.apply {
                    // Each opening starts on the first entry, not on the value currently shown.
                    setSelectOptions(0, 0, 0)
                    setPicker(viewModel.hospitalType)
                    show()
                }
            }
        })
        findViewById<TextView>(R.id.tv_hospital_rating).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                mActivity.showOptionsPicker { options1, option2, options3 ->
                    findViewById<TextView>(R.id.tv_hospital_rating).text =
                        viewModel.hospitalGrade[options1]
                }.apply {
                    // Same flow as the type picker, but it indexes hospitalGrade, so the list
                    // passed to setPicker and the list read in the callback must stay the same.
                    setSelectOptions(0, 0, 0)
                    setPicker(viewModel.hospitalGrade)
                    show()
                }
            }
        })
    }

    /**
     * Reads every field again at submit time, so it sends the latest edits. Visit time is sent as
     * the string form of the timestamp from transToTimeStamp, not as the text shown on screen.
     */
    private fun addCustomer(flag: String) {
        val hospitalName = findViewById<EditText>(R.id.et_hospital_name).getTextString()
        val hospitalType = findViewById<TextView>(R.id.tv_hospital_type).getTextString()
        val hospitalRating = findViewById<TextView>(R.id.tv_hospital_rating).getTextString()
        val visitTime =
            findViewById<TextView>(R.id.tv_visit_time).getTextString().transToTimeStamp("yyyy-MM-dd")
                .toString()
        val visitName = findViewById<EditText>(R.id.et_visit_name).getTextString()
        val visitorPosition = findViewById<EditText>(R.id.et_visitor_position).getTextString()
        val visitPhone = findViewById<EditText>(R.id.et_visit_phone).getTextString()
        val hospitalSituation = findViewById<EditText>(R.id.et_hospital_situation).getTextString()
        viewModel.addHospitalClient(
            hospitalName,
            hospitalType,
            hospitalRating,
            visitTime,
            visitName,
            visitorPosition,
            visitPhone,
            hospitalSituation, flag
        )
    }

    /**
     * Checks fields in screen order and stops at the first gap, so the user sees one toast naming
     * that field. It covers the same fields as judge, with blank text or the placeholder meaning
     * missing. Note the inverted sense: true means the form cannot be sent.
     */
    private fun required(): Boolean {
        val hospitalName = findViewById<EditText>(R.id.et_hospital_name).getTextString()
        if (hospitalName.isBlank()) {
            ToastUtil.showShort("请填写医院名称")
            return true
        }
        val hospitalType = findViewById<TextView>(R.id.tv_hospital_type).getTextString()
        if (hospitalType == "请选择") {
            ToastUtil.showShort("请选择医院类型")
            return true
        }
        val hospitalRating = findViewById<TextView>(R.id.tv_hospital_rating).getTextString()
        if (hospitalRating == "请选择") {
            ToastUtil.showShort("请选择医院评级")
            return true
        }
        val visitTime = findViewById<TextView>(R.id.tv_visit_time).getTextString()
        if (visitTime == "请选择") {
            ToastUtil.showShort("请选择拜访时间")
            return true
        }
        val visitName = findViewById<EditText>(R.id.et_visit_name).getTextString()
        if (visitName.isBlank()) {
            ToastUtil.showShort("请填写拜访人姓名")
            return true
        }
        val visitorPosition = findViewById<EditText>(R.id.et_visitor_position).getTextString()
        if (visitorPosition.isBlank()) {
            ToastUtil.showShort("请填写拜访人职位")
            return true
        }
        val visitPhone = findViewById<EditText>(R.id.et_visit_phone).getTextString()
        if (visitPhone.isBlank()) {
            ToastUtil.showShort("请填写拜访人电话")
            return true
        }
        val hospitalSituation =
            findViewById<EditText>(R.id.et_hospital_situation).getTextString()
        if (hospitalSituation.isBlank()) {
            ToastUtil.showShort("请填写医院情况")
            return true
        }
        return false
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        // Returning true consumes the back key, so the system does not close the activity on its
        // own. Closing happens only through finish here or inside backLogic. Other keys go to the
        // superclass.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (judge()) {
                mActivity.backLogic { finish() }
            } else {
                finish()
            }
            return true
        }
        return super.onKeyDown(keyCode, event)
    }
}
