/*
 * Tests the home screen. The cards must match the bundled list by title and channel, and a
 * progress bar shows until spaced cards and a backdrop appear. The loader must shuffle. Without a
 * network a refresh layout shows and no loader starts until a refresh click finds the network
 * again. Tapping a card starts the player with all six fields, and collapsing the app bar swaps
 * the toolbar title.
 */
package com.selvator.aerobicexercise;

import static android.os.Looper.getMainLooper;
import static com.selvator.aerobicexercise.AppTestSupport.app;
import static com.selvator.aerobicexercise.AppTestSupport.bundledEntries;
import static com.selvator.aerobicexercise.AppTestSupport.nextStartedActivity;
import static com.selvator.aerobicexercise.AppTestSupport.startHome;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toolbar;

import com.selvator.aerobicexercise.models.VideoItem;
import com.selvator.aerobicexercise.ui.activities.MainActivity;
import com.selvator.aerobicexercise.ui.activities.VideoPlayerActivity;
import com.selvator.aerobicexercise.ui.adapters.VideoViewHolder;
import com.selvator.aerobicexercise.ui.loaders.VideoListLoader;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.util.concurrent.PausedExecutorService;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowWebView;

import java.time.Duration;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

@RunWith(RobolectricTestRunner.class)
public class HomeScreenTest {

    /**
     * Builds a fresh view for the position through the adapter and returns the holder stored in
     * its tag.
     */
    private static VideoViewHolder card(MainActivity home, int position) {
        RecyclerView list = home.findViewById(R.id.recycler_view);
        return (VideoViewHolder) list.getAdapter().getView(position, null, list).getTag();
    }

