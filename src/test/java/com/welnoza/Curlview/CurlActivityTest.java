/*
 * Tests the page-turning screen over four photos placed in AppState before launch. The open method
 * fills the paths, sets the mode, and waits until the progress bar is gone and the first page is
 * current. In album mode a tap near the right edge turns one page with no music. In slideshow mode
 * the music follows pause and resume, a timer turns a page, and back stops the music and finishes
 * the screen.
 */
package com.welnoza.Curlview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.welnoza.Activity.AlbumTestBase;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Set;

import app.core.util.AppState;

public class CurlActivityTest extends AlbumTestBase {

    private ActivityController<CurlActivity> open(boolean slideshow) throws Exception {
        // A plain list would let onCreate read its size while the page loader is still running, so
        // the check on the first page would race the loader.
        AppState.imagePaths = loadedBeforeOnCreateGoesOn();
        for (int i = 0; i < 4; i++) {
            AppState.imagePaths.add(data + "/" + i + ".jpg");
            photo(data, i + ".jpg");
        }
        // The mode is set before the build because the activity reads it during setup.
        AppState.slideshow = slideshow;
        ActivityController<CurlActivity> controller = Robolectric.buildActivity(CurlActivity.class).setup();
        CurlActivity activity = controller.get();
        idleUntil(() -> activity.progressBar.getVisibility() == View.GONE);
        assertEquals(0, activity.curlView.getCurrentIndex());
        return controller;
    }

    /**
     * Image paths whose size, when the main thread asks, first waits for each thread started since:
     * a page loader that onCreate started by then runs to its end before onCreate goes on.
     */
    private static ArrayList<String> loadedBeforeOnCreateGoesOn() {
        // The threads alive at this point are never waited on, so only threads started later can
        // delay size.
        Set<Thread> before = Thread.getAllStackTraces().keySet();
        return new ArrayList<String>() {
            @Override
            public int size() {
                // Only the main thread waits. A loader thread that reads size would otherwise try
                // to join itself.
                if (Looper.myLooper() == Looper.getMainLooper()) {
                    for (Thread thread : Thread.getAllStackTraces().keySet()) {
                        if (!before.contains(thread)) {
                            try {
                                // Each new thread gets at most 5 s, after which size returns while
                                // that thread may still be running.
                                thread.join(5000);
                            } catch (InterruptedException e) {
                                throw new AssertionError(e);
                            }
                        }
                    }
                }
                return super.size();
            }
        };
    }

    @Test
    public void albumModeTurnsPagesByTouch() throws Exception {
        CurlActivity activity = open(false).get();
        CurlView curl = activity.curlView;
        // A point at 90% of the width lies in the right half, so the tap at index 0 turns forward
        // to 1.
        float x = curl.getWidth() * 0.9f;
        curl.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, 10, 0));
        curl.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, x, 10, 0));
        assertEquals(1, curl.getCurrentIndex());
        assertFalse(activity.player.isPlaying());
        // A page shows its photo centred in the photo's own shape, not stretched over the page
        CurlPage page = new CurlPage();
        // Fills a 100 by 100 page with photo 0 of 4 pages. The point (2, 2) lies in the opaque
        // white margin, and the centre lies on the photo.
        activity.new BitmapPageProvider(4).fillPage(page, 100, 100, 0);
        assertEquals(0xFFFFFFFF, page.front.getPixel(2, 2));
        assertNotEquals(0xFFFFFFFF, page.front.getPixel(50, 50));
    }

    @Test
    public void slideshowTurnsPagesByTimerWithMusicThatResumesUntilBack() throws Exception {
        ActivityController<CurlActivity> controller = open(true);
        CurlActivity activity = controller.get();
        assertTrue(activity.player.isPlaying());
        // Pause must stop the music, and resume must restart it, while the slideshow is still
        // open.
        controller.pause();
        assertFalse(activity.player.isPlaying());
        controller.resume();
        assertTrue(activity.player.isPlaying());
        // Advancing the paused main looper by 5000 ms lets the slideshow timer turn exactly one
        // page, from 0 to 1.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(5000));
        assertEquals(1, activity.curlView.getCurrentIndex());
        activity.onBackPressed();
        assertFalse(activity.player.isPlaying());
        assertTrue(activity.isFinishing());
    }
}
