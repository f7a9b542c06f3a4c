/*
 * CountDownTimer whose every tick moves CurlActivity's curl view on one page. It stops turning
 * once millisInFuture has run out: 30000 ms at 3000 ms intervals gives about ten turns.
 */
package com.welnoza.Curlview;

import android.os.CountDownTimer;

/**
 * Turns to the next page on each tick of the slideshow.
 */
class SlideshowTimer extends CountDownTimer {
	final CurlActivity activity;

	SlideshowTimer(CurlActivity activity, long millisInFuture, long countDownInterval) {
		super(millisInFuture, countDownInterval);
		this.activity = activity;
	}

	@Override
	public void onTick(long millisUntilFinished) {
		activity.curlView.setCurrentIndex(activity.curlView.getCurrentIndex() + 1);
	}

	/**
	 * Nothing happens at the end, so the view stays on the last page it reached.
	 */
	@Override
	public void onFinish() {
	}
}
