/*
 * Runs on its own thread: waits two seconds, then starts the given intent and finishes the splash
 * activity so Back does not return to it.
 */
package com.welnoza.Activity;

import android.app.Activity;
import android.content.Intent;

class SplashThread extends Thread {
    final Activity activity;
    final Intent intent;

    SplashThread(Activity activity, Intent intent) {
        this.activity = activity;
        this.intent = intent;
    }

    @Override
    public void run() {
        try {
            // Lets the splash animation play
            sleep(2000);
        } catch (InterruptedException e) {
            // An interrupt only cuts the wait short; the next screen still starts.
            e.printStackTrace();
        }
        activity.startActivity(intent);
        activity.finish();
    }
}
