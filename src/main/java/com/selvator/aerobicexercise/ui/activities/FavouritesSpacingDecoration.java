package com.selvator.aerobicexercise.ui.activities;

import android.content.Context;

/**
 * The favourites grid is spaced as the home grid.
 */
public class FavouritesSpacingDecoration extends MainSpacingDecoration {

    /**
     * Adds nothing. spacing is in pixels, and spanCount must be above zero.
     */
    public FavouritesSpacingDecoration(Context context, int spanCount, int spacing, boolean includeEdge) {
        super(context, spanCount, spacing, includeEdge);
    }
}
