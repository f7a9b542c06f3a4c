package com.welnoza.Activity;

import android.app.ProgressDialog;

class ProgressRunnable implements Runnable {
    ProgressRunnable(Ownalbum_activity.DownloadTask task, String[] values) {
        this.task = task;
        this.values = values;
    }
    @Override
    public void run() {
        String str1 = task.outer.progressMessage;

        if( Integer.parseInt(String.valueOf(values[0])) < 100 ) {
            ProgressDialog dialog = task.outer.progressDialog;
            dialog.setProgress(Integer.parseInt(String.valueOf(values[0])));
        }

    }

    final String[] values;
    final Ownalbum_activity.DownloadTask task;
}
