package com.welnoza.Activity;

import android.content.Intent;
import android.view.View;

import com.welnoza.Curlview.CurlActivity;

import app.core.util.AppState;

class AlbumCurlClickListener implements View.OnClickListener {
    final SampleActivity activity;

    AlbumCurlClickListener(SampleActivity activity) {
        this.activity = activity;
    }

    /**
     * Same as PhotoCurlClickListener but with slideshow false. Files are loaded from
     * "sal/<id>" before launching, and both dialogs are dismissed afterwards.
     */
    @Override
    public void onClick(View view) {
        Intent intent = new Intent(this.activity, CurlActivity.class);
        AppState.slideshow = false;
        SampleActivity sampleActivity = this.activity;
        StringBuilder sb = new StringBuilder();
        sb.append("sal/");
        sb.append(this.activity.albums.get(this.activity.selectedIndex).getId());
        sampleActivity.loadAlbum(sb.toString());
        this.activity.launcher.launch(intent);
        this.activity.slideshowDialog.dismiss();
        this.activity.downloadDialog.dismiss();

    }
}
