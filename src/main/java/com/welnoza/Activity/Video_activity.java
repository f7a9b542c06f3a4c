/*
 * Plays the video whose link arrives in the "albumlink" extra in an ExoPlayer view. onCreate only
 * finds the views and reads the link. onResume builds a new player through preparePlayer, and
 * onPause and onStop tear it down through releasePlayer. As a result, each return to the screen
 * starts the video from the beginning.
 */
package com.welnoza.Activity;

import android.app.Activity;
import android.net.Uri;
import android.os.Bundle;
import android.widget.ProgressBar;

import com.google.android.exoplayer2.DefaultLoadControl;
import com.google.android.exoplayer2.LoadControl;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.extractor.DefaultExtractorsFactory;
import com.google.android.exoplayer2.source.LoopingMediaSource;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.trackselection.AdaptiveTrackSelection;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.util.Util;
import com.welnoza.R;

public class Video_activity extends Activity {
    String videoUrl;
    private PlayerView playerView;
    private SimpleExoPlayer player;
    ProgressBar progressBar;
    private LoopingMediaSource mediaSource;
    private DefaultTrackSelector trackSelector;
    private AdaptiveTrackSelection.Factory trackSelectionFactory;
    private LoadControl loadControl;
    private DefaultBandwidthMeter bandwidthMeter;

    /**
     * Builds the player with an adaptive track selector, the default load control and a bandwidth
     * meter, and attaches it to the view. It then prepares a progressive source for videoUrl and
     * starts playback once the player is ready.
     */
    private void preparePlayer() {

        bandwidthMeter = new DefaultBandwidthMeter();
        // The adaptive selection reads the bandwidth meter that the player is built with
        trackSelectionFactory = new AdaptiveTrackSelection.Factory();
        trackSelector = new DefaultTrackSelector(trackSelectionFactory);
        loadControl = new DefaultLoadControl();
        player = new SimpleExoPlayer.Builder(this).setTrackSelector(trackSelector).setLoadControl(loadControl).setBandwidthMeter(bandwidthMeter).build();
        playerView.setPlayer(player);

        DefaultBandwidthMeter bandwidthMeter = new DefaultBandwidthMeter();
        DefaultDataSourceFactory defaultDataSourceFactory = new DefaultDataSourceFactory(this, Util.getUserAgent(this, String.valueOf(R.string.app_name)), bandwidthMeter);


        DefaultExtractorsFactory extractorsFactory = new DefaultExtractorsFactory();
        ProgressiveMediaSource extractorMediaSource = new ProgressiveMediaSource.Factory(defaultDataSourceFactory, extractorsFactory).createMediaSource(MediaItem.fromUri(Uri.parse(videoUrl)));
        mediaSource = new LoopingMediaSource(extractorMediaSource);


        player.prepare(extractorMediaSource);
        // Setting playWhenReady right after prepare lets playback begin as soon as enough is
        // buffered.
        player.setPlayWhenReady(true);
        // Lets buffering show the progress bar and errors show a toast.
        player.addListener(new VideoPlayerEventListener(this));

    }


    /**
     * Stops and frees the player; preparePlayer must run again before the player is used.
     */
    private void releasePlayer() {
        player.stop();
        player.release();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.video_activity);
        playerView = findViewById(R.id.videoPlayer);
        progressBar = findViewById(R.id.amPrgbrLoading);
        // The extra is required: an intent without extras makes getExtras return null, and
        // onCreate then fails.
        videoUrl = getIntent().getExtras().getString("albumlink");


    }

    @Override
    protected void onPause() {
        super.onPause();
        // Releasing here, not only in onStop, stops the video even when the screen is only partly
        // covered.
        releasePlayer();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Each resume builds a fresh player, matching the release in onPause.
        preparePlayer();
    }

    @Override
    protected void onStop() {
        super.onStop();
        releasePlayer();
    }
}
