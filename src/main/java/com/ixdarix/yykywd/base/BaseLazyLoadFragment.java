package com.ixdarix.yykywd.base;

import android.view.View;

import androidx.fragment.app.Fragment;

/**
 * Keeps the fragment's root view and reports when the fragment, once its view exists, becomes
 * visible to the user or stops being so (as a ViewPager page).
 */
public abstract class BaseLazyLoadFragment extends Fragment {
    protected View rootView;
    private boolean isFragmentVisible;

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Before rootView is set, the hint is neither acted on nor stored. A page that is already
        // visible at that point gets no callback until its visibility changes.
        if (rootView != null && isVisibleToUser != isFragmentVisible) {
            isFragmentVisible = isVisibleToUser;
            onFragmentVisibleChange(isVisibleToUser);
        }
    }

    protected void onFragmentVisibleChange(boolean isVisible) {
    }
}
