/*
 * Checks the start path. The splash animates its image, opens the menu and finishes. Each menu
 * tile starts its own screen, and share sends a text holding the store link. Each listed screen
 * finishes when its toolbar's back arrow is clicked.
 */
package com.welnoza.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ImageButton;

import androidx.appcompat.widget.Toolbar;

import com.welnoza.R;

import org.junit.Test;
import org.robolectric.Robolectric;

public class StartTest extends AlbumTestBase {

    @Test
    public void splashAnimatesThenOpensTheMenuAndEnds() throws Exception {
        // Only create is run, and the image's animation is checked right after it.
        Activity splash = Robolectric.buildActivity(Splash_Actiivty.class).create().get();
        assertNotNull(splash.findViewById(R.id.image).getAnimation());
        idleUntil(splash::isFinishing);
        assertEquals(MainActivity.class.getName(),
                shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void menuTilesOpenTheScreensAndShareSendsTheStoreLink() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        int[] tiles = {R.id.sample, R.id.latest, R.id.photo, R.id.ownalbum};
        Class<?>[] screens = {SampleActivity.class, LatestActivity.class, PhotographyActivity.class, Ownalbum_activity.class};
        // Tiles and screens pair by index, so both arrays must stay in the same order.
        for (int i = 0; i < tiles.length; i++) {
            main.findViewById(tiles[i]).performClick();
            // Each call takes the next started intent off the queue, so every click is checked
            // against its own intent.
            assertEquals(screens[i].getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        }
        main.findViewById(R.id.shareapp).performClick();
        Intent share = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains("details?id=com.welnoza"));
    }

    @Test
    public void toolbarBackArrowsCloseTheirScreens() {
        Class<?>[] screens = {SampleActivity.class, LatestActivity.class, PhotographyActivity.class, Ownalbum_activity.class, Ownimgopen.class};
        for (Class<?> screen : screens) {
            // Every screen gets the same uid and id extras, which is enough for any screen that
            // reads them when it is created.
            Intent intent = new Intent().putExtra("uid", "K").putExtra("id", "1");
            @SuppressWarnings("unchecked")
            Activity activity = Robolectric.buildActivity((Class<Activity>) screen, intent).setup().get();
            Toolbar toolbar = activity.findViewById(R.id.toolbar);
            for (int i = 0; i < toolbar.getChildCount(); i++) {
                View child = toolbar.getChildAt(i);
                // Every ImageButton child is clicked, and an androidx Toolbar draws its navigation
                // arrow as one.
                if (child instanceof ImageButton) {
                    child.performClick();
                }
            }
            // The screen's name is the failure message, so a failing run names the screen that
            // stayed open.
            assertTrue(screen.getSimpleName(), activity.isFinishing());
        }
    }
}
