package com.ixdarix.yykywd.adapter;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.List;

/**
 * Pager of count tabs titled by the given list; the listener makes the fragment of each tab. A
 * page that leaves the pager is destroyed and comes back as a new fragment.
 */
public class CommonTabPagerAdapter extends FragmentStatePagerAdapter {
    private final int count;
    private final List<String> titles;
    /**
     * This must be set before the pager asks for its first page, because getItem calls it without
     * a null check.
     */
    private TabPagerListener listener;

    public interface TabPagerListener {
        Fragment getFragment(int position);
    }

    /**
     * count, not titles.size(), sets the number of pages, so titles needs at least count entries
     * for getPageTitle.
     */
    public CommonTabPagerAdapter(FragmentManager fm, int count, List<String> titles, Context context) {
        super(fm);
        this.count = count;
        this.titles = titles;
    }

    public void setListener(TabPagerListener listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        // The pager calls this again whenever a destroyed page is rebuilt, so it should return a
        // new fragment each time.
        return listener.getFragment(position);
    }

    @Override
    public int getCount() {
        return count;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles.get(position);
    }
}
