/*
 * Handles SampleActivity's download button. It gathers the links of the selected album's photos,
 * then starts a DownloadTask unless the album id is already saved under "savelistt". The dialog
 * closes either way.
 */
package com.welnoza.Activity;

import android.view.View;
import android.widget.Toast;

import app.core.util.AppState;

import java.util.ArrayList;

class DownloadClickListener implements View.OnClickListener {
    final SampleActivity activity;

    DownloadClickListener(SampleActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.photoLinks = new ArrayList<>();
        ArrayList<String> savelist = activity.loadSavedList("savelistt");
        for (int i = 0; i < activity.photos.size(); i++) {
            String s = activity.photos.get(i).getAlbumId();
            // Matching compares album id strings; with no match the link list stays empty and
            // AppState.downloadLinks keeps its old value.
            if (s.equals(activity.albums.get(activity.selectedIndex).getId())) {
                activity.photoLinks.add(activity.photos.get(i).getPhoto());
                AppState.downloadLinks = activity.photoLinks;
            }

        }
        if (savelist.contains(activity.albums.get(activity.selectedIndex).getId())) {
            Toast.makeText(activity, "alredy have", Toast.LENGTH_SHORT).show();
        } else {
            activity.new DownloadTask().execute("");
            // The id is marked as saved when the download starts; DownloadTask removes it again if
            // any photo fails.
            savelist.add(activity.albums.get(activity.selectedIndex).getId());
            activity.saveList(savelist, "savelistt");
        }


        activity.downloadDialog.dismiss();
    }
}
