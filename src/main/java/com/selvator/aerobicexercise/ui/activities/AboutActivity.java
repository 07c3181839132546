package com.selvator.aerobicexercise.ui.activities;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.widget.TextView;

import com.selvator.aerobicexercise.R;

import java.util.Calendar;

public class AboutActivity extends Activity {

    private TextView versionView;

    private TextView copyrightView;

    private String versionName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_about);

        versionView = (TextView) findViewById(R.id.version);

        copyrightView = (TextView) findViewById(R.id.copyright);

        // If the package lookup fails, the trace is printed and versionName stays null, so the
        // version view keeps its layout text.
        try {
            versionName = getPackageManager()
                    .getPackageInfo(this.getPackageName(), 0).versionName;

        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        if (versionName != null) {
            versionView.setText("Version " + versionName);
        }

        Calendar calendar = Calendar.getInstance();

        int year = calendar.get(Calendar.YEAR);

        // Joins the symbol, the start year, a dash, the current year from Calendar and the company
        // name. The year is read each time the screen is created.
        copyrightView.setText(getString(R.string.copyright_symbol) + " "
                + getString(R.string.company_start_year) + "-" + year + " "
                + getString(R.string.company_name));

    }

}
