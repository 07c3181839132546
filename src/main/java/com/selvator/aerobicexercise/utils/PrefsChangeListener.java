/*
 * Logs the key of each change to the helper's preference file through Logger, one debug line per
 * change.
 */
package com.selvator.aerobicexercise.utils;

import android.content.SharedPreferences;

class PrefsChangeListener implements SharedPreferences.OnSharedPreferenceChangeListener {

    final PrefsHelper helper;

    PrefsChangeListener(PrefsHelper helper) {
        this.helper = helper;
    }

    @Override
    public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
        Logger.debug("SharePreference KEY : " + "'" + key + "' changed.");

    }

}