    @Test
    public void showsOneCardPerBundledEntryWithTitleAndChannel() throws Exception {
        MainActivity home = startHome();

        // Compared as title-to-channel maps, so card order does not matter, which the shuffled
        // list requires; entries sharing a title would merge into one.
        Map<String, String> shown = new HashMap<>();
        RecyclerView list = home.findViewById(R.id.recycler_view);
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            shown.put(card(home, i).titleView.getText().toString(), card(home, i).countView.getText().toString());
        }
        Map<String, String> bundled = new HashMap<>();
        for (JSONObject entry : bundledEntries().values()) {
            bundled.put(entry.getString("title"), entry.getString("channelTitle"));
        }
        assertEquals(bundled, shown);
    }

    @Test
    public void loadsWithProgressBarThenShowsSpacedCardsAndBackdrop() throws Exception {
        // Holds AsyncTask work in a paused executor, so the state before loading can be checked.
        PausedExecutorService loads = new PausedExecutorService();
        ShadowPausedAsyncTask.overrideExecutor(loads);
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        View progress = home.findViewById(R.id.marker_progress);
        RecyclerView list = home.findViewById(R.id.recycler_view);
        assertEquals(View.VISIBLE, progress.getVisibility());
        assertNull(list.getAdapter());

        // Runs the queued load, then idles the main looper so the results posted back are applied.
        loads.runAll();
        shadowOf(getMainLooper()).idle();
        assertEquals(View.GONE, progress.getVisibility());
        assertEquals(bundledEntries().size(), list.getAdapter().getCount());
        // Converts 10dp to pixels with rounding; for example, density 1.0 gives 10 and density 3.0
        // gives 30.
        int spacing = Math.round(10 * home.getResources().getDisplayMetrics().density);
        View first = list.getAdapter().getView(0, null, list);
        View second = list.getAdapter().getView(1, null, list);
        // The expected values fit a single column with edges included: only the first card gets
        // top spacing, and every card gets left, right and bottom spacing.
        assertEquals(spacing, first.getPaddingTop());
        assertEquals(0, second.getPaddingTop());
        assertEquals(spacing, second.getPaddingLeft());
        assertEquals(spacing, second.getPaddingRight());
        assertEquals(spacing, second.getPaddingBottom());

        ImageView backdrop = home.findViewById(R.id.backdrop);
        // The backdrop arrives after the list, so this polls up to 200 rounds, sleeping 10 ms and
        // advancing the looper 50 ms each time, before asserting.
        for (int i = 0; i < 200 && backdrop.getDrawable() == null; i++) {
            Thread.sleep(10);
            shadowOf(getMainLooper()).idleFor(Duration.ofMillis(50));
        }
        assertNotNull(backdrop.getDrawable());
    }

    @Test
    public void loaderShufflesTheWholeBundledList() throws Exception {
        Map<String, JSONObject> entries = bundledEntries();
        Set<String> orders = new HashSet<>();
        // Each of ten loads must hold every bundled entry with its matching id; the set of id
        // sequences must end with at least two members, so a list that always comes back in the
        // same order fails.
        for (int run = 0; run < 10; run++) {
            StringBuilder order = new StringBuilder();
            List items = new VideoListLoader(app()).loadVideos();
            assertEquals(entries.size(), items.size());
            for (Object item : items) {
                VideoItem video = (VideoItem) item;
                assertEquals(entries.get(video.getTitle()).getString("videoId"), video.getId());
                order.append(video.getId());
            }
            orders.add(order.toString());
        }
        assertTrue(orders.size() > 1);
    }

    @Test
    public void withoutNetworkShowsRefreshUntilTheNetworkIsBack() throws Exception {
        // Saves the current network so it can be restored later, then removes the active network
        // before the home screen is created.
        ConnectivityManager connectivity = app().getSystemService(ConnectivityManager.class);
        NetworkInfo network = connectivity.getActiveNetworkInfo();
        shadowOf(connectivity).setActiveNetworkInfo(null);
        MainActivity home = startHome();
        View empty = home.findViewById(R.id.refrel);
        RecyclerView list = home.findViewById(R.id.recycler_view);
        assertEquals(View.VISIBLE, empty.getVisibility());
        // No loader with id 0 exists, so without a network the home screen never starts loading.
        assertNull(home.getLoaderManager().getLoader(0));

        // A refresh click while still offline must change nothing.
        home.findViewById(R.id.imageButton1).performClick();
        shadowOf(getMainLooper()).idle();
        assertEquals(View.VISIBLE, empty.getVisibility());
        assertNull(list.getAdapter());

        // Restores the saved network, so the next click hides the empty layout and loads the list.
        shadowOf(connectivity).setActiveNetworkInfo(network);
        home.findViewById(R.id.imageButton1).performClick();
        shadowOf(getMainLooper()).idle();
        assertEquals(View.GONE, empty.getVisibility());
        assertEquals(bundledEntries().size(), list.getAdapter().getCount());
    }

    @Test
    public void tappingACardPlaysThatVideo() throws Exception {
        MainActivity home = startHome();
        VideoViewHolder card = card(home, 0);
        JSONObject entry = bundledEntries().get(card.titleView.getText().toString());

        // Tapping the card's layout only records the intent, which carries all six video fields as
        // extras.
        card.itemLayout.performClick();
        Intent play = nextStartedActivity();
        assertEquals(VideoPlayerActivity.class.getName(), play.getComponent().getClassName());
        assertEquals(entry.getString("videoId"), play.getStringExtra("id"));
        assertEquals(entry.getString("title"), play.getStringExtra("title"));
        assertEquals(entry.getString("description"), play.getStringExtra("desc"));
        assertEquals(entry.getJSONObject("thumbnails").getJSONObject("high").getString("url"), play.getStringExtra("thumb"));
        assertEquals(entry.getString("channelTitle"), play.getStringExtra("channel"));
        assertEquals(entry.getString("channelId"), play.getStringExtra("channelId"));

        // The player is built from that same intent; its content's first child is the WebView,
        // checked through the shadow's last loaded URL.
        VideoPlayerActivity player = Robolectric.buildActivity(VideoPlayerActivity.class, play).setup().get();
        assertEquals(entry.getString("title"), player.getTitle().toString());
        View web = ((ViewGroup) player.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals("https://www.youtube.com/embed/" + entry.getString("videoId"),
                ((ShadowWebView) Shadow.extract(web)).getLastLoadedUrl());
    }

    @Test
    public void collapsedBarShowsTheAppNameAndExpandedABlank() {
        MainActivity home = startHome();
        AppBarLayout bar = home.findViewById(R.id.appbar);
        Toolbar toolbar = home.findViewById(R.id.toolbar);
        // Starts as a single space, so the expanded bar shows no text.
        assertEquals(" ", toolbar.getTitle().toString());
        assertTrue(bar.getTotalScrollRange() > 0);

        // The title follows the app bar's offset: collapsed shows the app name, expanded again
        // shows the blank.
        bar.setExpanded(false);
        assertEquals(home.getString(R.string.app_name), toolbar.getTitle().toString());
        bar.setExpanded(true);
        assertEquals(" ", toolbar.getTitle().toString());

        // The activity title is checked through the action bar, not through the collapsing
        // toolbar.
        home.setTitle("Workouts");
        assertEquals("Workouts", home.getActionBar().getTitle().toString());
    }
}
