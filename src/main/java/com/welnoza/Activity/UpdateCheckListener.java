/*
 * On click while online, looks for the activity's savedKey in the stored "savelist". It shows the
 * download dialog when the key is absent, or a "no update" toast when it is already listed.
 * Offline, it shows a "No Internet" toast and checks nothing else.
 */
package com.welnoza.Activity;

import android.view.View;
import android.widget.Toast;

import java.util.ArrayList;

class UpdateCheckListener implements View.OnClickListener {
    UpdateCheckListener(Ownalbum_activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (activity.isOnline()) {
            ArrayList<String> savelist = activity.loadList("savelist");
            if (!savelist.contains(activity.savedKey)) {
                activity.downloadDialog.show();
            } else {
                Toast.makeText(activity, "There is no update availble.", Toast.LENGTH_SHORT).show();
            }
        } else {
            Toast.makeText(activity, "No Internet", Toast.LENGTH_SHORT).show();
        }
    }

    final Ownalbum_activity activity;
}
