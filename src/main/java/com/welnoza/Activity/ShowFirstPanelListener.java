/*
 * Click handler that makes Ownalbum_activity's rootLayout visible and hides unhideButton.
 * ShowSecondPanelListener changes the same two views the opposite way.
 */
package com.welnoza.Activity;

import android.view.View;

class ShowFirstPanelListener implements View.OnClickListener {
    ShowFirstPanelListener(Ownalbum_activity activity) {
        this.activity = activity;
    }

    public void onClick(View v) {
        activity.rootLayout.setVisibility(View.VISIBLE);
        activity.unhideButton.setVisibility(View.GONE);
    }

    final Ownalbum_activity activity;
}
