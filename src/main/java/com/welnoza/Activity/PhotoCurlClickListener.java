package com.welnoza.Activity;

import android.content.Intent;
import android.view.View;

import com.welnoza.Curlview.CurlActivity;

import app.core.util.AppState;

class PhotoCurlClickListener implements View.OnClickListener {
    final SampleActivity activity;

    PhotoCurlClickListener(SampleActivity activity) {
        this.activity = activity;
    }

    /**
     * Identical to AlbumCurlClickListener except that slideshow is set to true here. Files are
     * loaded from "sal/<id>" before the launch.
     */
    @Override
    public void onClick(View view) {
        Intent intent = new Intent(activity, CurlActivity.class);
        AppState.slideshow = true;
        SampleActivity sampleActivity = activity;
        StringBuilder sb = new StringBuilder();
        sb.append("sal/");
        sb.append(activity.albums.get(activity.selectedIndex).getId());
        sampleActivity.loadAlbum(sb.toString());
        activity.launcher.launch(intent);
        activity.downloadDialog.dismiss();
        activity.slideshowDialog.dismiss();

    }
}
