/*
 * Tests the daily reminder. The first start stores 06:00 under the video_sp keys and schedules one
 * repeating wakeup alarm aimed at AlarmReceiver. The first back press asks once about the alarm
 * time. A firing alarm posts a notification unless the notification preference is off, and a boot
 * broadcast reschedules the stored time, including one picked in settings. Alarms are fired by
 * sending their pending intent directly.
 */
package com.selvator.aerobicexercise;

import static android.os.Looper.getMainLooper;
import static com.selvator.aerobicexercise.AppTestSupport.alarms;
import static com.selvator.aerobicexercise.AppTestSupport.app;
import static com.selvator.aerobicexercise.AppTestSupport.assertDailyAt;
import static com.selvator.aerobicexercise.AppTestSupport.nextStartedActivity;
import static com.selvator.aerobicexercise.AppTestSupport.startHome;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.DialogInterface;
import android.content.Intent;
import android.preference.PreferenceManager;
import android.widget.TextView;

import com.selvator.aerobicexercise.recievers.AlarmReceiver;
import com.selvator.aerobicexercise.ui.activities.MainActivity;
import com.selvator.aerobicexercise.ui.activities.SettingsActivity;
import com.selvator.aerobicexercise.ui.settings.SettingsFragment;
import com.selvator.aerobicexercise.utils.PrefsHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNotificationManager;

import java.util.Calendar;

@RunWith(RobolectricTestRunner.class)
public class ReminderTest {

    private static ShadowNotificationManager notifications() {
        return shadowOf(app().getSystemService(NotificationManager.class));
    }

    /** The alarm goes off: its intent is broadcast, and the receiver's thread gets time to post. */
    private static void fire(ShadowAlarmManager.ScheduledAlarm alarm) throws Exception {
        // Sends the alarm's pending intent as AlarmManager would, then waits up to 50 rounds of 10
        // ms real time for a notification. It returns quietly if none appears, which the test with
        // notifications off relies on.
        alarm.operation.send();
        shadowOf(getMainLooper()).idle();
        for (int i = 0; i < 50 && notifications().size() == 0; i++) {
            Thread.sleep(10);
        }
    }

