/*
 * Handles a tap on an album row in LatestActivity. It records the position as the selected index
 * and puts the album name into both dialogs. It then opens the viewing dialog if the id is already
 * saved under "savelis", or the download dialog otherwise.
 */
package com.welnoza.Activity;

import android.view.View;
import android.widget.AdapterView;

import java.util.ArrayList;

class LatestItemClickListener implements AdapterView.OnItemClickListener {
    final LatestActivity activity;

    LatestItemClickListener(LatestActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        activity.selectedIndex = position;
        activity.downloadText.setText(activity.albums.get(position).getName());
        activity.titleView.setText(activity.albums.get(activity.selectedIndex).getName());

        ArrayList<String> savelist = activity.getSavedList("savelis");
        if (savelist.contains(activity.albums.get(activity.selectedIndex).getId())) {
            activity.animationDialog.show();

        } else {
            activity.downloadDialog.show();
        }

    }
}
