package com.selvator.aerobicexercise.widgets;

import android.support.v4.app.w;

/**
 * Callbacks the host activity receives for the alarm prompt buttons.
 */
public interface AlarmPromptListener {

    public void onDoNow(w dialog);

    public void onLater(w dialog);
}
