/*
 * Holds the views of one video card, each found once by id in the inflated video_card layout. The
 * adapter can then fill them on every bind without searching again. The fields are public so the
 * adapter writes to them directly.
 */
package com.selvator.aerobicexercise.ui.adapters;

import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.selvator.aerobicexercise.R;

public class VideoViewHolder extends RecyclerView.ViewHolder {
    public LinearLayout itemLayout;
    public CardView cardView;
    public TextView titleView, countView;
    public ImageView thumbnailView, overflowButton;
    final VideoAdapter adapter;

    public VideoViewHolder(final VideoAdapter adapter, View itemView) {

        super(itemView);

        this.adapter = adapter;

        itemLayout = (LinearLayout) itemView.findViewById(R.id.video_item);

        cardView = (CardView) itemView.findViewById(R.id.card_view);

        titleView = (TextView) itemView.findViewById(R.id.title);

        // Despite its name, the adapter writes the channel name into this view.
        countView = (TextView) itemView.findViewById(R.id.count);

        thumbnailView = (ImageView) itemView.findViewById(R.id.thumbnail);

        overflowButton = (ImageView) itemView.findViewById(R.id.overflow);

    }
}
