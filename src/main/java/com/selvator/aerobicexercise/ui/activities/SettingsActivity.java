package com.selvator.aerobicexercise.ui.activities;

import android.os.Bundle;
import android.support.v7.a.u;

import com.selvator.aerobicexercise.ui.settings.SettingsFragment;

public class SettingsActivity extends u {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState == null) {
            f().beginTransaction().replace(android.R.id.content, new SettingsFragment()).commit();
        }
    }
}
