/*
 * Forwards a tap on the prompt's positive button to the host's onDoNow, passing the owning dialog.
 */
package com.selvator.aerobicexercise.widgets;

import android.content.DialogInterface;

class DoNowClickListener implements DialogInterface.OnClickListener {

    final AlarmPromptDialog dialog;

    DoNowClickListener(AlarmPromptDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int which) {
        dialog.listener.onDoNow(dialog);
    }
}
