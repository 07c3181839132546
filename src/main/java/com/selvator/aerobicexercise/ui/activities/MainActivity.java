/*
 * Runs the home screen. It loads a video list through loader 0 and shows it as cards, or shows a
 * refresh layout when there is no network or the loader delivers null. On the first launch it
 * stores 06:00 as the reminder time in "video_sp" and schedules a daily alarm to AlarmReceiver.
 * The options menu opens settings or favourites, and the first back press shows a reminder prompt
 * instead of leaving.
 */
package com.selvator.aerobicexercise.ui.activities;

import android.app.Activity;
import android.app.ActivityOptions;
import android.app.AlarmManager;
import android.app.DialogFragment;
import android.app.LoaderManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.Loader;
import android.content.res.Resources;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.TypedValue;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import com.selvator.aerobicexercise.AlarmPrefKeys;
import com.selvator.aerobicexercise.R;
import com.selvator.aerobicexercise.utils.NetworkChecker;
import com.selvator.aerobicexercise.utils.PrefsHelper;
import com.selvator.aerobicexercise.utils.VersionCheck;
import com.selvator.aerobicexercise.recievers.AlarmReceiver;
import com.selvator.aerobicexercise.ui.adapters.VideoAdapter;
import com.selvator.aerobicexercise.ui.loaders.VideoListLoader;
import com.selvator.aerobicexercise.widgets.AlarmPromptDialog;
import com.selvator.aerobicexercise.widgets.AlarmPromptListener;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * Receives loader callbacks for the video list and the button callbacks of AlarmPromptDialog.
 */
