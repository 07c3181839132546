/*
 * Handles the add-to-favourites choice in a card's popup menu. It opens FavouritesDatabase, checks
 * whether the video's id is already stored, inserts the video when the check returns 0, and
 * reports the outcome in a short toast. The database handle and the check result are kept in
 * fields on the adapter.
 */
package com.selvator.aerobicexercise.ui.adapters;

import android.view.MenuItem;
import android.widget.PopupMenu;
import android.widget.Toast;

import com.selvator.aerobicexercise.R;
import com.selvator.aerobicexercise.database.FavouritesDatabase;
import com.selvator.aerobicexercise.models.VideoItem;

class VideoMenuListener implements PopupMenu.OnMenuItemClickListener {

    final VideoAdapter adapter;

    private VideoItem video;

    public VideoMenuListener(VideoAdapter adapter, VideoItem video) {
        this.adapter = adapter;
        this.video = video;
    }

    @Override
    public boolean onMenuItemClick(MenuItem menuItem) {
        switch (menuItem.getItemId()) {
            case R.id.action_add_favourite:
                adapter.favouritesDb = new FavouritesDatabase(adapter.context);
                adapter.dbResult = adapter.favouritesDb.checkExists(video.getId());

                // Only 0 inserts and only 1 shows the "already" toast; any other value shows
                // nothing.
                if (adapter.dbResult == 0) {
                    adapter.favouritesDb.insert(video);
                    adapter.favouritesDb.close();
                    Toast.makeText(adapter.context, "Video added to favourites", Toast.LENGTH_SHORT).show();
                } else if (adapter.dbResult == 1) {
                    Toast.makeText(adapter.context, "Video already in favourites", Toast.LENGTH_SHORT).show();
                }
                adapter.favouritesDb.close();
                return true;
            default:
        }
        // Returning false tells the popup this item was not handled here.
        return false;
    }

}
