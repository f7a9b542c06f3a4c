/*
 * Opens LatestActivity from MainActivity when the view is tapped; the listener does not finish
 * MainActivity.
 */
package com.welnoza.Activity;

import android.content.Intent;
import android.view.View;

class OpenLatestClickListener implements View.OnClickListener {
    final MainActivity activity;

    OpenLatestClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity, LatestActivity.class);
        activity.startActivity(intent);
    }
}
