/*
 * Handles LatestActivity's download button. It collects the links of the selected album's photos.
 * When the album id is not yet saved under "savelis", it starts a DownloadTask, records the id and
 * shows a toast.
 */
package com.welnoza.Activity;

import android.view.View;
import android.widget.Toast;

import app.core.util.AppState;

import java.util.ArrayList;

class LatestDownloadClickListener implements View.OnClickListener {
    final LatestActivity activity;

    LatestDownloadClickListener(LatestActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.photoLinks = new ArrayList<>();
        ArrayList<String> savelist = activity.getSavedList("savelis");
        for (int i = 0; i < activity.photos.size(); i++) {
            String s = activity.photos.get(i).getAlbumId();
            // With no matching photo the list stays empty, and AppState.downloadLinks keeps its
            // former value.
            if (s.equals(activity.albums.get(activity.selectedIndex).getId())) {
                activity.photoLinks.add(activity.photos.get(i).getPhoto());
                AppState.downloadLinks = activity.photoLinks;
            }

        }
        // An album that is already saved gets no toast and no task; only the dialog closes.
        if (!savelist.contains(activity.albums.get(activity.selectedIndex).getId())) {
            activity.new DownloadTask().execute("");
            savelist.add(activity.albums.get(activity.selectedIndex).getId());
            activity.saveStringList(savelist, "savelis");

            Toast.makeText(activity, "Starting", Toast.LENGTH_SHORT).show();
        }


        activity.downloadDialog.dismiss();
    }
}
