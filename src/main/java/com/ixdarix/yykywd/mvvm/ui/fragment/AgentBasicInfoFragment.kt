package com.ixdarix.yykywd.mvvm.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.ixdarix.yykywd.R
import com.ixdarix.yykywd.base.NewBaseFragment
import com.ixdarix.yykywd.databinding.FragmentAgentSiteBinding
import com.ixdarix.yykywd.getFragmentViewModel
import com.ixdarix.yykywd.mvvm.view_model.AgentBasicInfoViewModel

/**
 * Hosts the agent basic-info screen: the view model is bound into the inflated layout and this
 * fragment acts as its lifecycle owner.
 */
class AgentBasicInfoFragment : NewBaseFragment() {

    private val viewModel by lazy { getFragmentViewModel(this, AgentBasicInfoViewModel::class.java) }

    companion object {
        /**
         * The id is stored under the key "id" in the arguments bundle, so it survives the fragment
         * being recreated by the system.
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

    override fun initView() {
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val dataBinding = DataBindingUtil.inflate<FragmentAgentSiteBinding>(inflater, R.layout.fragment_agent_site,container,false).apply {
            viewModel = this@AgentBasicInfoFragment.viewModel
            // Without a lifecycle owner, LiveData bound in the layout would never push updates to
            // the views.
            lifecycleOwner = this@AgentBasicInfoFragment
        }
        return dataBinding.root
    }
}
