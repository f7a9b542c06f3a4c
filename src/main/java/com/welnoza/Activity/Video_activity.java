package com.welnoza.Activity;

import android.app.Activity;
import android.net.Uri;
import android.os.Bundle;
import android.widget.ProgressBar;

import c.c.b.a.f_2;

import com.google.android.exoplayer2.ui.SimpleExoPlayerView;
import com.welnoza.R;

public class Video_activity extends Activity {
    String videoUrl;
    private SimpleExoPlayerView playerView;
    private c.c.b.a.w player;
    ProgressBar progressBar;
    private c.c.b.a.g.h mediaSource;
    private c.c.b.a.i.i trackSelector;
    private c.c.b.a.i.a_2.a_3 trackSelectionFactory;
    private c.c.b.a.n loadControl;
    private c.c.b.a.j.k bandwidthMeter;

    private void preparePlayer() {

        bandwidthMeter = new c.c.b.a.j.k();
        trackSelectionFactory = new c.c.b.a.i.a_2.a_3(bandwidthMeter);
        trackSelector = new c.c.b.a.i.d(trackSelectionFactory);
        loadControl = new c.c.b.a.c_2();
        player = f_2.a(this, trackSelector, loadControl);
        playerView.setPlayer(player);

        c.c.b.a.j.k bandwidthMeter = new c.c.b.a.j.k();
        c.c.b.a.j.m defaultDataSourceFactory = new c.c.b.a.j.m(this, c.c.b.a.k.w.a(this, String.valueOf(R.string.app_name)), bandwidthMeter);


        c.c.b.a.d.c_2 extractorsFactory = new c.c.b.a.d.c_2();
        c.c.b.a.g.f extractorMediaSource = new c.c.b.a.g.f(Uri.parse(videoUrl), defaultDataSourceFactory, extractorsFactory, null, null);
        mediaSource = new c.c.b.a.g.h(extractorMediaSource);


        player.a(extractorMediaSource);
        player.a(true);
        player.a(new VideoPlayerEventListener(this));

    }


    private void releasePlayer() {
        player.stop();
        player.a();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.video_activity);
        playerView = findViewById(R.id.videoPlayer);
        progressBar = findViewById(R.id.amPrgbrLoading);
        videoUrl = getIntent().getExtras().getString("albumlink");


    }

    @Override
    protected void onPause() {
        super.onPause();
        releasePlayer();
    }

    @Override
    protected void onResume() {
        super.onResume();
        preparePlayer();
    }

    @Override
    protected void onStop() {
        super.onStop();
        releasePlayer();
    }
}
