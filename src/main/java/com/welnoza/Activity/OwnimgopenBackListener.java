/*
 * Click handler that makes an Ownimgopen screen behave as if back were pressed, by calling its
 * onBackPressed.
 */
package com.welnoza.Activity;

import android.view.View;

class OwnimgopenBackListener implements View.OnClickListener {
    OwnimgopenBackListener(Ownimgopen activity) {
        this.activity = activity;
    }

    public void onClick(View v) {
        activity.onBackPressed();
    }

    final Ownimgopen activity;
}
