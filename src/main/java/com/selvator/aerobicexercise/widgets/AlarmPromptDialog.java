package com.selvator.aerobicexercise.widgets;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.app.w;
import android.support.v7.a.t;

import com.selvator.aerobicexercise.R;

/**
 * Asks the user to set the reminder time, with "Do Now" and "Later" buttons.
 */
public class AlarmPromptDialog extends w {

    AlarmPromptListener listener;

    @Override
    public Dialog c(Bundle savedInstanceState) {

        t builder = new t(h());

        builder.a(R.string.alarm_time_first_popup).a("Do Now", new DoNowClickListener(this)).b("Later", new LaterClickListener(this));

        return builder.b();
    }

    @Override
    public void a(Activity activity) {
        super.a(activity);

        try {
            // The host activity must implement AlarmPromptListener to receive the button choice.
            listener = (AlarmPromptListener) activity;
        } catch (ClassCastException e) {
            // Failing at attach time surfaces a wrong host at once instead of on the first button
            // press.
            throw new ClassCastException(activity.toString() + " must implement AlarmSettingsDialogListener");
        }
    }
}
