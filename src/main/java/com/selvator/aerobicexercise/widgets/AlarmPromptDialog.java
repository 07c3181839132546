/*
 * Asks the user, in a two-button alert, whether to set the reminder time now or later. The host
 * activity is captured as the listener on attach, and each button's listener forwards the click,
 * along with this dialog, to that host.
 */
package com.selvator.aerobicexercise.widgets;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.os.Bundle;

import com.selvator.aerobicexercise.R;

public class AlarmPromptDialog extends DialogFragment {

    AlarmPromptListener listener;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {

        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());

        builder.setMessage(R.string.alarm_time_first_popup).setPositiveButton("Do Now", new DoNowClickListener(this)).setNegativeButton("Later", new LaterClickListener(this));

        return builder.create();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);

        try {
            // A host activity that does not implement the listener interface fails at attach with
            // a ClassCastException naming the activity.
            listener = (AlarmPromptListener) activity;
        } catch (ClassCastException e) {
            throw new ClassCastException(activity.toString() + " must implement AlarmSettingsDialogListener");
        }
    }
}
