/*
 * Starts the page-curl viewer in slideshow mode for the album chosen in LatestActivity, then
 * closes both of that activity's dialogs.
 */
package com.welnoza.Activity;

import android.content.Intent;
import android.view.View;

import app.core.util.AppState;

import com.welnoza.Curlview.CurlActivity;

class CurlPlayClickListener implements View.OnClickListener {
    final LatestActivity activity;

    CurlPlayClickListener(LatestActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity, CurlActivity.class);
        // The flag and the lat/-prefixed album id are both handed over before launch, so the
        // viewer starts with them in place.
        AppState.slideshow = true;
        activity.loadImages("lat/" + activity.albums.get(activity.selectedIndex).getId());
        activity.helper.launch(intent);
        activity.animationDialog.dismiss();

        activity.downloadDialog.dismiss();
    }
}
