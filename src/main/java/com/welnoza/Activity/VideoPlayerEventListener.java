package com.welnoza.Activity;

import android.view.View;
import android.widget.Toast;

import c.c.b.a.d_2;
import c.c.b.a.e_2;

class VideoPlayerEventListener implements e_2.a_2 {
    final Video_activity videoActivity;

    VideoPlayerEventListener(Video_activity video_activity) {
        this.videoActivity = video_activity;
    }

    @Override
    public void a(c.c.b.a.y timeline, Object manifest) {

    }

    @Override
    public void a(c.c.b.a.g.o trackGroups, c.c.b.a.i.h trackSelections) {

    }

    @Override
    public void a(boolean isLoading) {

    }

    @Override
    public void a(boolean playWhenReady, int playbackState) {
        // The loading indicator shows only in playback state 2
        if (playbackState == 2) {
            videoActivity.progressBar.setVisibility(View.VISIBLE);
        } else {
            videoActivity.progressBar.setVisibility(View.GONE);
        }
    }

    @Override
    public void a() {

    }

    @Override
    public void a(d_2 error) {
        Toast.makeText(videoActivity, error.getMessage(), Toast.LENGTH_SHORT).show();
    }
}
