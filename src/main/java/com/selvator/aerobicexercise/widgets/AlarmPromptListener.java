/*
 * Callbacks a host activity implements to receive the alarm prompt's two button choices.
 */
package com.selvator.aerobicexercise.widgets;

import android.app.DialogFragment;

public interface AlarmPromptListener {

    public void onDoNow(DialogFragment dialog);

    public void onLater(DialogFragment dialog);
}
