/*
 * Sets the app name as the collapsing toolbar's title at full collapse and a single space once the
 * bar leaves that state. isShow records that the name was set, so the blank is written only after
 * it.
 */
package com.selvator.aerobicexercise.ui.activities;

import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;

import com.selvator.aerobicexercise.R;

/**
 * Shows the app's name on the collapsing toolbar while the app bar is fully collapsed.
 */
class AppBarOffsetListener implements AppBarLayout.OnOffsetChangedListener {

    final MainActivity activity;

    final CollapsingToolbarLayout collapsingToolbar;

    boolean isShow = false;

    AppBarOffsetListener(MainActivity activity, CollapsingToolbarLayout collapsingToolbar) {
        this.activity = activity;
        this.collapsingToolbar = collapsingToolbar;
    }

    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        // The offset runs from 0 when expanded down to minus the scroll range; with a range of
        // 300, the sum is 0 only at offset -300.
        if (appBarLayout.getTotalScrollRange() + verticalOffset == 0) {
            collapsingToolbar.setTitle(activity.getString(R.string.app_name));
            isShow = true;
        } else if (isShow) {
            collapsingToolbar.setTitle(" ");
            isShow = false;
        }
    }
}
