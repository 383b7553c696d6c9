/*
 * Cancels the ViewPager's sliding, so pages change in place and fade by their distance from the
 * centre.
 */
package com.ixdarix.yykywd.ui.customer;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

public class NoSlidingPageTransformer implements ViewPager.PageTransformer {
    @Override
    public void transformPage(View page, float position) {
        int width = page.getWidth();
        if (position <= -1) {
            page.setTranslationX(0);
        } else if (position < 1) {
            // Width 1080 at position 0.5 gives translationX -540, which cancels the scroll, and
            // alpha 0.5.
            page.setTranslationX(-width * position);
            page.setAlpha(1 - Math.abs(position));
        } else {
            page.setTranslationX(0);
        }
    }
}
