/*
 * Closes SampleActivity's download dialog when its cancel button is tapped, and starts no
 * download.
 */
package com.welnoza.Activity;

import android.view.View;

class CancelDialogClickListener implements View.OnClickListener {
    final SampleActivity activity;

    CancelDialogClickListener(SampleActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.downloadDialog.dismiss();
    }
}
