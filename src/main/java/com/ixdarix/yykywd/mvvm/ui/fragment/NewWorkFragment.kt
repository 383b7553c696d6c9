/*
 * Builds the work tab. It shows two counters from NewWorkViewModel and a set of entries that open
 * other screens. initView creates the view model. initData, and every return to visibility, call
 * loadWorkNum. setListener observes workNum and writes the counts into their views. Entries that
 * open the same activity pass a different string tag. The four customer entries are first checked
 * with whetherHavePermission.
 */
package com.ixdarix.yykywd.mvvm.ui.fragment

import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Observer
import com.ixdarix.yykywd.R
import com.ixdarix.yykywd.base.BaseFragment
import com.ixdarix.yykywd.getFragmentViewModel
import com.ixdarix.yykywd.mvvm.entity.WorkNumBean
import com.ixdarix.yykywd.mvvm.ui.AddCustomerActivity
import com.ixdarix.yykywd.mvvm.ui.MarketingMaterialActivity
import com.ixdarix.yykywd.mvvm.view_model.NewWorkViewModel
import com.ixdarix.yykywd.util.ToAnotherActivity
import com.ixdarix.yykywd.whetherHavePermission

class NewWorkFragment : BaseFragment(){

    /**
     * This is lateinit. setListener, initData and interfaceIsVisible all touch it, so initView
     * must have run before them, or Kotlin throws UninitializedPropertyAccessException.
     */
    private lateinit var viewmodel: NewWorkViewModel

    override fun getLayoutId(): Int = R.layout.fragment_new_work

    override fun initView() {
        viewmodel = getFragmentViewModel(this, NewWorkViewModel::class.java)

    }

    override fun initData() {
        viewmodel.loadWorkNum()
    }

    override fun setListener() {
        super.setListener()
        // The fragment is the lifecycle owner, so counts update only while it is active. A null
        // value would throw at bean!!.
        viewmodel.workNum.observe(this, object : Observer<WorkNumBean?>{
            override fun onChanged(bean: WorkNumBean?) {
                val data = bean!!.data
                // getmoneyokcount and hoscount are Ints shown as plain text.
                view!!.findViewById<TextView>(R.id.tv_return_money_num).text = data.getmoneyokcount.toString()
                view!!.findViewById<TextView>(R.id.tv_install_hospital_num).text = data.hoscount.toString()
            }
        })
        view!!.findViewById<ConstraintLayout>(R.id.cl_returned_money).setOnClickListener(object : View.OnClickListener{
            override fun onClick(v: View?) {
                // This and the next entry open the same activity, telling it apart only by the tag
                // string.
                ToAnotherActivity.toReturnMoneyActivity(requireActivity(),"from_return_money_agent")
            }
        })
        view!!.findViewById<ConstraintLayout>(R.id.cl_install_hospital).setOnClickListener(object :View.OnClickListener{
            override fun onClick(v: View?) {
                ToAnotherActivity.toReturnMoneyActivity(requireActivity(),"from_install_hospital")
            }
        })
        view!!.findViewById<ConstraintLayout>(R.id.cl_meeting_invitation).setOnClickListener(object :View.OnClickListener{
            override fun onClick(v: View?) {
                ToAnotherActivity.toMeetingInvitationActivity(requireActivity(),"from_work")
            }
        })
        view!!.findViewById<ConstraintLayout>(R.id.cl_market_material).setOnClickListener(object : View.OnClickListener{
            override fun onClick(v: View?) {
                ToAnotherActivity.toCommonActivity(requireActivity(), MarketingMaterialActivity::class.java)
            }
        })
        view!!.findViewById<ConstraintLayout>(R.id.cl_add_customer).setOnClickListener(object :View.OnClickListener{
            override fun onClick(v: View?) {
                // When whetherHavePermission returns true, the click is dropped. The same check
                // guards all four customer entries below.
                if (whetherHavePermission()) return
                ToAnotherActivity.toCommonActivity(requireActivity(),AddCustomerActivity::class.java)
            }
        })
        view!!.findViewById<ConstraintLayout>(R.id.cl_potential_customer).setOnClickListener(object :View.OnClickListener{
            override fun onClick(v: View?) {
                if (whetherHavePermission()) return
                // Potential customers, c_customer and sign_contract share one activity, and the
                // tag selects the list.
                ToAnotherActivity.toPotentialCustomerActivity(requireActivity(),"potential_customer")
            }
        })
        view!!.findViewById<ConstraintLayout>(R.id.cl_c_customer).setOnClickListener(object :View.OnClickListener{
            override fun onClick(v: View?) {
                if (whetherHavePermission()) return
                ToAnotherActivity.toPotentialCustomerActivity(requireActivity(),"c_customer")
            }
        })
        view!!.findViewById<ConstraintLayout>(R.id.cl_sign_contract).setOnClickListener(object :View.OnClickListener{
            override fun onClick(v: View?) {
                if (whetherHavePermission()) return
                ToAnotherActivity.toPotentialCustomerActivity(requireActivity(),"sign_contract")
            }
        })
    }

    override fun interfaceIsVisible() {
        super.interfaceIsVisible()
        // Reloading here refreshes the counters each time the tab is shown again, on top of the
        // initial load in initData.
        viewmodel.loadWorkNum()
    }

    companion object {
        const val TAG = "NewWorkFragment"
    }

}
