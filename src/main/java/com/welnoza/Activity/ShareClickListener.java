/*
 * On a click, sends the app's store page link as plain text through ACTION_SEND, started straight
 * from MainActivity without a chooser.
 */
package com.welnoza.Activity;

import android.content.Intent;
import android.view.View;

class ShareClickListener implements View.OnClickListener {
    final MainActivity activity;

    ShareClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?id=com.welnoza");
        activity.startActivity(intent);
    }
}
