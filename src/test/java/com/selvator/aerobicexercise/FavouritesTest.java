/*
 * Checks favourites end to end. Choosing the add item in a card's overflow menu stores the video
 * once, and the stored row matches the bundled entry field for field. The favourites screen then
 * lists the video and hides the no-favourites message. The second test starts with no favourites
 * and shows the list being read again when a paused favourites screen resumes after a video was
 * added elsewhere.
 */
package com.selvator.aerobicexercise;

import static com.selvator.aerobicexercise.AppTestSupport.app;
import static com.selvator.aerobicexercise.AppTestSupport.bundledEntries;
import static com.selvator.aerobicexercise.AppTestSupport.nextStartedActivity;
import static com.selvator.aerobicexercise.AppTestSupport.startHome;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.PopupMenu;

import com.selvator.aerobicexercise.database.FavouritesDatabase;
import com.selvator.aerobicexercise.models.VideoItem;
import com.selvator.aerobicexercise.ui.activities.FavouritesActivity;
import com.selvator.aerobicexercise.ui.activities.MainActivity;
import com.selvator.aerobicexercise.ui.adapters.VideoViewHolder;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowPopupMenu;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class FavouritesTest {

    /** Chooses "add to favourites" in the first card's overflow menu; gives that card's title. */
    private static String addFirstCardToFavourites(MainActivity home) {
        RecyclerView list = home.findViewById(R.id.recycler_view);
        // Builds the card for position 0 through the adapter's getView and takes its holder from
        // the view's tag.
        VideoViewHolder card = (VideoViewHolder) list.getAdapter().getView(0, null, list).getTag();
        card.overflowButton.performClick();
        PopupMenu menu = ShadowPopupMenu.getLatestPopupMenu();
        // Calls the popup's item listener directly with the add item, as a tap on that item would.
        shadowOf(menu).getOnMenuItemClickListener().onMenuItemClick(menu.getMenu().findItem(R.id.action_add_favourite));
        return card.titleView.getText().toString();
    }

    private static RecyclerView favouritesList(FavouritesActivity favourites) {
        return favourites.findViewById(R.id.recycler_view);
    }

    @Test
    public void cardMenuStoresTheVideoOnceAndTheFavouritesScreenListsIt() throws Exception {
        MainActivity home = startHome();
        String title = addFirstCardToFavourites(home);
        assertEquals("Video added to favourites", ShadowToast.getTextOfLatestToast());
        // Adding the same card again must give a different toast, and, as the count of 1 below
        // shows, no second row.
        addFirstCardToFavourites(home);
        assertEquals("Video already in favourites", ShadowToast.getTextOfLatestToast());

        // A separate helper on the same database file reads what the home screen wrote; it is
        // closed once the rows are read.
        FavouritesDatabase database = new FavouritesDatabase(app());
        List stored = database.getAll();
        database.close();
        assertEquals(1, stored.size());
        VideoItem video = (VideoItem) stored.get(0);
        JSONObject entry = bundledEntries().get(title);
        assertEquals(entry.getString("videoId"), video.getId());
        assertEquals(title, video.getTitle());
        assertEquals(entry.getString("description"), video.getDesc());
        // The stored thumbnail is the high-resolution URL from the entry's thumbnails.
        assertEquals(entry.getJSONObject("thumbnails").getJSONObject("high").getString("url"), video.getThumb());
        assertEquals(entry.getString("channelTitle"), video.getChannel());
        assertEquals(entry.getString("channelId"), video.getChannelId());

        // Choosing the menu item only records the intent; the favourites screen is then built by
        // hand from that intent.
        shadowOf(home).clickMenuItem(R.id.action_favourites);
        Intent open = nextStartedActivity();
        assertEquals(FavouritesActivity.class.getName(), open.getComponent().getClassName());
        FavouritesActivity favourites = Robolectric.buildActivity(FavouritesActivity.class, open).setup().get();
        RecyclerView list = favouritesList(favourites);
        assertEquals(1, list.getAdapter().getCount());
        VideoViewHolder card = (VideoViewHolder) list.getAdapter().getView(0, null, list).getTag();
        assertEquals(title, card.titleView.getText().toString());
        // The favourites card shows the channel title in the same countView that the home card
        // uses.
        assertEquals(entry.getString("channelTitle"), card.countView.getText().toString());
        assertEquals(View.GONE, favourites.findViewById(R.id.nofav).getVisibility());
    }

    @Test
    public void emptyFavouritesShowTheMessageUntilOneIsAddedAndTheScreenResumes() {
        ActivityController<FavouritesActivity> screen = Robolectric.buildActivity(FavouritesActivity.class).setup();
        assertEquals(View.VISIBLE, screen.get().findViewById(R.id.nofav).getVisibility());
        assertEquals(0, favouritesList(screen.get()).getAdapter().getCount());
        // Pausing now gives the later resume something to refresh, and the assertions after it
        // depend on that refresh.
        screen.pause();

        // Adds through a separate home screen while the favourites screen stays paused.
        addFirstCardToFavourites(startHome());
        screen.resume();
        assertEquals(View.GONE, screen.get().findViewById(R.id.nofav).getVisibility());
        assertEquals(1, favouritesList(screen.get()).getAdapter().getCount());
    }
}
