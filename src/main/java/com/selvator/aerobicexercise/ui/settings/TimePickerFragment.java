/*
 * Lets the user pick a daily reminder time in a time picker dialog, stores it and sets a repeating
 * alarm. The dialog starts from the hour and minute saved in the video_sp preference file;
 * onTimeSet writes both back, schedules an inexact daily wake-up broadcast to the alarm receiver
 * and shows a toast. The prefs field is set in onCreateDialog and used in onTimeSet, so the dialog
 * must be created first.
 */
package com.selvator.aerobicexercise.ui.settings;

import android.app.AlarmManager;
import android.app.Dialog;
import android.app.DialogFragment;
import android.app.PendingIntent;
import android.app.TimePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.format.DateFormat;
import android.widget.TimePicker;
import android.widget.Toast;

import com.selvator.aerobicexercise.AlarmPrefKeys;
import com.selvator.aerobicexercise.R;
import com.selvator.aerobicexercise.utils.PrefsHelper;
import com.selvator.aerobicexercise.recievers.AlarmReceiver;

import java.util.Calendar;

public class TimePickerFragment extends DialogFragment implements TimePickerDialog.OnTimeSetListener {

    private PrefsHelper prefs;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {

        prefs = new PrefsHelper(getActivity(), "video_sp");

        int hour = prefs.getInt(AlarmPrefKeys.ALARM_HOUR);
        int min = prefs.getInt(AlarmPrefKeys.ALARM_MINUTE);

        // Only when both stored values are -1 does the dialog fall back to 6:00; the 12- or
        // 24-hour display follows the device setting.
        if (hour == -1 && min == -1) {
            hour = 6;
            min = 0;
        }

        return new TimePickerDialog(getActivity(), this, hour, min, DateFormat.is24HourFormat(getActivity()));
    }

    @Override
    public void onTimeSet(TimePicker view, int hourOfDay, int minute) {

        prefs.setInt(AlarmPrefKeys.ALARM_MINUTE, minute);
        prefs.setInt(AlarmPrefKeys.ALARM_HOUR, hourOfDay);
        scheduleAlarm(hourOfDay, minute);
        Toast.makeText(getActivity(), getString(R.string.alarm_time_Set) + " " + hourOfDay + ":" + minute + " daily.", Toast.LENGTH_LONG).show();
    }

    private void scheduleAlarm(int hourOfDay, int minute) {
        AlarmManager alarmManager;
        PendingIntent alarmIntent;
        alarmManager = (AlarmManager) getActivity().getSystemService(Context.ALARM_SERVICE);
        Intent alarm = new Intent(getActivity().getApplicationContext(), AlarmReceiver.class);
        // Request code 100 with FLAG_CANCEL_CURRENT cancels any earlier pending intent with that
        // code, so only the most recently chosen time keeps firing.
        alarmIntent = PendingIntent.getBroadcast(getActivity(), 100, alarm, PendingIntent.FLAG_CANCEL_CURRENT);

        // If the chosen time has already passed today, start tomorrow
        Calendar cal = Calendar.getInstance();
        // Example: at 07:30, choosing 07:30 or 07:10 moves the start to tomorrow, because an equal
        // minute counts as passed, while choosing 08:00 keeps today.
        if (cal.get(Calendar.HOUR_OF_DAY)> hourOfDay || (cal.get(Calendar.HOUR_OF_DAY) == hourOfDay && cal.get(Calendar.MINUTE) >= minute)) {
            // Adding one to the day-of-week field advances the date by one day, carrying into the
            // month and year as Calendar.add does.
            cal.add(Calendar.DAY_OF_WEEK, 1);
        }
        cal.set(Calendar.HOUR_OF_DAY, hourOfDay);
        cal.set(Calendar.MINUTE, minute);
        cal.set(Calendar.SECOND, 0);

        // Inexact repeating lets the system shift delivery to batch alarms; RTC_WAKEUP wakes the
        // device at the wall-clock time.
        alarmManager.setInexactRepeating(AlarmManager.RTC_WAKEUP, cal.getTimeInMillis(), AlarmManager.INTERVAL_DAY, alarmIntent);
    }
}
