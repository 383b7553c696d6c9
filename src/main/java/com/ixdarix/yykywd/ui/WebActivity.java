package com.ixdarix.yykywd.ui;

import com.ixdarix.yykywd.base.BaseWebActivity;

/**
 * Shows the H5 page of the "url" extra under the "title" extra.
 */
public class WebActivity extends BaseWebActivity {

    @Override
    public void initView() {
        setBackArrow();
        String title = getIntent().getStringExtra("title");
        // A missing "title" extra gives an empty title rather than null.
        setTitle(title == null ? "" : title);
    }

    @Override
    public String getUrl() {
        // Null when the intent has no "url" extra.
        return getIntent().getStringExtra("url");
    }
}
