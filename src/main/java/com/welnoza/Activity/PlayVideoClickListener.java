/*
 * Handles the video button in Ownalbum_activity. Without a connection, or with an empty video
 * link, it only shows a toast. Otherwise it launches Video_activity with the link as the
 * "albumlink" extra.
 */
package com.welnoza.Activity;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

class PlayVideoClickListener implements View.OnClickListener {
    final Ownalbum_activity ownAlbumActivity;

    PlayVideoClickListener(Ownalbum_activity ownalbum_activity) {
        this.ownAlbumActivity = ownalbum_activity;
    }

    @Override
    public void onClick(View v) {

        if (!ownAlbumActivity.isOnline()) {
            Toast.makeText(ownAlbumActivity, "No Internet Connection ", Toast.LENGTH_SHORT).show();

        } else {
            if (!ownAlbumActivity.videoLink.isEmpty()) {
                Intent intent = new Intent(ownAlbumActivity, Video_activity.class);
                // Video_activity reads this exact key in onCreate, so the two names must match.
                intent.putExtra("albumlink", ownAlbumActivity.videoLink);
                ownAlbumActivity.viewHelper.launch(intent);
            } else {
                Toast.makeText(ownAlbumActivity, "No Video Available", Toast.LENGTH_SHORT).show();
            }

        }
    }
}
