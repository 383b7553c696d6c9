/*
 * Builds the home tab. It asks NewHomeViewModel to load departments, and each time the result
 * arrives it rebuilds a tab pager with one BusinessFragment per department. It also shows the
 * user's name, department and level from top-level values. initView must run before initData,
 * because viewModel is lateinit. Each time the page becomes visible, it posts RefreshHomeData on
 * EventBus for any subscriber.
 */
package com.ixdarix.yykywd.mvvm.ui.fragment

import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.viewpager.widget.ViewPager
import com.androidkun.xtablayout.XTabLayout
import com.ixdarix.yykywd.R
import com.ixdarix.yykywd.adapter.CommonTabPagerAdapter
import com.ixdarix.yykywd.base.BaseFragment
import com.ixdarix.yykywd.department
import com.ixdarix.yykywd.getFragmentViewModel
import com.ixdarix.yykywd.level
import com.ixdarix.yykywd.mvvm.entity.HomeBean
import com.ixdarix.yykywd.mvvm.event.RefreshHomeData
import com.ixdarix.yykywd.mvvm.view_model.NewHomeViewModel
import com.ixdarix.yykywd.name
import org.greenrobot.eventbus.EventBus

class NewHomeFragment : BaseFragment(){

    private lateinit var viewModel: NewHomeViewModel

    override fun getLayoutId(): Int = R.layout.fragment_new_home

    override fun initView() {
        viewModel = getFragmentViewModel(this, NewHomeViewModel::class.java)
        viewModel.departments.observe(this, object : Observer<HomeBean>{
            override fun onChanged(bean: HomeBean?) {
                // The page count comes from viewModel.business, but each page reads
                // bean.data.department[i]. That list therefore needs at least business.size
                // entries.
                val pageAdapter = CommonTabPagerAdapter(childFragmentManager,viewModel.business.size,viewModel.business,activity)
                pageAdapter.setListener(object : CommonTabPagerAdapter.TabPagerListener{
                    // Pages are created on demand by index. A null bean would throw at the !!
                    // here.
                    override fun getFragment(i: Int): BusinessFragment {
                            return BusinessFragment.newInstance(bean!!.data.department[i].id)
                    }
                })
                // Every emission installs a fresh adapter, replacing the previous pages.
                view!!.findViewById<ViewPager>(R.id.vp).adapter = pageAdapter
                view!!.findViewById<XTabLayout>(R.id.x_tabLayout).setupWithViewPager(
                    view!!.findViewById(R.id.vp)
                )
                view!!.findViewById<TextView>(R.id.tv_name).text = name
                view!!.findViewById<TextView>(R.id.tv_position).text = "$department | $level"
            }
        })
    }

    override fun initData() {
       viewModel.loadDepartments()
    }

    override fun interfaceIsVisible() {
        super.interfaceIsVisible()
        // This is posted on every visibility change, not only the first one.
        EventBus.getDefault().post(RefreshHomeData())
    }

    companion object {
        const val TAG = "NewHomeFragment"
    }
}
