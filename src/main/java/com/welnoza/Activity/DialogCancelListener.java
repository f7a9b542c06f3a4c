/*
 * Closes Ownalbum_activity whenever the dialog this listener is attached to is cancelled, so the
 * screen is not left open behind a dismissed prompt.
 */
package com.welnoza.Activity;

import android.content.DialogInterface;

class DialogCancelListener implements DialogInterface.OnCancelListener {
    DialogCancelListener(Ownalbum_activity activity) {
        this.activity = activity;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        activity.finish();
    }

    final Ownalbum_activity activity;
}
