/*
 * Drives the settings screen through Robolectric, reaching it the way a user does: the home menu
 * fires an intent, the test reads that recorded intent and builds the settings activity from it.
 * The helpers click, openPicker and pickTime act on a preference row, then let the main looper run
 * so that dialogs and toasts appear before the asserts. The tests cover the About page, the
 * contact, rate and share intents, the toast shown when no store is installed, and the
 * notification switch that disables the time row and is saved. They also cover the time picker,
 * whose choice is stored in the "video_sp" preferences and scheduled as a daily AlarmReceiver
 * alarm, and the back arrow on the nested notifications screen.
 */
package com.selvator.aerobicexercise;

import static com.selvator.aerobicexercise.AppTestSupport.alarms;
import static com.selvator.aerobicexercise.AppTestSupport.app;
import static com.selvator.aerobicexercise.AppTestSupport.assertDailyAt;
import static com.selvator.aerobicexercise.AppTestSupport.nextStartedActivity;
import static com.selvator.aerobicexercise.AppTestSupport.startHome;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.Dialog;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.preference.Preference;
import android.preference.PreferenceManager;
import android.preference.PreferenceScreen;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toolbar;

import com.selvator.aerobicexercise.recievers.AlarmReceiver;
import com.selvator.aerobicexercise.ui.activities.AboutActivity;
import com.selvator.aerobicexercise.ui.activities.SettingsActivity;
import com.selvator.aerobicexercise.ui.settings.SettingsFragment;
import com.selvator.aerobicexercise.utils.PrefsHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.Calendar;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    /** Opens settings from the home menu, as the user does after the first run. */
    static SettingsFragment openSettings() {
        // Robolectric records the intent instead of launching it, so nextStartedActivity returns
        // it and the activity is built by hand on the next lines.
        shadowOf(startHome()).clickMenuItem(R.id.action_settings);
        Intent open = nextStartedActivity();
        assertEquals(SettingsActivity.class.getName(), open.getComponent().getClassName());
        Activity settings = Robolectric.buildActivity(SettingsActivity.class, open).setup().get();
        // The fragment must sit in android.R.id.content; if it sits in another container this
        // returns null and the first findPreference call throws NullPointerException.
        return (SettingsFragment) settings.getFragmentManager().findFragmentById(android.R.id.content);
    }

    /**
     * The key argument is a string resource whose text is the preference key; idling the looper
     * afterwards runs work the click posted, such as showing a dialog or a toast.
     */
    static Preference click(SettingsFragment settings, int key) {
        Preference row = settings.findPreference(settings.getString(key));
        row.performClick(settings.getPreferenceScreen());
        ShadowLooper.idleMainLooper();
        return row;
    }

    static TimePickerDialog openPicker(SettingsFragment settings) {
        click(settings, R.string.pref_notify_time);
        // Only the last dialog shown is returned, and the cast throws ClassCastException if the
        // time row opens any other kind of dialog.
        return (TimePickerDialog) ShadowDialog.getLatestDialog();
    }

    static void pickTime(TimePickerDialog picker, int hour, int minute) {
        // The picker is set before the positive button is clicked, so the dialog's time-set
        // callback receives these values; the button exists because openPicker has already shown
        // the dialog.
        picker.updateTime(hour, minute);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    @Test
    public void aboutShowsVersionAndCopyright() {
        click(openSettings(), R.string.pref_about);
        Intent open = nextStartedActivity();
        assertEquals(AboutActivity.class.getName(), open.getComponent().getClassName());
        Activity about = Robolectric.buildActivity(AboutActivity.class, open).setup().get();
        assertEquals("Version 1.0", ((TextView) about.findViewById(R.id.version)).getText().toString());
        assertEquals("© 2016-" + Calendar.getInstance().get(Calendar.YEAR) + " Selvator",
                ((TextView) about.findViewById(R.id.copyright)).getText().toString());
    }

    @Test
    public void contactRateAndShareSendTheirIntents() {
        SettingsFragment settings = openSettings();
        click(settings, R.string.pref_contact);
        // Contact and share go through a chooser whose EXTRA_INTENT wraps the real intent, while
        // rate starts the market intent directly.
        Intent chooser = nextStartedActivity();
        assertEquals("Send Feedback", chooser.getStringExtra(Intent.EXTRA_TITLE));
        Intent mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("mailto", mail.getData().getScheme());
        assertEquals("Aerobic Exercise Feedback", mail.getStringExtra(Intent.EXTRA_SUBJECT));

        click(settings, R.string.pref_rate);
        Intent rate = nextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, rate.getAction());
        assertEquals("market://details?id=com.selvator.aerobicexercise", rate.getDataString());

        click(settings, R.string.pref_share);
        chooser = nextStartedActivity();
        assertEquals("Share via", chooser.getStringExtra(Intent.EXTRA_TITLE));
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains("Aerobic Exercise"));
    }

    @Test
    public void rateWithoutAStoreShowsAMessage() {
        SettingsFragment settings = openSettings();
        // With activity checking on, Robolectric's startActivity throws ActivityNotFoundException
        // when nothing resolves the intent, so the market link fails and the app must answer with
        // its toast.
        shadowOf(app()).checkActivities(true);
        click(settings, R.string.pref_rate);
        assertEquals("No app store found.", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void notifyCheckBoxDisablesAndEnablesTheTimeRow() {
        SettingsFragment settings = openSettings();
        // The same Preference object is checked after each click, so the enabled state has to
        // change on that row in place.
        Preference time = settings.findPreference(settings.getString(R.string.pref_notify_time));
        assertTrue(time.isEnabled());

        click(settings, R.string.pref_notify_enable);
        assertFalse(time.isEnabled());
        assertEquals("Notifications Disabled.", ShadowToast.getTextOfLatestToast());
        // A second settings activity built from scratch proves that the disabled state comes back
        // from storage and is not only held by the first fragment.
        Activity reopened = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        SettingsFragment again = (SettingsFragment) reopened.getFragmentManager().findFragmentById(android.R.id.content);
        assertFalse(again.findPreference(again.getString(R.string.pref_notify_time)).isEnabled());

        click(settings, R.string.pref_notify_enable);
        assertTrue(time.isEnabled());
        assertEquals("Notifications Enabled.", ShadowToast.getTextOfLatestToast());
        // The default of false means a true result can only come from a stored value.
        assertTrue(PreferenceManager.getDefaultSharedPreferences(app())
                .getBoolean(app().getString(R.string.pref_notify_enable), false));
    }

    @Test
    public void timePickerOpensAtTheStoredTimeThenStoresAndSchedulesTheChosenOne() {
        SettingsFragment settings = openSettings();
        ShadowAlarmManager alarms = alarms(settings.getActivity());
        // Clearing the list leaves only the alarm that the picker schedules for
        // getNextScheduledAlarm to return.
        alarms.getScheduledAlarms().clear();
        Calendar soon = Calendar.getInstance();
        // Two minutes ahead keeps the chosen time in the future; for example, 10:59 becomes 11:01,
        // and just before midnight it wraps to 0:01.
        soon.add(Calendar.MINUTE, 2);

        TimePickerDialog picker = openPicker(settings);
        assertEquals(6, shadowOf(picker).getHourOfDay());
        assertEquals(0, shadowOf(picker).getMinute());
        pickTime(picker, soon.get(Calendar.HOUR_OF_DAY), soon.get(Calendar.MINUTE));
        // The picker's time goes to the "video_sp" file under AlarmPrefKeys names, not to the
        // default preferences that the switch writes.
        PrefsHelper prefs = new PrefsHelper(app(), "video_sp");
        assertEquals(soon.get(Calendar.HOUR_OF_DAY), prefs.getInt(AlarmPrefKeys.ALARM_HOUR));
        assertEquals(soon.get(Calendar.MINUTE), prefs.getInt(AlarmPrefKeys.ALARM_MINUTE));
        ShadowAlarmManager.ScheduledAlarm alarm = alarms.getNextScheduledAlarm();
        assertDailyAt(alarm, soon.get(Calendar.HOUR_OF_DAY), soon.get(Calendar.MINUTE));
        assertEquals(AlarmReceiver.class.getName(), shadowOf(alarm.operation).getSavedIntent().getComponent().getClassName());
        // Hour and minute are joined without zero padding, so 9 and 5 appear as "9:5".
        assertEquals(app().getString(R.string.alarm_time_Set) + " " + soon.get(Calendar.HOUR_OF_DAY) + ":"
                + soon.get(Calendar.MINUTE) + " daily.", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aTimeThatHasPassedTodayStartsTomorrow() {
        SettingsFragment settings = openSettings();
        ShadowAlarmManager alarms = alarms(settings.getActivity());
        alarms.getScheduledAlarms().clear();
        Calendar now = Calendar.getInstance();

        // The current minute has already begun, so the chosen time counts as passed; at 14:30:20,
        // picking 14:30 must give tomorrow's 14:30, about 23 h 59 m away, which exceeds the
        // 23-hour bound.
        pickTime(openPicker(settings), now.get(Calendar.HOUR_OF_DAY), now.get(Calendar.MINUTE));
        ShadowAlarmManager.ScheduledAlarm alarm = alarms.getNextScheduledAlarm();
        assertDailyAt(alarm, now.get(Calendar.HOUR_OF_DAY), now.get(Calendar.MINUTE));
        assertTrue(alarm.getTriggerAtMs() > System.currentTimeMillis() + AlarmManager.INTERVAL_HOUR * 23);
    }

    @Test
    public void nestedScreenBackArrowClosesIt() {
        SettingsFragment settings = openSettings();
        // This nested screen is found by a literal key rather than by a string resource.
        PreferenceScreen nested = (PreferenceScreen) settings.findPreference("pref_notifications");
        nested.performClick(settings.getPreferenceScreen());
        // A nested PreferenceScreen shows its rows in a Dialog of its own, which the back arrow
        // has to dismiss.
        Dialog dialog = nested.getDialog();
        assertTrue(dialog.isShowing());

        ListView rows = dialog.findViewById(android.R.id.list);
        // Row 0 of the nested list must be the Toolbar, or the cast throws; passing a null
        // convertView makes the adapter build the row anew.
        Toolbar toolbar = (Toolbar) rows.getAdapter().getView(0, null, rows);
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            // Every ImageButton child is clicked, and the navigation (back) button is one of them.
            if (toolbar.getChildAt(i) instanceof ImageButton) {
                toolbar.getChildAt(i).performClick();
            }
        }
        assertFalse(dialog.isShowing());
    }
}
