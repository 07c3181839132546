/*
 * Closes the dialog of a nested preference screen when the toolbar's navigation button is tapped.
 */
package com.selvator.aerobicexercise.widgets;

import android.preference.PreferenceScreen;
import android.view.View;

class DismissClickListener implements View.OnClickListener {

    final ToolbarPreference preference;

    DismissClickListener(ToolbarPreference preference) {
        this.preference = preference;
    }

    @Override
    public void onClick(View v) {
        // The preference's key must belong to a preference screen whose dialog exists; a
        // preference of any other type fails the cast.
        PreferenceScreen preferenceScreen = (PreferenceScreen)
                preference.getPreferenceManager()
                        .findPreference(preference.getKey());

        preferenceScreen.getDialog().dismiss();
    }
}
