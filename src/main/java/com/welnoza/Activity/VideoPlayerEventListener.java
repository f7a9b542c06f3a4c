/*
 * Passes ExoPlayer events back to Video_activity. Buffering toggles its progress bar, and a
 * playback error appears as a toast. The timeline, track, loading and position callbacks are left
 * empty.
 */
package com.welnoza.Activity;

import android.view.View;
import android.widget.Toast;

import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.trackselection.TrackSelectionArray;

class VideoPlayerEventListener implements Player.EventListener {
    final Video_activity videoActivity;

    VideoPlayerEventListener(Video_activity video_activity) {
        this.videoActivity = video_activity;
    }

    @Override
    public void onTimelineChanged(Timeline timeline, Object manifest, int reason) {

    }

    @Override
    public void onTracksChanged(TrackGroupArray trackGroups, TrackSelectionArray trackSelections) {

    }

    @Override
    public void onLoadingChanged(boolean isLoading) {

    }

    @Override
    public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
        // The loading indicator shows only while buffering
        if (playbackState == Player.STATE_BUFFERING) {
            videoActivity.progressBar.setVisibility(View.VISIBLE);
        } else {
            // Ready, ended and idle all hide the bar.
            videoActivity.progressBar.setVisibility(View.GONE);
        }
    }

    @Override
    public void onPositionDiscontinuity(int reason) {

    }

    @Override
    public void onPlayerError(ExoPlaybackException error) {
        // Shows the exception's message as a toast; playback is not retried here.
        Toast.makeText(videoActivity, error.getMessage(), Toast.LENGTH_SHORT).show();
    }
}
