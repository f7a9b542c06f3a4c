/*
 * Handles a tap on an album row in SampleActivity. It records the position as the selected index
 * and puts the album name into both dialogs. It then opens the viewing dialog if the id is already
 * saved under "savelistt", or the download dialog otherwise.
 */
package com.welnoza.Activity;

import android.view.View;
import android.widget.AdapterView;

import java.util.ArrayList;

class SampleItemClickListener implements AdapterView.OnItemClickListener {
    final SampleActivity activity;

    SampleItemClickListener(SampleActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        activity.selectedIndex = position;
        activity.downloadText.setText(activity.albums.get(position).getName());
        activity.dialogTitle.setText(activity.albums.get(activity.selectedIndex).getName());

        ArrayList<String> savelist = activity.loadSavedList("savelistt");
        if (savelist.contains(activity.albums.get(activity.selectedIndex).getId())) {
            activity.slideshowDialog.show();

        } else {
            activity.downloadDialog.show();
        }

    }
}
