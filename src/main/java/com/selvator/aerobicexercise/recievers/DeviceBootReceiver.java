/*
 * After the device boots, registers the daily inexact reminder alarm again, at the hour and minute
 * stored in the "video_sp" preferences, aimed at AlarmReceiver.
 */
package com.selvator.aerobicexercise.recievers;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.selvator.aerobicexercise.AlarmPrefKeys;
import com.selvator.aerobicexercise.utils.PrefsHelper;

import java.util.Calendar;

public class DeviceBootReceiver extends BroadcastReceiver {

    private PrefsHelper prefs;

    @Override
    public void onReceive(final Context context, Intent intent) {
        // Broadcasts with any other action are ignored.
        if (intent.getAction().equals(Intent.ACTION_BOOT_COMPLETED)) {

            prefs = new PrefsHelper(context, "video_sp");

            int hour = prefs.getInt(AlarmPrefKeys.HOUR);
            // Unset keys read as 1 from PrefsHelper.getInt, which gives a 01:01 alarm.
            int min = prefs.getInt(AlarmPrefKeys.MINUTE);

            Intent i = new Intent(context, AlarmReceiver.class);
            // Request code 100 is the same one MainActivity uses when it schedules the default
            // alarm.
            PendingIntent sender = PendingIntent.getBroadcast(context, 100, i, 0);

            AlarmManager am = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
            Calendar calendar = Calendar.getInstance();

            // Moves the first trigger to tomorrow if today's time has already passed. At 07:30
            // with a stored 06:00, 7 > 6 moves it. At exactly 06:00, the minute test 0 >= 0 moves
            // it too.
            if (calendar.get(Calendar.HOUR_OF_DAY) > hour || calendar.get(Calendar.HOUR_OF_DAY) == hour && calendar.get(Calendar.MINUTE) >= min)
                calendar.add(Calendar.DAY_OF_WEEK, 1);

            calendar.set(Calendar.HOUR_OF_DAY, hour);
            calendar.set(Calendar.MINUTE, min);
            calendar.set(Calendar.SECOND, 0);

            am.setInexactRepeating(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(), AlarmManager.INTERVAL_DAY, sender);

        }

    }

}
