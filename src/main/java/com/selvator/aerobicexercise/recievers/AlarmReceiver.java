/*
 * Handles the reminder broadcast by posting a notification that opens the main screen. onReceive
 * checks the notify setting, stores the context and message in fields, takes a goAsync handle and
 * starts a thread running AlarmRunnable. That runnable calls showNotification and then finishes
 * the handle. The fields must be set before the thread starts, because showNotification reads them
 * from the other thread.
 */
package com.selvator.aerobicexercise.recievers;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.util.Log;

import com.selvator.aerobicexercise.R;
import com.selvator.aerobicexercise.ui.activities.MainActivity;

import java.util.Date;

public class AlarmReceiver extends BroadcastReceiver {

    private Context context;

    private String message;

    // Keeps the broadcast alive until the thread has posted the notification.
    PendingResult pendingResult;

    @Override
    public void onReceive(Context context, Intent intent) {
        this.context = context;
        Log.d(AlarmReceiver.class.getSimpleName(), "Got Broadcast message " + new Date());

        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        // The setting is read from the default shared preferences, not from the "video_sp" file
        // that holds the alarm time. If it was never saved, it counts as enabled.
        boolean enabled = prefs.getBoolean(context.getString(R.string.pref_notify_enable), true);
        if (enabled) {
            message = context.getResources().getString(R.string.not_msg);
            pendingResult = goAsync();
            Runnable runnable = new AlarmRunnable(this);
            new Thread(runnable).start();
        }
    }

    /**
     * Tapping the notification launches MainActivity, and auto-cancel removes the notification on
     * that tap.
     */
    final void showNotification() {

        Intent i = new Intent(context, MainActivity.class);
        PendingIntent pendingIntent = PendingIntent.getActivity(context, 0, i, 0);
        Notification n = new Notification.Builder(context)
                .setContentTitle(context.getString(R.string.not_title))
                .setContentText(message)
                .setSmallIcon(R.drawable.ic_directions_run_black_24dp)
                .setContentIntent(pendingIntent)
                .setDefaults(Notification.DEFAULT_ALL)
                .setAutoCancel(true).build();
        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // The fixed id 0 makes each new reminder replace one still showing instead of stacking
        // beside it.
        notificationManager.notify(0, n);
    }
}
