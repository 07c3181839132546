package com.selvator.aerobicexercise.ui.activities;

import android.os.Bundle;
import android.support.v7.a.u;

/**
 * Shows the layout that the subclass names.
 */
public abstract class BaseActivity extends u {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutResourceId());
    }

    protected abstract int getLayoutResourceId();
}
