package com.ixdarix.yykywd.mvvm.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.ixdarix.yykywd.R
import com.ixdarix.yykywd.base.NewBaseFragment
import com.ixdarix.yykywd.databinding.FragmentProxySiteBinding
import com.ixdarix.yykywd.getFragmentViewModel
import com.ixdarix.yykywd.mvvm.view_model.AgentSiteViewModel

/**
 * Hosts the agent site screen and binds its view model into the proxy site layout.
 */
class AgentSiteFragment : NewBaseFragment() {

    private val viewModel by lazy { getFragmentViewModel(this, AgentSiteViewModel::class.java) }

    companion object {
        /**
         * Passing the id through arguments rather than a constructor keeps it available when the
         * framework recreates the fragment.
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

    override fun initView() {
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val dataBinding = DataBindingUtil.inflate<FragmentProxySiteBinding>(inflater, R.layout.fragment_proxy_site, container, false).apply {
            viewModel = this@AgentSiteFragment.viewModel
            // Setting the lifecycle owner lets LiveData expressions in the layout refresh while
            // this fragment is active.
            lifecycleOwner = this@AgentSiteFragment
        }
        return dataBinding.root
    }
}
