/*
 * Runs on the worker thread that AlarmReceiver starts: it posts the notification, then finishes
 * the pending broadcast.
 */
package com.selvator.aerobicexercise.recievers;

class AlarmRunnable implements Runnable {

    final AlarmReceiver receiver;

    AlarmRunnable(AlarmReceiver receiver) {
        this.receiver = receiver;
    }

    @Override
    public void run() {

        receiver.showNotification();
        receiver.pendingResult.finish();
    }

}
