/*
 * Closes LatestActivity's download dialog on a cancel tap, and leaves the selection and the saved
 * list untouched.
 */
package com.welnoza.Activity;

import android.view.View;

class LatestCancelClickListener implements View.OnClickListener {
    final LatestActivity activity;

    LatestCancelClickListener(LatestActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.downloadDialog.dismiss();
    }
}
