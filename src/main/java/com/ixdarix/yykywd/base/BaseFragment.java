/*
 * Gives fragments a layout from getLayoutId that is inflated once and reused when the view is
 * recreated. The ButterKnife binding is undone in onDestroyView, and onActivityCreated calls
 * initView, initData and setListener in that order. startAct and getBundle use the same intent
 * extras as BaseActivity, but read the host activity's intent and finish the host when asked.
 * isShow follows onHiddenChanged so that interfaceIsVisible runs on each reveal and on later
 * resumes.
 */
package com.ixdarix.yykywd.base;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.Unbinder;

public abstract class BaseFragment extends BaseLazyLoadFragment {
    /**
     * Starts false and only becomes true through onHiddenChanged(false), so a fragment that is
     * never hidden or shown never gets interfaceIsVisible from onResume.
     */
    protected Boolean isShow = false;

    public static final String BUNDLE = "TAG_BUNDLE";
    public static final String LAST_ACT = "LAST_ACT";
    Unbinder unbinder;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (rootView == null) {
            rootView = inflater.inflate(getLayoutId(), container, false);
        }
        // A reused rootView may still be attached to its previous container. It is detached first
        // because a view cannot be added to two parents.
        ViewGroup parent = (ViewGroup) rootView.getParent();
        if (parent != null) {
            parent.removeView(rootView);
        }
        // Bound on every onCreateView and released in onDestroyView, so each view creation has a
        // matching unbind.
        unbinder = ButterKnife.bind(this, rootView);
        return rootView;
    }

    public abstract int getLayoutId();

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initView();
        initData();
        setListener();
    }

    public abstract void initData();

    public abstract void initView();

    public void setListener() {
    }

    /**
     * Reads the host activity's intent, not the fragment's arguments, and returns null when no
     * BUNDLE extra was passed.
     */
    protected Bundle getBundle() {
        if (getActivity().getIntent().hasExtra(BUNDLE)) {
            return getActivity().getIntent().getBundleExtra(BUNDLE);
        }
        return null;
    }

    public void startAct(Class cls) {
        startAct(cls, null);
    }

    protected void startAct(Class<?> cls, Bundle b) {
        startAct(null, cls, b);
    }

    protected void startAct(Intent i, Class<?> cls, Bundle b) {
        if (i == null) {
            i = new Intent();
        }
        if (b != null) {
            i.putExtra(BUNDLE, b);
        }
        // LAST_ACT carries this fragment's class name, not the host activity's.
        i.putExtra(LAST_ACT, this.getClass().getSimpleName());
        i.setClass(getActivity(), cls);
        startActivity(i);
    }

    /**
     * isfinish finishes the host activity, not just this fragment.
     */
    public void startAct(Class cls, boolean isfinish) {
        startAct(cls, null);
        if (isfinish) {
            getActivity().finish();

        }
    }

    public void startAct(Class cls, boolean isfinish, Bundle b) {
        startAct(null, cls, b);

        if (isfinish) {
            getActivity().finish();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    //以下编写与显示隐藏有关的方法//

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
        // Example: hide then show sets isShow true and calls interfaceIsVisible once; a later
        // pause and resume of the activity calls it again.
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
