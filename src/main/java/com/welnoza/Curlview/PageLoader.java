/*
 * Builds a BitmapPageProvider sized by AppState.imagePaths on the thread that runs it, then posts
 * the hand-over to the given handler.
 */
package com.welnoza.Curlview;

import android.os.Handler;
import android.view.View;

import app.core.util.AppState;

/**
 * Decodes the album's images off the main thread, then hands the pages to the curl view on the
 * main thread's handler and hides the progress bar.
 */
class PageLoader implements Runnable {
	final CurlActivity activity;
	final Handler handler;

	PageLoader(CurlActivity activity, Handler handler) {
		this.activity = activity;
		this.handler = handler;
	}

	@Override
	public void run() {
		// The page count is read when run executes, so imagePaths must already hold the album's
		// files by then.
		final CurlActivity.BitmapPageProvider provider = activity.new BitmapPageProvider(AppState.imagePaths.size());
		handler.post(new Runnable() {
			@Override
			public void run() {
				// The curl view and progress bar are touched only inside this posted runnable, on
				// the handler's thread.
				activity.curlView.setPageProvider(provider);
				activity.progressBar.setVisibility(View.GONE);
			}
		});
	}
}
