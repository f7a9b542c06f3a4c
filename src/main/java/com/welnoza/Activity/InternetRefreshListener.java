/*
 * On click, checks connectivity through the activity's isOnline. It calls shareAlbum only when
 * online and otherwise shows a short "No Internet" toast.
 */
package com.welnoza.Activity;

import android.view.View;
import android.widget.Toast;

class InternetRefreshListener implements View.OnClickListener {
    InternetRefreshListener(Ownalbum_activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (activity.isOnline()) {
            activity.shareAlbum();
        } else {
            Toast.makeText(activity, "No Internet", Toast.LENGTH_SHORT).show();
        }
    }

    final Ownalbum_activity activity;
}
