/*
 * Click handler that calls PhotographyActivity's onBackPressed, so the view it is attached to acts
 * like the system back action.
 */
package com.welnoza.Activity;

import android.view.View;

class PhotographyBackListener implements View.OnClickListener {
    PhotographyBackListener(PhotographyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onBackPressed();
    }

    final PhotographyActivity activity;
}
