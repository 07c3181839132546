/*
 * Holds one Android Configuration instance, created empty together with the holder.
 */
package com.selvator.aerobicexercise.ui.loaders;

import android.content.res.Configuration;

public class ConfigurationHolder {
    final Configuration configuration = new Configuration();
}
