/*
 * Uses the activity_web layout; initData loads getUrl() into the fl_web container and, if
 * getBottomView() returns a view, adds it to ll_bottom.
 */
package com.ixdarix.yykywd.base;

import android.view.View;
import android.widget.LinearLayout;

import com.ixdarix.yykywd.R;
import com.just.agentweb.AgentWeb;

/**
 * Screen showing the web page of getUrl(), with the subclass's optional bottom view under it.
 */
public abstract class BaseWebActivity extends BaseActivity {
    protected AgentWeb mAgentWeb;

    @Override
    public int getLayoutId() {
        return R.layout.activity_web;
    }

    @Override
    public void initData() {
        mAgentWeb = new AgentWeb(findViewById(R.id.fl_web)).go(getUrl());
        View bottomView = getBottomView();
        // The default getBottomView() returns null, so a subclass that does not override it gets
        // no bottom view.
        if (bottomView != null) {
            ((LinearLayout) findViewById(R.id.ll_bottom)).addView(bottomView);
        }
    }

    public abstract String getUrl();

    public View getBottomView() {
        return null;
    }
}
