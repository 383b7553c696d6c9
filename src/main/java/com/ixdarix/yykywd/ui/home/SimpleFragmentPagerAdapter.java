/*
 * Supplies a ViewPager with fragments and tab titles from two caller-given lists, matched by
 * index.
 */
package com.ixdarix.yykywd.ui.home;

import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

public class SimpleFragmentPagerAdapter extends FragmentPagerAdapter {
    private List<Fragment> fragments;
    private List<String> tabTitls;

    public SimpleFragmentPagerAdapter(FragmentManager fm, List<String> tabTitls, List<Fragment> fragments) {
        super(fm);
        this.tabTitls = tabTitls;
        this.fragments = fragments;
    }

    @Override
    public Fragment getItem( int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        // The page count comes from the titles list, so the fragments list must hold at least as
        // many entries; getItem with a position past its end throws IndexOutOfBoundsException.
        return tabTitls.size();
    }

    @Override
    public CharSequence getPageTitle(int position ) {
        return tabTitls.get(position);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Pages are never detached, so their fragments stay alive.
    }


}
