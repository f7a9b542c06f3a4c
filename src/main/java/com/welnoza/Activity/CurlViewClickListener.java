/*
 * Starts the page-curl viewer with slideshow off for the album chosen in LatestActivity, then
 * closes both of that activity's dialogs.
 */
package com.welnoza.Activity;

import android.content.Intent;
import android.view.View;

import app.core.util.AppState;

import com.welnoza.Curlview.CurlActivity;

class CurlViewClickListener implements View.OnClickListener {
    final LatestActivity activity;

    CurlViewClickListener(LatestActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The album and the flag are both set before launch, so the viewer finds them in place
        // when it starts.
        activity.loadImages("lat/" + activity.albums.get(activity.selectedIndex).getId());
        Intent intent = new Intent(activity, CurlActivity.class);
        AppState.slideshow = false;
        activity.helper.launch(intent);
        activity.animationDialog.dismiss();

        activity.downloadDialog.dismiss();
    }
}
