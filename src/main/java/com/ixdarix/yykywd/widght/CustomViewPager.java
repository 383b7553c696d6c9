package com.ixdarix.yykywd.widght;

import android.content.Context;
import android.util.AttributeSet;

import androidx.viewpager.widget.ViewPager;

/**
 * ViewPager of the home pages; the pages are chosen by their tabs.
 */
public class CustomViewPager extends ViewPager {

    /**
     * Both constructors only pass through to ViewPager; the second one is used when inflating from
     * XML.
     */
    public CustomViewPager(Context context) {
        super(context);
    }

    public CustomViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
