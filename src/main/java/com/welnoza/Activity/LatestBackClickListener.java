/*
 * Passes a tap on LatestActivity's back control to onBackPressed, so it acts like the system back
 * button.
 */
package com.welnoza.Activity;

import android.view.View;

class LatestBackClickListener implements View.OnClickListener {
    final LatestActivity activity;

    LatestBackClickListener(LatestActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onBackPressed();
    }
}
