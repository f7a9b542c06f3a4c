/*
 * Click handler that hides Ownalbum_activity's rootLayout and shows unhideButton in its place.
 * ShowFirstPanelListener undoes this by changing the same two views back.
 */
package com.welnoza.Activity;

import android.view.View;

class ShowSecondPanelListener implements View.OnClickListener {
    ShowSecondPanelListener(Ownalbum_activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.rootLayout.setVisibility(View.GONE);
        activity.unhideButton.setVisibility(View.VISIBLE);
    }

    final Ownalbum_activity activity;
}
