/*
 * Applies a download percentage to SampleActivity's progress dialog on the UI thread; values[0]
 * must be an integer string.
 */
package com.welnoza.Activity;

class ProgressUpdateRunnable implements Runnable {
    final SampleActivity.DownloadTask task;
    final String[] values;

    ProgressUpdateRunnable(SampleActivity.DownloadTask task, String[] values) {
        this.task = task;
        this.values = values;
    }

    @Override
    public void run() {
        int op = Integer.parseInt(values[0]);
        // The final 100 is skipped here; onPostExecute sets it before closing the dialog.
        if (op < 100) {
            task.outer.progressDialog.setProgress(op);
        }
    }
}
