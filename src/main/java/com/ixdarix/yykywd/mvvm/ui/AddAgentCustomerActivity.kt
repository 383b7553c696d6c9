/*
 * Screen for adding an agent customer, built on LoadRegionData, which supplies the region lists
 * and province, city and county ids. Pickers fill the type, source and region fields, and text
 * boxes hold the rest. The two save buttons check the form with required(), confirm through an
 * extension dialog, then call addCustomer, which reads every field and passes it to
 * AddCustomerViewModel.addAgentClient. The view model's base LiveData reports the result back, and
 * judge() decides whether leaving needs a confirmation first.
 */
package com.ixdarix.yykywd.mvvm.ui

import android.annotation.SuppressLint
import android.view.KeyEvent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Observer
import com.orhanobut.logger.Logger
import com.ixdarix.yykywd.R
import com.ixdarix.yykywd.addSeas
import com.ixdarix.yykywd.backLogic
import com.ixdarix.yykywd.department
import com.ixdarix.yykywd.getTextString
import com.ixdarix.yykywd.getViewModel
import com.ixdarix.yykywd.listenter.ToolbarListenter
import com.ixdarix.yykywd.mvvm.base.LoadRegionData
import com.ixdarix.yykywd.mvvm.view_model.AddCustomerViewModel
import com.ixdarix.yykywd.name
import com.ixdarix.yykywd.newCustomer
import com.ixdarix.yykywd.bean.BaseBean
import com.ixdarix.yykywd.showAlreadyAdd
import com.ixdarix.yykywd.showOptionsPicker
import com.ixdarix.yykywd.util.ToastUtil

class AddAgentCustomerActivity : LoadRegionData() {
    /**
     * Assigned in initView; setListener and initData both read it, so they rely on running after
     * initView.
     */
    private lateinit var viewModel: AddCustomerViewModel

    /**
     * Requests the agent type lists and sends MSG_LOAD_DATA to the base class handler, which is
     * expected to fill the region lists and set isLoaded.
     */
    override fun initData() {
        viewModel.getType()
        mHandler.sendEmptyMessage(MSG_LOAD_DATA)
    }

    override fun initView() {
        viewModel = getViewModel(this, AddCustomerViewModel::class.java)

        setBackArrow(object : ToolbarListenter {
            override fun onClickListenter() {
                // judge() is true once any field differs from its empty state, so leaving goes
                // through backLogic with finish as the callback; an untouched form closes at once.
                if (judge()) mActivity.backLogic { finish() } else finish()
            }
        })
        setTitle("新增代理商客户")
        findViewById<TextView>(R.id.tv_founder).text = "业务创建人：" + name
        findViewById<TextView>(R.id.tv_department).text = department
    }

    @SuppressLint("SetTextI18n")
    override fun setListener() {
        super.setListener()
        viewModel.base.observe(this, Observer<BaseBean> {
            // Code 306 shows the already-added dialog for "agent"; 200 toasts success and closes
            // the screen; any other code is ignored.
            if (it.code == 306) mActivity.showAlreadyAdd("agent")
            else if (it.code == 200) {
                ToastUtil.showShort("新增成功")
                finish()
            }
        })

        findViewById<TextView>(R.id.tv_save).setOnClickListener {
            // required() returns true when a field is missing and has already shown a toast, so
            // the click stops here.
            if (required()) {
                return@setOnClickListener
            }
            // Both buttons submit the same form and differ only in the confirm dialog and the
            // flag, "1" here and "3" for tv_add.
            mActivity.newCustomer { addCustomer("1") }
        }

        findViewById<TextView>(R.id.tv_add).setOnClickListener {
            if (required()) {
                return@setOnClickListener
            }
            mActivity.addSeas { addCustomer("3") }
        }

        findViewById<TextView>(R.id.tv_agent_region).setOnClickListener {
            // Until the base class has loaded the region data, clicks on the region field do
            // nothing.
            if (isLoaded) {
                showPickerView()
            }
        }

        findViewById<TextView>(R.id.tv_agent_type).setOnClickListener {
            val pvCustomOptions = mActivity.showOptionsPicker { options1, option2, option3 ->
                viewModel.selectedTypePosition = options1
                findViewById<TextView>(R.id.tv_agent_type).text = viewModel.agentType[options1]
            }
            // Each opening starts the picker at the first item rather than the last choice.
            pvCustomOptions.setSelectOptions(0, 0, 0)
            pvCustomOptions.setPicker(viewModel.agentType)
            pvCustomOptions.show()
        }

        findViewById<TextView>(R.id.tv_agent_source).setOnClickListener {
            val pvCustomOptions = mActivity.showOptionsPicker { options1, option2, option3 ->
                findViewById<TextView>(R.id.tv_agent_source).text =
                    viewModel.agentSource[options1]
                // Choosing "其他" shows cl_source so the user can type a source; any other choice
                // hides it again.
                if (findViewById<TextView>(R.id.tv_agent_source).getTextString() == "其他") {
                    findViewById<ConstraintLayout>(R.id.cl_source).visibility = View.VISIBLE
                } else {
                    findViewById<ConstraintLayout>(R.id.cl_source).visibility = View.GONE
                }
            }
            pvCustomOptions.setSelectOptions(0, 0, 0)
            pvCustomOptions.setPicker(viewModel.agentSource)
            pvCustomOptions.show()
        }
    }

