/*
 * Receives shared preference change callbacks on behalf of the settings fragment given to its
 * constructor, which builds and registers an instance in its own onCreate.
 */
package com.selvator.aerobicexercise.ui.settings;

import android.content.SharedPreferences;

class PreferenceChangeListener implements SharedPreferences.OnSharedPreferenceChangeListener {

    final SettingsFragment settingsFragment;

    PreferenceChangeListener(SettingsFragment settingsFragment) {
        this.settingsFragment = settingsFragment;
    }

    @Override
    public void onSharedPreferenceChanged(final SharedPreferences sharedPreferences, String key) {

    }
}
