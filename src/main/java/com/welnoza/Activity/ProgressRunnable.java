/*
 * Carries one progress value from Ownalbum_activity's DownloadTask to its progress dialog.
 * values[0] must be an integer string, and only values below 100 are applied.
 */
package com.welnoza.Activity;

class ProgressRunnable implements Runnable {
    ProgressRunnable(Ownalbum_activity.DownloadTask task, String[] values) {
        this.task = task;
        this.values = values;
    }
    @Override
    public void run() {
        int progress = Integer.parseInt(values[0]);
        if( progress < 100 ) {
            task.outer.progressDialog.setProgress(progress);
        }

    }

    final String[] values;
    final Ownalbum_activity.DownloadTask task;
}
