package com.selvator.aerobicexercise.ui.activities;

import android.view.View;

import com.selvator.aerobicexercise.utils.NetworkChecker;

/**
 * Checks the network again; once connected, hides the empty layout and loads the list.
 */
class RefreshClickListener implements View.OnClickListener {

    final MainActivity activity;

    RefreshClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Stored on the activity so its own code sees the new state. While still offline, the
        // empty layout stays.
        activity.hasNetwork = NetworkChecker.isConnected(activity);
        if (activity.hasNetwork) {
            activity.emptyLayout.setVisibility(View.GONE);
            activity.restartLoader();
        }
    }
}
