/*
 * Shows an agent's basic profile by reading the detail already held in the activity-scoped
 * WorkDetailViewModel instead of loading anything itself. onCreateView inflates the data-bound
 * layout and binds it to this fragment's own AgentBasicInfoViewModel. initView copies each field
 * of that shared detail into a text view.
 */
package com.ixdarix.yykywd.mvvm.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.ixdarix.yykywd.R
import com.ixdarix.yykywd.base.NewBaseFragment
import com.ixdarix.yykywd.databinding.FragmentAgentSiteBinding
import com.ixdarix.yykywd.getCommonTime
import com.ixdarix.yykywd.getFragmentViewModel
import com.ixdarix.yykywd.getViewModel
import com.ixdarix.yykywd.mvvm.view_model.AgentBasicInfoViewModel
import com.ixdarix.yykywd.mvvm.view_model.WorkDetailViewModel
import kotlinx.android.synthetic.main.fragment_agent_site.*

class AgentBasicInfoFragment : NewBaseFragment() {

    // Created lazily, so the view model is obtained on first use inside onCreateView.
    private val viewModel by lazy { getFragmentViewModel(this, AgentBasicInfoViewModel::class.java) }

    companion object {
        /**
         * The id goes into the arguments bundle, which the framework restores when it recreates
         * the fragment.
         */
        fun newInstance(id:Int):AgentBasicInfoFragment{
            val bundle = Bundle()
            bundle.apply {
                putInt("id",id)
            }
            val fragment = AgentBasicInfoFragment()
            fragment.arguments = bundle
            return fragment
        }
    }

    /**
     * Fills the page from the detail that WorkDetail1Activity has already loaded.
     */
    override fun initView() {
        // If agentDetail1 has no value yet or its data is null, run is skipped and every view
        // keeps its layout default.
        getViewModel(requireActivity(), WorkDetailViewModel::class.java).agentDetail1.value?.data?.run {
            tv_agent_name.text = agentname
            // Only ptype 1 shows "个人" (personal); every other value, including 0, shows "公司"
            // (company).
            tv_agent_type.text = if (ptype == 1) "个人" else "公司"
            tv_contact.text = phone
            tv_agent_region.text = area
            tv_agent_describe.text = desc
            tv_founder.text = addname
            tv_create_time.text = create_time.getCommonTime()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val dataBinding = DataBindingUtil.inflate<FragmentAgentSiteBinding>(inflater, R.layout.fragment_agent_site,container,false).apply {
            viewModel = this@AgentBasicInfoFragment.viewModel
            // Setting the lifecycle owner lets LiveData expressions in the layout refresh while
            // this fragment is active.
            lifecycleOwner = this@AgentBasicInfoFragment
        }
        return dataBinding.root
    }
}
