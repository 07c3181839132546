/*
 * Hosts SettingsFragment as the whole content. The fragment is added only on a fresh start,
 * because after recreation the fragment manager restores the existing one.
 */
package com.selvator.aerobicexercise.ui.activities;

import android.app.Activity;
import android.os.Bundle;

import com.selvator.aerobicexercise.ui.settings.SettingsFragment;

public class SettingsActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState == null) {
            getFragmentManager().beginTransaction().replace(android.R.id.content, new SettingsFragment()).commit();
        }
    }
}
