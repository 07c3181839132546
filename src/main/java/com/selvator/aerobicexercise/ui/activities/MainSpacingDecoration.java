/*
 * Computes each grid cell's offsets from its column (position modulo spanCount), so every column
 * gets the same total horizontal space and rows are separated by spacing.
 */
package com.selvator.aerobicexercise.ui.activities;

import android.content.Context;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;

/**
 * Even spacing around the cards of a grid; with includeEdge the outer edges are spaced too.
 */
public class MainSpacingDecoration extends RecyclerView.ItemDecoration {

    private final int spanCount;

    private final int spacing;

    private final boolean includeEdge;

    public MainSpacingDecoration(Context context, int spanCount, int spacing, boolean includeEdge) {
        this.spanCount = spanCount;
        this.spacing = spacing;
        this.includeEdge = includeEdge;
    }

    @Override
    public void getItemOffsets(Rect outRect, int position) {
        int column = position % spanCount;
        if (includeEdge) {
            // With edges, spacing 10 and 2 columns: column 0 gets left 10 and right 5, column 1
            // gets left 5 and right 10, so every gap between cards is 10.
            outRect.left = spacing - column * spacing / spanCount;
            outRect.right = (column + 1) * spacing / spanCount;
            if (position < spanCount) {
                outRect.top = spacing;
            }
            outRect.bottom = spacing;
        } else {
            // Without edges, the outer sides get 0; with 2 columns and spacing 10, column 0 gets
            // right 5 and column 1 gets left 5.
            outRect.left = column * spacing / spanCount;
            outRect.right = spacing - (column + 1) * spacing / spanCount;
            if (position >= spanCount) {
                outRect.top = spacing;
            }
        }
    }
}
