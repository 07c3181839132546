/*
 * Binds a list of VideoItem objects to cards in a RecyclerView. Each bind fills the title, channel
 * and thumbnail, then attaches new listeners. Tapping the card opens the player through
 * PlayVideoClickListener. Tapping the overflow icon opens a popup whose choices VideoMenuListener
 * handles. The context, favouritesDb and dbResult fields are package-visible so those listeners
 * can use them.
 */
package com.selvator.aerobicexercise.ui.adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupMenu;

import com.selvator.aerobicexercise.R;
import com.selvator.aerobicexercise.database.FavouritesDatabase;
import com.selvator.aerobicexercise.models.VideoItem;
import com.squareup.picasso.Picasso;

import java.util.List;

public class VideoAdapter extends RecyclerView.Adapter {

    /**
     * A raw list: every element must be a VideoItem, because bindCardHolder casts each one.
     */
    private List items;

    Context context;

    FavouritesDatabase favouritesDb;

    int dbResult = 0;


    public VideoAdapter(Context context) {
        this.context = context;
    }

    public VideoAdapter(Context context, List items) {
        this.context = context;
        this.items = items;
    }

    /**
     * Replaces the whole list and redraws every row; passing null leaves zero rows.
     */
    public void setItems(List data) {
        this.items = data;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        return createCardHolder(viewGroup, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindCardHolder((VideoViewHolder) holder, position);
    }

    @Override
    public int getItemCount() {
        // A null list counts as 0, so an adapter built without items is simply empty.
        return (null != items ? items.size() : 0);
    }

    public VideoViewHolder createCardHolder(ViewGroup parent, int viewType) {

        // Passing false lets RecyclerView attach the card to the parent itself.
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.video_card, parent, false);

        return new VideoViewHolder(this, v);
    }

    public void bindCardHolder(VideoViewHolder holder, int position) {

        final VideoItem video = (VideoItem) items.get(position);

        holder.titleView.setText(video.getTitle());

        // countView shows the channel name.
        holder.countView.setText(video.getChannel());

        // Picasso loads the item's thumb value into the card image.
        Picasso.with(context).load(video.getThumb())
                .into(holder.thumbnailView);

        holder.overflowButton.setOnClickListener(new ShowMenuClickListener(this, holder, video));

        holder.itemLayout.setOnClickListener(new PlayVideoClickListener(this, video));

    }

    /**
     * Showing popup menu when tapping on 3 dots
     */
    void showOverflowMenu(View view, VideoItem video) {

        PopupMenu popup = new PopupMenu(context, view);

        MenuInflater inflater = popup.getMenuInflater();

        // The popup is built again on every tap, from the menu_video resource, anchored to the
        // given view.
        inflater.inflate(R.menu.menu_video, popup.getMenu());

        popup.setOnMenuItemClickListener(new VideoMenuListener(this, video));

        popup.show();
    }

}