    /**
     * Presses back, runs the posted work and returns the newest dialog, which the tests take to be
     * the alarm prompt.
     */
    private static AlertDialog pressBack(MainActivity home) {
        home.onBackPressed();
        shadowOf(getMainLooper()).idle();
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    /**
     * Broadcasts boot completion, as the system does after start-up, and idles so the receivers
     * run.
     */
    private static void boot() {
        app().sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
        shadowOf(getMainLooper()).idle();
    }

    @Test
    public void firstRunStoresSixOClockAndSchedulesTheDailyAlarmOnce() {
        MainActivity home = startHome();
        PrefsHelper prefs = new PrefsHelper(app(), "video_sp");
        assertEquals(6, prefs.getInt(AlarmPrefKeys.HOUR));
        assertEquals(0, prefs.getInt(AlarmPrefKeys.MINUTE));
        // getNextScheduledAlarm also removes the alarm from the shadow's list, while
        // peekNextScheduledAlarm leaves it in place.
        ShadowAlarmManager.ScheduledAlarm alarm = alarms(home).getNextScheduledAlarm();
        assertDailyAt(alarm, 6, 0);
        assertEquals(100, shadowOf(alarm.operation).getRequestCode());
        assertEquals(AlarmReceiver.class.getName(), shadowOf(alarm.operation).getSavedIntent().getComponent().getClassName());

        // The first alarm was already removed above, so any alarm found here was scheduled by the
        // second start.
        assertNull(alarms(startHome()).peekNextScheduledAlarm());
    }

    @Test
    public void firstBackPressAsksOnceAndDoNowOpensSettings() {
        MainActivity home = startHome();
        AlertDialog prompt = pressBack(home);
        assertEquals(home.getString(R.string.alarm_time_first_popup),
                ((TextView) prompt.findViewById(android.R.id.message)).getText().toString());
        // The first back press shows the prompt instead of finishing.
        assertFalse(home.isFinishing());

        prompt.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(getMainLooper()).idle();
        assertFalse(prompt.isShowing());
        assertEquals(SettingsActivity.class.getName(), nextStartedActivity().getComponent().getClassName());

        // Once the prompt has been shown, the next back press finishes the activity.
        home.onBackPressed();
        assertTrue(home.isFinishing());
    }

    @Test
    public void laterClosesThePrompt() {
        MainActivity home = startHome();
        AlertDialog prompt = pressBack(home);
        // The negative button only dismisses the prompt; no activity is started.
        prompt.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(getMainLooper()).idle();
        assertFalse(prompt.isShowing());
        assertNull(nextStartedActivity());
    }

    @Test
    public void alarmPostsTheNotificationThatOpensHome() throws Exception {
        fire(alarms(startHome()).getNextScheduledAlarm());
        assertEquals(1, notifications().size());
        Notification notification = notifications().getNotification(0);
        assertEquals(app().getString(R.string.not_title), notification.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        assertEquals(app().getString(R.string.not_msg), notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        assertEquals(R.drawable.ic_directions_run_black_24dp, notification.getSmallIcon().getResId());
        // Auto-cancel is one bit in flags, so it is tested with a mask.
        assertTrue((notification.flags & Notification.FLAG_AUTO_CANCEL) != 0);
        assertEquals(MainActivity.class.getName(),
                shadowOf(notification.contentIntent).getSavedIntent().getComponent().getClassName());
    }

    @Test
    public void alarmPostsNothingWhenNotificationsAreOff() throws Exception {
        ShadowAlarmManager.ScheduledAlarm alarm = alarms(startHome()).getNextScheduledAlarm();
        // The alarm is taken before the switch is turned off, so only the receiver sees the
        // change; commit writes synchronously, before the alarm fires.
        PreferenceManager.getDefaultSharedPreferences(app()).edit()
                .putBoolean(app().getString(R.string.pref_notify_enable), false).commit();
        fire(alarm);
        assertEquals(0, notifications().size());
    }

    @Test
    public void bootSchedulesTheStoredTimeTodayOrTomorrow() {
        PrefsHelper prefs = new PrefsHelper(app(), "video_sp");
        Calendar now = Calendar.getInstance();
        // The current minute has already begun, so the trigger must fall tomorrow at this time;
        // for example, at 14:30:20 the trigger is 14:30 the next day.
        prefs.setInt(AlarmPrefKeys.HOUR, now.get(Calendar.HOUR_OF_DAY));
        prefs.setInt(AlarmPrefKeys.MINUTE, now.get(Calendar.MINUTE));
        boot();
        ShadowAlarmManager.ScheduledAlarm alarm = alarms(app()).getNextScheduledAlarm();
        assertDailyAt(alarm, now.get(Calendar.HOUR_OF_DAY), now.get(Calendar.MINUTE));
        assertEquals(AlarmReceiver.class.getName(), shadowOf(alarm.operation).getSavedIntent().getComponent().getClassName());

        // Two minutes ahead is normally still today, for example 14:32 at 14:30, so this checks
        // the same-day case; the previous alarm was removed by getNextScheduledAlarm.
        Calendar soon = Calendar.getInstance();
        soon.add(Calendar.MINUTE, 2);
        prefs.setInt(AlarmPrefKeys.HOUR, soon.get(Calendar.HOUR_OF_DAY));
        prefs.setInt(AlarmPrefKeys.MINUTE, soon.get(Calendar.MINUTE));
        boot();
        assertDailyAt(alarms(app()).getNextScheduledAlarm(), soon.get(Calendar.HOUR_OF_DAY), soon.get(Calendar.MINUTE));
    }

    @Test
    public void timeChosenInSettingsIsTheTimeRestoredAfterBoot() {
        SettingsFragment settings = SettingsTest.openSettings();
        SettingsTest.pickTime(SettingsTest.openPicker(settings), 21, 15);
        // Clears whatever the settings screen scheduled, so the alarm checked comes from the boot
        // broadcast alone, built from the stored time.
        alarms(app()).getScheduledAlarms().clear();
        boot();
        assertDailyAt(alarms(app()).getNextScheduledAlarm(), 21, 15);
    }
}
