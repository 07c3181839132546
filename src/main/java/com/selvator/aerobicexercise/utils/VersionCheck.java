/*
 * Reports whether the device runs the Jelly Bean API level or later, by comparing SDK_INT.
 */
package com.selvator.aerobicexercise.utils;

import android.os.Build;

public class VersionCheck {

    public static boolean isJellyBeanOrLater() {
        return android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN;
    }
}
