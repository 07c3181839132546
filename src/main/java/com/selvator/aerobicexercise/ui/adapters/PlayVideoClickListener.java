/*
 * Opens VideoPlayerActivity for one card's video. It copies the six fields into string extras
 * under the keys "title", "id", "thumb", "desc", "channel" and "channelId", and the player finds
 * each value only under its exact key.
 */
package com.selvator.aerobicexercise.ui.adapters;

import android.content.Intent;
import android.view.View;

import com.selvator.aerobicexercise.models.VideoItem;
import com.selvator.aerobicexercise.ui.activities.VideoPlayerActivity;

class PlayVideoClickListener implements View.OnClickListener {

    final VideoAdapter adapter;
    final VideoItem video;

    PlayVideoClickListener(VideoAdapter adapter, VideoItem video) {
        this.adapter = adapter;
        this.video = video;

    }

    @Override
    public void onClick(View v) {

        // The adapter's context both builds and starts the intent.
        Intent playVideo = new Intent(adapter.context, VideoPlayerActivity.class);
        playVideo.putExtra("title", video.getTitle());
        playVideo.putExtra("id", video.getId());
        playVideo.putExtra("thumb", video.getThumb());
        playVideo.putExtra("desc", video.getDesc());
        playVideo.putExtra("channel", video.getChannel());
        playVideo.putExtra("channelId", video.getChannelId());
        adapter.context.startActivity(playVideo);

    }

}
