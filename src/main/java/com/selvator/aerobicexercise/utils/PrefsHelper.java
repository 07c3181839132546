/*
 * Wraps one named private SharedPreferences file with typed getters and setters. Each setter
 * writes one value and commits it at once through a single reused editor, logging failures instead
 * of throwing. Each instance also registers a listener that logs changed keys.
 */
package com.selvator.aerobicexercise.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Shared Preferences helper class
 */
public class PrefsHelper {

    private Context context;

    private SharedPreferences prefs;

    private SharedPreferences.Editor editor;

    /**
     * Kept in a field because SharedPreferences holds registered listeners only weakly, so without
     * this reference the listener could be collected.
     */
    SharedPreferences.OnSharedPreferenceChangeListener listener = new PrefsChangeListener(this);

    /**
     * Constructor
     */
    public PrefsHelper(Context context, String pref_name) {
        this.context = context;
        // Private mode, so the file is readable only by this app.
        this.prefs = context.getSharedPreferences(pref_name, Context.MODE_PRIVATE);
        this.editor = prefs.edit();

        prefs.registerOnSharedPreferenceChangeListener(listener);

    }

    /**
     * Store prefs
     */
    public void setBoolean(String name, boolean value) {
        try {
            editor.putBoolean(name, value);
            // commit writes synchronously, so the value is stored before the method returns.
            editor.commit();

        } catch (Exception e) {
            Logger.debug("SharedPreferences " + e.getMessage());
        }
    }

    public void setInt(String name, int value){
        try {
            editor.putInt(name, value);
            editor.commit();

        }
        catch ( Exception e ){
            Logger.debug("SharedPreferences " + e.getMessage());
        }
    }

    /**
     * Returns the stored boolean value, false if unset
     */
    public boolean getBoolean(String name) {
        return prefs.getBoolean(name, false);
    }

    public int getInt(String name){
        // An unset int reads as 1, not 0.
        return prefs.getInt(name, 1);
    }
}
