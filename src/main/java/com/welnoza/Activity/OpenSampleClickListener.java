/*
 * Opens SampleActivity from MainActivity when the view is tapped; the listener does not finish
 * MainActivity.
 */
package com.welnoza.Activity;

import android.content.Intent;
import android.view.View;

class OpenSampleClickListener implements View.OnClickListener {
    final MainActivity activity;

    OpenSampleClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity, SampleActivity.class);
        activity.startActivity(intent);


    }
}