    fun addCustomer(flag: String) {
        // For "其他" the typed text in et_source is sent as the source, otherwise the picker label
        // is sent.
        var source = if (findViewById<TextView>(R.id.tv_agent_source).getTextString() == "其他") {
            findViewById<EditText>(R.id.et_source).getTextString()
        } else {
            findViewById<TextView>(R.id.tv_agent_source).getTextString()
        }
        // Relies on required() having already rejected an unset type, so selectedTypePosition was
        // set by the type picker.
        val type = viewModel.agentTypeId[viewModel.selectedTypePosition]
        val name = findViewById<EditText>(R.id.et_agent_name).getTextString()
        val contact = findViewById<EditText>(R.id.et_contact).getTextString()
        val region = findViewById<TextView>(R.id.tv_agent_region).getTextString()
        val industry = findViewById<EditText>(R.id.et_agent_industry).getTextString()
        val desc = findViewById<EditText>(R.id.et_agent_describe).getTextString()
        viewModel.addAgentClient(
            type,
            name,
            contact,
            region,
            source,
            industry,
            desc,
            flag
        )
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {//按下的如果是BACK
            // Handles the hardware back key like the toolbar arrow and consumes it; other keys
            // fall through to the default handling.
            if (judge()) mActivity.backLogic { finish() } else finish()
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    fun judge(): Boolean {
        // "请选择" is the placeholder left in picker fields until a choice is made; text fields count
        // as filled only when not blank.
        if (findViewById<TextView>(R.id.tv_agent_type).run { getTextString() != "请选择" }) return true
        if (findViewById<EditText>(R.id.et_agent_name).run { getTextString().isNotBlank() }) return true
        if (findViewById<EditText>(R.id.et_contact).run { getTextString().isNotBlank() }) return true
        if (findViewById<TextView>(R.id.tv_agent_region).run { getTextString() != "请选择" }) return true
        if (findViewById<TextView>(R.id.tv_agent_source).run { getTextString() != "请选择" }) return true
        if (findViewById<EditText>(R.id.et_agent_industry).run { getTextString().isNotBlank() }) return true
        if (findViewById<EditText>(R.id.et_agent_describe).run { getTextString().isNotBlank() }) return true
        return false
    }

    fun required(): Boolean {
        // Checks run in form order and stop at the first gap, so only one toast appears per click.
        if (findViewById<TextView>(R.id.tv_agent_type).run { getTextString() == "请选择" }) {
            ToastUtil.showShort("请选择代理商类型")
            return true
        }
        if (findViewById<EditText>(R.id.et_agent_name).run { getTextString().isBlank() }) {
            ToastUtil.showShort("请填写代理商姓名")
            return true
        }
        if (findViewById<EditText>(R.id.et_contact).run { getTextString().isBlank() }) {
            ToastUtil.showShort("请填写联系方式")
            return true
        }
        if (findViewById<TextView>(R.id.tv_agent_region).run { getTextString() == "请选择" }) {
            ToastUtil.showShort("请选择代理商地区")
            return true
        }
        if (findViewById<TextView>(R.id.tv_agent_source).run { getTextString() == "请选择" }) {
            ToastUtil.showShort("请选择代理商来源")
            return true
        }
        // The free-text source is required only when the source picker is set to "其他".
        if (findViewById<TextView>(R.id.tv_agent_source).run { getTextString() == "其他" }) {
            if (findViewById<EditText>(R.id.et_source).run { getTextString().isBlank() }) {
                ToastUtil.showShort("请填写代理商来源")
                return true
            }
        }
        return false
    }

    private fun showPickerView() {
        //弹出选择器
        val pvOptions =
            mActivity.showOptionsPicker { options1: Int, option2: Int, options3: Int ->
                //返回的分别是三个级别的选中位置
                val tx =
                    options1Items[options1].pickerViewText + "—" +
                            options2Items[options1][option2]
                findViewById<TextView>(R.id.tv_agent_region).text = tx
                province_id = index1Items[options1].name_id
                city_id = index2Items[options1][option2]
                // All three ids are indexed by the picker positions, and county_id uses options3.
                county_id = index3Items[options1][option2][options3]
                Logger.e("省市区$province_id,$city_id,$county_id")
            }
        pvOptions.setSelectOptions(0, 0, 0)
        // Only two levels of lists are supplied, and the third is passed as null.
        pvOptions.setPicker(
            options1Items as List<Any>,
            options2Items as MutableList<MutableList<String>>?,
            null
        )
        pvOptions.show()
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_add_agent_customer
    }
}
