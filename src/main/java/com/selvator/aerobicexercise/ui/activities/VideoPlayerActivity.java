package com.selvator.aerobicexercise.ui.activities;

import android.app.Activity;
import android.os.Bundle;
import android.webkit.WebView;

/**
 * Plays the video whose extras PlayVideoClickListener puts: shows its title and its embed page.
 */
public class VideoPlayerActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(getIntent().getStringExtra("title"));
        WebView player = new WebView(this);
        player.getSettings().setJavaScriptEnabled(true);
        setContentView(player);
        // A missing id extra is appended as the text null, by Java string concatenation.
        player.loadUrl("https://www.youtube.com/embed/" + getIntent().getStringExtra("id"));
    }
}
