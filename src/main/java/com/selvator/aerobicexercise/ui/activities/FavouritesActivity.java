/*
 * Lists the videos saved as favourites in a single-column card list. onCreate builds the list
 * around an empty VideoAdapter. onResume then calls loadFavourites each time the screen comes to
 * the front; it reads every saved video from FavouritesDatabase, shows or hides the empty notice
 * and hands the list to the adapter. Because the load runs on every resume, favourites added on
 * another screen appear when the user comes back.
 */
package com.selvator.aerobicexercise.ui.activities;

import android.content.res.Resources;
import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.selvator.aerobicexercise.R;
import com.selvator.aerobicexercise.database.FavouritesDatabase;
import com.selvator.aerobicexercise.utils.NetworkChecker;
import com.selvator.aerobicexercise.ui.adapters.VideoAdapter;

import java.util.ArrayList;
import java.util.List;

public class FavouritesActivity extends BaseActivity {

    private FavouritesDatabase database;

    private RecyclerView recyclerView;

    private TextView emptyView;

    private VideoAdapter adapter;

    private List favourites;

    private ImageButton refreshButton;

    private NetworkChecker networkChecker;

    private ProgressBar progressBar;

    private RelativeLayout emptyLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        recyclerView = (RecyclerView) findViewById(R.id.recycler_view);

        emptyView = (TextView) findViewById(R.id.nofav);

        // Placeholder until the first loadFavourites replaces it.
        favourites = new ArrayList<>();

        // A span count of 1 gives a single column, matching the 1 passed to the spacing
        // decoration.
        GridLayoutManager manager = new GridLayoutManager(this, 1);

        recyclerView.setLayoutManager(manager);

        recyclerView.addItemDecoration(new FavouritesSpacingDecoration(this, 1, dpToPx(10), true));

        recyclerView.setItemAnimator(new DefaultItemAnimator());

        // Starts with no items, so getItemCount is 0 until loadFavourites supplies data.
        adapter = new VideoAdapter(this);

        recyclerView.setAdapter(adapter);

        networkChecker = new NetworkChecker(this);

        progressBar = (ProgressBar) findViewById(R.id.marker_progress);

        emptyLayout = (RelativeLayout) findViewById(R.id.refrel);

        refreshButton = (ImageButton) findViewById(R.id.imageButton1);

    }

    @Override
    protected int getLayoutResourceId() {

        // Tells the base class which layout this screen uses.
        return R.layout.activity_favourites;

    }

    /**
     * Converting dp to pixel
     */

    private int dpToPx(int dp) {

        Resources r = getResources();

        // applyDimension multiplies dp by the screen density and the result is rounded: 10 dp
        // gives 20 px at density 2.0 and 15 px at density 1.5.
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, r.getDisplayMetrics()));

    }

    /**
     * Load the favourite videos from the DB
     */

    protected void loadFavourites() {

        // Opens a fresh database for each load and closes it once the list is read, so no
        // connection stays open between loads.
        database = new FavouritesDatabase(this);

        favourites = database.getAll();

        database.close();

        // An empty result shows the notice. setItems still runs afterwards, so the adapter drops
        // rows left from an earlier load.
        if (favourites.size() == 0) {

            emptyView.setVisibility(View.VISIBLE);

        } else {

            emptyView.setVisibility(View.GONE);
        }

        adapter.setItems(favourites);

    }

    @Override
    protected void onResume() {
        super.onResume();

        // Runs on the first show as well, since onResume follows onCreate.
        loadFavourites();

    }
}
