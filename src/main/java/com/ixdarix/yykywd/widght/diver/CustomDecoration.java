/*
 * Draws a divider under every visible row and reserves the same gap under every item. Both onDraw
 * and getItemOffsets use the drawable's intrinsic height, so the space kept always matches the
 * line drawn.
 */
package com.ixdarix.yykywd.widght.diver;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Draws the given divider drawable (its intrinsic height) below each row of a vertical list,
 * indented by the margin (px) on both sides.
 */
public class CustomDecoration extends RecyclerView.ItemDecoration {
    private final Drawable divider;
    private final int margin;

    public CustomDecoration(Context context, int orientation, int drawableRes, int margin) {
        this.divider = ContextCompat.getDrawable(context, drawableRes);
        this.margin = margin;
    }

    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        // The line is indented by the margin inside the list's left and right padding.
        int left = parent.getPaddingLeft() + margin;
        int right = parent.getWidth() - parent.getPaddingRight() - margin;
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            // Each child's divider starts at its bottom, inside the gap that getItemOffsets
            // reserved, and this includes the last row.
            int top = child.getBottom();
            divider.setBounds(left, top, right, top + divider.getIntrinsicHeight());
            divider.draw(c);
        }
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        // Every item gets the bottom offset, the last one included.
        outRect.set(0, 0, 0, divider.getIntrinsicHeight());
    }
}
