/*
 * Replaces a preference row with a toolbar that shows the preference title and a back arrow.
 * Tapping the arrow closes the nested settings screen that has the same key.
 */
package com.selvator.aerobicexercise.widgets;

import android.content.Context;
import android.preference.Preference;
import android.support.v7.widget.Toolbar;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.selvator.aerobicexercise.R;

public class ToolbarPreference extends Preference {
    public ToolbarPreference(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected View onCreateView(ViewGroup parent) {
        // The default row view is built but then dropped; only the inflated toolbar is returned.
        super.onCreateView(parent);

        parent.setPadding(0, 0, 0, 0);

        LayoutInflater inflater = (LayoutInflater)
                getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        // attachToRoot is false: the parent supplies layout parameters, but the caller adds the
        // returned view itself.
        View content = inflater.inflate(R.layout.toolbar_settings, parent, false);

        Toolbar toolbar = (Toolbar) content.findViewById(R.id.toolbar);
        toolbar.setTitle(getTitle());
        toolbar.setNavigationIcon(R.drawable.ic_arrow_back_white_24dp);


        toolbar.setNavigationOnClickListener(new DismissClickListener(this));

        return content;

    }
}
