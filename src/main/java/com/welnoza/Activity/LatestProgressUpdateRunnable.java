/*
 * Applies a download percentage to LatestActivity's progress dialog on the UI thread; values[0]
 * must be an integer string, and values of 100 or more are skipped.
 */
package com.welnoza.Activity;

class LatestProgressUpdateRunnable implements Runnable {
    final LatestActivity.DownloadTask task;
    final String[] values;

    LatestProgressUpdateRunnable(LatestActivity.DownloadTask task, String[] values) {
        this.task = task;
        this.values = values;
    }

    @Override
    public void run() {
        int op = Integer.parseInt(values[0]);
        if (op < 100) {
            task.outer.progressDialog.setProgress(op);
        }
    }
}
