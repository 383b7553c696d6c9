/*
 * Shows one agency site of an agent. It picks, from the detail in the activity-scoped
 * WorkDetailViewModel, the entry whose pact_id equals this fragment's "id" argument. The contract
 * and full-payment image buttons open an image viewer with lists of picture paths. The
 * full-payment block is revealed when info2 has an order code. The refund block is revealed when
 * info3 exists, and its apply and affirm pictures feed two ImageViewAdapter lists. The layout
 * itself is bound to a separate AgentSiteViewModel in onCreateView.
 */
package com.ixdarix.yykywd.mvvm.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.ixdarix.yykywd.R
import com.ixdarix.yykywd.base.NewBaseFragment
import com.ixdarix.yykywd.databinding.FragmentProxySiteBinding
import com.ixdarix.yykywd.getContractType
import com.ixdarix.yykywd.getFragmentViewModel
import com.ixdarix.yykywd.getViewModel
import com.ixdarix.yykywd.mvvm.adapter.ImageViewAdapter
import com.ixdarix.yykywd.mvvm.view_model.AgentSiteViewModel
import com.ixdarix.yykywd.mvvm.view_model.WorkDetailViewModel
import com.ixdarix.yykywd.stringToList
import com.ixdarix.yykywd.util.ToAnotherActivity
import kotlinx.android.synthetic.main.fragment_proxy_site.*

class AgentSiteFragment : NewBaseFragment() {

    private val viewModel by lazy { getFragmentViewModel(this, AgentSiteViewModel::class.java) }

    companion object {
        /**
         * The id stored here is the pact_id that initView searches for among the loaded sites.
         */
        fun newInstance(id:Int):AgentSiteFragment{
            val bundle = Bundle()
            bundle.apply {
                putInt("id",id)
            }
            val fragment = AgentSiteFragment()
            fragment.arguments = bundle
            return fragment
        }
    }

    /**
     * Fills the page from the site whose pact_id is the "id" argument, in the detail that
     * WorkDetail1Activity has already loaded. The full-payment and refund blocks show only when
     * the site has them.
     */
    override fun initView() {
        // find returns the first entry whose pact_id matches, or null. If no entry matches,
        // nothing is filled. A bundle without the key makes getInt return 0.
        getViewModel(requireActivity(), WorkDetailViewModel::class.java).agentDetail1.value?.info
            ?.find { it.pact_id == arguments?.getInt("id") }?.run {
                tv_agent_site_name.text = agency_name
                tv_agent_site_type.text = status
                tv_status.text = status
                tv_agent_price.text = agency_money.toString()
                tv_already.text = already_money.toString()
                tv_refund.text = tk_money.toString()
                tv_still_need.text = rxhk_money.toString()
                tv_contact_type.text = getContractType(info1.flag)
                tv_contact_num.text = info1.order_code
                tv_contract_img.setOnClickListener {
                    // Only info1 pictures with type 1 are passed. For example, pictures of types
                    // 1, 2 and 1 give two paths. The filtered list is wrapped in an ArrayList for
                    // the activity call.
                    ToAnotherActivity.toContractImgActivity(requireActivity(), ArrayList(info1.pic.filter { it.type == 1 }.map { it.path }))
                }
                // This block is only ever made visible here. When order_code_1 is empty, the
                // layout's own visibility stays in effect.
                if (info2.order_code_1.isNotEmpty()) {
                    cl_all_contract.visibility = View.VISIBLE
                    tv_all_contact_type.text = getContractType(info2.flag)
                    tv_all_contact_num.text = info2.order_code_1
                    tv_all_contract_img.setOnClickListener {
                        // Unlike info1, every info2 picture is passed, with no type filter.
                        ToAnotherActivity.toContractImgActivity(requireActivity(), ArrayList(info2.pic.map { it.path }))
                    }
                }
                // info3 is nullable. A site without refund data leaves the refund section as the
                // layout defines it.
                info3?.let {
                    cl_refund.visibility = View.VISIBLE
                    // stringToList turns the stored picture string into a list. Each refund
                    // recycler gets its own mutable copy for the adapter.
                    rv_refund_apply_form.adapter = ImageViewAdapter(requireActivity(), R.layout.item_iv, stringToList(it.apply_pic).toMutableList())
                    rv_refund_confirmation.adapter = ImageViewAdapter(requireActivity(), R.layout.item_iv, stringToList(it.affirm_pic).toMutableList())
                    tv_refund_reason.text = it.cause
                    tv_refund_remark.text = it.remark
                }
            }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // This uses the same binding pattern as the basic-info page, only with the site layout and
        // view model.
        val dataBinding = DataBindingUtil.inflate<FragmentProxySiteBinding>(inflater, R.layout.fragment_proxy_site, container, false).apply {
            viewModel = this@AgentSiteFragment.viewModel
            lifecycleOwner = this@AgentSiteFragment
        }
        return dataBinding.root
    }
}
