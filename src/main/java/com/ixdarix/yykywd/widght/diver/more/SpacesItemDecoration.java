package com.ixdarix.yykywd.widght.diver.more;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Leaves a horizontal and a vertical space (px) around the items of an image grid.
 */
public class SpacesItemDecoration extends RecyclerView.ItemDecoration {
    private final int horizontal;
    private final int vertical;

    public SpacesItemDecoration(int horizontal, int vertical) {
        this.horizontal = horizontal;
        this.vertical = vertical;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        // Space goes only on the right and bottom of each item, so the first column and first row
        // sit flush against the list's edges.
        outRect.set(0, 0, horizontal, vertical);
    }
}
