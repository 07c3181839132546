/*
 * Opens a card's popup menu when its overflow button is tapped, anchored to that button.
 */
package com.selvator.aerobicexercise.ui.adapters;

import android.view.View;

import com.selvator.aerobicexercise.models.VideoItem;

/**
 * Click listener for show popup button
 */
class ShowMenuClickListener implements View.OnClickListener {

    final VideoAdapter adapter;

    final VideoViewHolder holder;

    final VideoItem video;

    ShowMenuClickListener(VideoAdapter adapter, VideoViewHolder holder, VideoItem video) {
        this.adapter = adapter;
        this.holder = holder;
        this.video = video;
    }

    @Override
    public void onClick(View v) {
        // The video is fixed when the card is bound. A later bind replaces this listener, so a
        // recycled card never opens a menu for its old video.
        adapter.showOverflowMenu(holder.overflowButton, video);
    }
}
