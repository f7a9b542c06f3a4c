/*
 * Click handler that makes a SampleActivity behave as if back were pressed, by calling its
 * onBackPressed.
 */
package com.welnoza.Activity;

import android.view.View;

class SampleBackListener implements View.OnClickListener {
    SampleBackListener(SampleActivity activity) {
        this.activity = activity;
    }

    public void onClick(View v) {
        activity.onBackPressed();
    }

    final SampleActivity activity;
}
