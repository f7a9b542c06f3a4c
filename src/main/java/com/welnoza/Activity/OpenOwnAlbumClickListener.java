/*
 * Opens Ownalbum_activity from MainActivity when the view is tapped; the listener does not finish
 * MainActivity.
 */
package com.welnoza.Activity;

import android.content.Intent;
import android.view.View;

class OpenOwnAlbumClickListener implements View.OnClickListener {
    final MainActivity activity;

    OpenOwnAlbumClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity, Ownalbum_activity.class);
        activity.startActivity(intent);
    }
}
