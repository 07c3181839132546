/*
 * Shows the app's preference screen from an XML resource and turns taps on certain rows into
 * actions: opening the about screen, composing feedback mail, opening the store page, sharing a
 * link, toggling reminders and picking the reminder time. The default shared preferences are read
 * in onCreate and kept in a field, so onCreate must run before any click is handled. The
 * notify-enable flag, read with a default of true, decides whether the reminder-time row is
 * enabled, both at startup and after each toggle.
 */
package com.selvator.aerobicexercise.ui.settings;

import android.app.ActivityOptions;
import android.app.DialogFragment;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.preference.Preference;
import android.preference.PreferenceFragment;
import android.preference.PreferenceManager;
import android.preference.PreferenceScreen;
import android.widget.Toast;

import com.selvator.aerobicexercise.R;
import com.selvator.aerobicexercise.utils.VersionCheck;
import com.selvator.aerobicexercise.ui.activities.AboutActivity;

public class SettingsFragment extends PreferenceFragment {

    private SharedPreferences preferences;

    @Override
    public void onCreate(final Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        addPreferencesFromResource(R.xml.settings_preferences);

        // Kept in a field because the click handler reads the notify flag again after each toggle.
        preferences = PreferenceManager.getDefaultSharedPreferences(getActivity());

        // A missing flag counts as enabled, so on first launch the time row stays usable; only a
        // stored false greys it out.
        if (!preferences.getBoolean(getString(R.string.pref_notify_enable), true)) {
            getPreferenceScreen().findPreference(getString(R.string.pref_notify_time)).setEnabled(false);
        }

        // A fresh listener object is created here and keeps a reference to this fragment.
        preferences.registerOnSharedPreferenceChangeListener(new PreferenceChangeListener(this));
    }

    @Override
    public boolean onPreferenceTreeClick(PreferenceScreen preferenceScreen, Preference preference) {

        // The base class result is not used; this method returns false whichever row was tapped.
        super.onPreferenceTreeClick(preferenceScreen, preference);

        // Nested screens are left to the framework to open; only leaf rows are matched by key
        // below, so every leaf row needs a key for the contentEquals calls to work.
        if (!(preference instanceof PreferenceScreen)) {

            if (preference.getKey().contentEquals(getString(R.string.pref_about))) {

                Intent intent = new Intent(getActivity(), AboutActivity.class);

                // Scene transition options are passed only when the version check passes; other
                // devices get a plain activity start.
                if (VersionCheck.isJellyBeanOrLater()) {

                    startActivity(intent, ActivityOptions.makeSceneTransitionAnimation(getActivity()).toBundle());

                } else {

                    startActivity(intent);

                }

            } else if (preference.getKey().contentEquals(getString(R.string.pref_contact))) {

                sendFeedback();

            } else if (preference.getKey().contentEquals(getString(R.string.pref_rate))) {

                rateApp();

            } else if (preference.getKey().contentEquals(getString(R.string.pref_share))) {

                shareApp();

            } else if (preference.getKey().contentEquals(getString(R.string.pref_notify_enable))) {

                // The flag is read from storage rather than from the preference object, and it
                // sets both the time row state and the message shown.
                if (!preferences.getBoolean(getString(R.string.pref_notify_enable), true)) {
                    getPreferenceScreen().findPreference(getString(R.string.pref_notify_time)).setEnabled(false);
                    Toast.makeText(getActivity(), "Notifications Disabled.", Toast.LENGTH_SHORT).show();
                } else {
                    getPreferenceScreen().findPreference(getString(R.string.pref_notify_time)).setEnabled(true);
                    Toast.makeText(getActivity(), "Notifications Enabled.", Toast.LENGTH_SHORT).show();

                }

            } else if (preference.getKey().contentEquals(getString(R.string.pref_notify_time))) {
                showTimePicker();
            }
        }

        return false;
    }

    private void sendFeedback() {
        // ACTION_SENDTO with a mailto URI limits the chooser to apps that handle mail; the subject
        // is the app name followed by Feedback.
        Intent emailIntent = new Intent(Intent.ACTION_SENDTO, Uri.fromParts("mailto", "support@developer.example", null));
        emailIntent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.app_name) + " Feedback");
        startActivity(Intent.createChooser(emailIntent, "Send Feedback"));
    }


    /**
     * Opens the reminder time dialog under the tag timePicker; that dialog saves and schedules the
     * chosen time, not this fragment.
     */
    public void showTimePicker() {
        DialogFragment newFragment = new TimePickerFragment();
        newFragment.show(getFragmentManager(), "timePicker");
    }

    private void rateApp() {

        final String appPackageName = getActivity().getPackageName();
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // The market scheme needs a store app that can handle it; with none installed, a message
        // says so.
        intent.setData(Uri.parse("market://details?id=" + appPackageName));
        try {
            startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(getActivity(), "No app store found.", Toast.LENGTH_SHORT).show();
        }
    }

    private void shareApp() {

        Intent sendIntent = new Intent();
        // The link is built from the installed package name, so it always points at the store page
        // of whatever package this app runs as.
        String msg = "Try this app - " + getResources().getString(R.string.app_name) + " http://play.google.com/store/apps/details?id=" + getActivity().getPackageName();
        sendIntent.setAction(Intent.ACTION_SEND);

        sendIntent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.app_name));
        sendIntent.putExtra(Intent.EXTRA_TEXT, msg);
        sendIntent.setType("text/plain");
        // Wrapped in a chooser so the user picks the target app on each share.
        startActivity(Intent.createChooser(sendIntent, "Share via"));
    }
}
