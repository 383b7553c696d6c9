/*
 * Page 0 is built from data.getData().getKid(), and page n from 1 up is built from the pact id of
 * entry n − 1 of data.getInfo(). The titles alone set the page count, so they need one more entry
 * than getInfo() has: with three titles, page 2 reads getInfo().get(1).
 */
package com.ixdarix.yykywd.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.ixdarix.yykywd.mvvm.entity.AgentDetail1Bean;
import com.ixdarix.yykywd.mvvm.ui.fragment.AgentBasicInfoFragment;
import com.ixdarix.yykywd.mvvm.ui.fragment.AgentSiteFragment;

import java.util.List;

/**
 * Pages of the agent contract detail: the agent's basic information, then one page per site.
 */
public class MyPagerAdapter extends FragmentStatePagerAdapter {
    private final List<String> titles;
    private final AgentDetail1Bean data;

    public MyPagerAdapter(FragmentActivity activity, String type, List<String> titles, AgentDetail1Bean data) {
        // With this behaviour only the page on screen is resumed, and the others stop at started.
        super(activity.getSupportFragmentManager(), BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.titles = titles;
        this.data = data;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        if (position == 0) {
            return AgentBasicInfoFragment.Companion.newInstance(data.getData().getKid());
        }
        return AgentSiteFragment.Companion.newInstance(data.getInfo().get(position - 1).getPact_id());
    }

    @Override
    public int getCount() {
        return titles.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles.get(position);
    }
}
