/*
 * Forwards a tap on the prompt's negative button to the host's onLater, passing the owning dialog.
 */
package com.selvator.aerobicexercise.widgets;

import android.content.DialogInterface;

class LaterClickListener implements DialogInterface.OnClickListener {

    final AlarmPromptDialog dialog;

    LaterClickListener(AlarmPromptDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int which) {
        dialog.listener.onLater(dialog);
    }
}
