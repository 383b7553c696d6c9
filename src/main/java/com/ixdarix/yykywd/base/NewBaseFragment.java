/*
 * Fragment base without layout handling: onActivityCreated calls initView then setListener.
 * onHiddenChanged and onResume call interfaceIsVisible each time the fragment is shown, or resumed
 * after having been shown.
 */
package com.ixdarix.yykywd.base;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

public abstract class NewBaseFragment extends Fragment{
    /**
     * Stays false until onHiddenChanged(false), so onResume skips interfaceIsVisible for fragments
     * never toggled by hide or show.
     */
    protected Boolean isShow = false;

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initView();
        setListener();
    }

    public abstract void initView();

    public void setListener() {
    }

    /**
     * 显示隐藏监听、当隐藏或者显示状态发生改变的时候执行
     *
     * @param hidden
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            isShow = true;
            interfaceIsVisible();
        } else {
            isShow = false;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (isShow) {
            interfaceIsVisible();
        }
    }

    /**
     * 页面可见 显示
     *
     * @Description 这个方法可能会被多次调用，因为一个fragment可能被多个fragment覆盖多次显示在最前端。
     * 每次显示都会执行该方法。所以最好在页面显示的时候去获取最新的网络数据，而不是在改fragment可见的时候去重复获取
     */
    protected void interfaceIsVisible() {

    }
}
