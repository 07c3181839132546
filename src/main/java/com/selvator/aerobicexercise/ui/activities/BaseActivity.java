/*
 * Subclasses return a layout id, which onCreate sets as the content view right after the
 * superclass setup.
 */
package com.selvator.aerobicexercise.ui.activities;

import android.app.Activity;
import android.os.Bundle;

/**
 * Shows the layout that the subclass names.
 */
public abstract class BaseActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutResourceId());
    }

    protected abstract int getLayoutResourceId();
}