public class MainActivity extends Activity implements
        LoaderManager.LoaderCallbacks<List>, AlarmPromptListener {

    private RecyclerView videoList;
    private VideoAdapter adapter;
    private List videos;

    RelativeLayout emptyLayout;

    private ImageButton refreshButton;

    NetworkChecker networkChecker;

    /**
     * Holds the result of the connectivity check made in initContent.
     */
    boolean hasNetwork;

    private ProgressBar progressBar;

    private CharSequence title;

    private PrefsHelper prefs;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_main);

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setActionBar(toolbar);

        // "video_sp" is also the file DeviceBootReceiver reads the alarm hour and minute from, so
        // both must use the same name.
        prefs = new PrefsHelper(MainActivity.this, "video_sp");

        setupCollapsingToolbar();

        videoList = (RecyclerView) findViewById(R.id.recycler_view);

        videos = new ArrayList();

        GridLayoutManager manager = new GridLayoutManager(this, 1);

        videoList.setLayoutManager(manager);

        videoList.addItemDecoration(new MainSpacingDecoration(this, 1, dpToPx(10), true));

        videoList.setItemAnimator(new DefaultItemAnimator());

        networkChecker = new NetworkChecker(this);

        progressBar = (ProgressBar) findViewById(R.id.marker_progress);

        emptyLayout = (RelativeLayout) findViewById(R.id.refrel);

        refreshButton = (ImageButton) findViewById(R.id.imageButton1);

        // On first launch the flag is absent and reads as false, so the default alarm is set up
        // exactly once. The flag is written only after scheduling.
        if (!prefs.getBoolean("sp_firstrun")) {
            initAlarmDefaults();
            prefs.setBoolean("sp_firstrun", true);
        }

        initContent();

        //App Bar Background Image
        try {
            // Loads the header image with Picasso. Any exception is printed and ignored, so the
            // rest of onCreate is unaffected.
            Picasso picasso = Picasso.with(this);
            picasso.load(R.drawable.top_bg)
                    .into((ImageView) findViewById(R.id.backdrop));

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    private void setupCollapsingToolbar() {

        final CollapsingToolbarLayout collapsingToolbar =
                (CollapsingToolbarLayout) findViewById(R.id.collapsing_toolbar);

        // A single space leaves the collapsing toolbar without visible title text.
        collapsingToolbar.setTitle(" ");

        final AppBarLayout appBarLayout = (AppBarLayout) findViewById(R.id.appbar);
        // The bar starts fully expanded.
        appBarLayout.setExpanded(true);

        appBarLayout.addOnOffsetChangedListener(new AppBarOffsetListener(this, collapsingToolbar));
    }

    /**
     * Attaches the refresh handler, then picks the refresh layout or the video load from one
     * connectivity check made at call time.
     */
    private void initContent() {

        //Refresh button listener
        refreshButton.setOnClickListener(new RefreshClickListener(this));

        //Check for network connection
        hasNetwork = NetworkChecker.isConnected(this);

        if (!hasNetwork) {
            emptyLayout.setVisibility(View.VISIBLE);
        } else if (hasNetwork) {
            emptyLayout.setVisibility(View.GONE);

            //Load all videos
            getLoaderManager().initLoader(0, null, this);
        }

    }

    /**
     * Converting dp to pixel
     */

    private int dpToPx(int dp) {

        Resources r = getResources();

        // Converts as in the favourites screen: 10 dp at density 3.0 becomes 30 px.
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, r.getDisplayMetrics()));

    }

    @Override
    public Loader<List> onCreateLoader(int id, Bundle args) {

        // The spinner appears only when a new loader is built, and showVideos hides it.
        progressBar.setVisibility(View.VISIBLE);

        return new VideoListLoader(this);
    }

    @Override
    public void onLoadFinished(Loader<List> loader, List data) {
        showVideos(loader, data);
    }

    /**
     * A non-null list replaces the adapter outright with a new one over that list, while null
     * shows the refresh layout. An empty non-null list shows no cards and leaves emptyLayout as it
     * was.
     */
    public void showVideos(Loader<List> loader, List data) {

        System.out.println("Load Finished");

        progressBar.setVisibility(View.GONE);

        if (data != null) {

            this.videos = data;
            adapter = new VideoAdapter(this, videos);
            videoList.setAdapter(adapter);

        } else {
            emptyLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onLoaderReset(Loader<List> loader) {
        restartLoader();
    }

    protected void restartLoader() {
        getLoaderManager().initLoader(0, null, this);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_home, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // Returns true for the two handled items; any other item goes to the default handling.
        switch (item.getItemId()) {
            case R.id.action_settings:
                openSettings();
                return true;
            case R.id.action_favourites:
                openFavourites();
                return true;

            default:
                return super.onOptionsItemSelected(item);
        }
    }

    private void openFavourites() {

        Intent intent = new Intent(this, FavouritesActivity.class);

        // Devices that pass VersionCheck get a scene-transition options bundle; others start the
        // screen plainly.
        if (VersionCheck.isJellyBeanOrLater()) {
            startActivity(intent, ActivityOptions.makeSceneTransitionAnimation(this).toBundle());
        } else {
            startActivity(intent);

        }
    }

    private void openSettings() {

        Intent intent = new Intent(this, SettingsActivity.class);

        if (VersionCheck.isJellyBeanOrLater()) {
            startActivity(intent, ActivityOptions.makeSceneTransitionAnimation(this).toBundle());
        } else {
            startActivity(intent);

        }
    }

    /**
     * Accept button of the prompt: it closes the dialog, then opens settings so the user can set
     * the reminder.
     */
    @Override
    public void onDoNow(DialogFragment dialog) {

        dialog.dismiss();

        openSettings();

    }

    @Override
    public void onLater(DialogFragment dialog) {
        // Decline only closes the dialog. The flag saved in onBackPressed keeps the prompt from
        // showing again.
        dialog.dismiss();
    }

    public void showAlarmDialog() {

        AlarmPromptDialog newFragment = new AlarmPromptDialog();

        // The tag names the fragment inside the fragment manager.
        newFragment.show(getFragmentManager(), "AlarmSettingsDialog");

    }

    /**
     * Stores 06:00 as the reminder time and schedules a daily alarm for it. The boot receiver
     * later rebuilds the same schedule from these stored values.
     */
    private void initAlarmDefaults() {

        prefs.setInt(AlarmPrefKeys.MINUTE, 0);
        prefs.setInt(AlarmPrefKeys.HOUR, 6);

        AlarmManager alarmManager = (AlarmManager) getSystemService(Context.ALARM_SERVICE);
        // Request code 100 matches DeviceBootReceiver. FLAG_CANCEL_CURRENT cancels any existing
        // PendingIntent with the same identity before creating the new one.
        PendingIntent alarmIntent = PendingIntent.getBroadcast(this, 100,
                new Intent(getApplicationContext(), AlarmReceiver.class),
                PendingIntent.FLAG_CANCEL_CURRENT);

        Calendar calendar = Calendar.getInstance();

        // Any time from 06:00 on counts as passed. At 14:20 the first alarm is tomorrow at
        // 06:00:00, and at 05:45 it is today at 06:00:00.
        if (calendar.get(Calendar.HOUR_OF_DAY) >= 6) calendar.add(Calendar.DAY_OF_WEEK, 1);

        calendar.set(Calendar.HOUR_OF_DAY, 6);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);

        // RTC_WAKEUP wakes the device at wall-clock time, and the inexact repeat lets the system
        // shift each daily trigger.
        alarmManager.setInexactRepeating(AlarmManager.RTC_WAKEUP,
                calendar.getTimeInMillis(),
                AlarmManager.INTERVAL_DAY, alarmIntent);

    }

    @Override
    public void setTitle(CharSequence title) {
        this.title = title;
        // Writes to the toolbar installed by setActionBar in onCreate.
        getActionBar().setTitle(this.title);
    }

    @Override
    public void onBackPressed() {

        // The first back press shows the reminder dialog and stays on the screen. The flag is
        // saved at once, so every later back press leaves normally.
        if (!prefs.getBoolean(AlarmPrefKeys.ALARM_DIALOG_SHOWN)) {

            showAlarmDialog();

            prefs.setBoolean(AlarmPrefKeys.ALARM_DIALOG_SHOWN, true);

        } else {
            super.onBackPressed();
        }

    }
}
