/*
 * Walks the app from the splash screen through each main-menu screen. Each next screen is built
 * from the intent that the one before it started. The menu stays open, and each of its tiles is
 * clicked in turn, with the started intent taken right after the click. The own-album step types a
 * key, submits it, waits for the download, adds the album and starts a slideshow, so that step
 * depends on the order of these calls.
 */
package com.welnoza.Activity;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import com.sun.net.httpserver.HttpServer;
import com.welnoza.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.io.File;

import albumserver.AlbumServer;
import app.core.util.AppState;

/**
 * The README's start: runs the app under Robolectric from its launcher, with the album server of
 * stubs/ on stubs/data, and prints each screen that it reaches. Not part of the test run.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() throws Exception {
        // Port 0 lets the system pick a free port, which is then read back for the proxy setting.
        HttpServer server = AlbumServer.start(new File("stubs/data"), 0);
        // Routing HTTP through a proxy setting leaves the app's URLs unchanged while every request
        // reaches the local server.
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(server.getAddress().getPort()));
        // Gives every media source a 1000 ms length and no preparation delay, so that any player
        // the app starts under Robolectric has media info to play.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
        Activity splash = Robolectric.buildActivity(Splash_Actiivty.class).setup().get();
        System.out.println("Screen: splash");
        // The splash finishes itself once it has started the menu, so its started intent is read
        // only after that.
        AlbumTestBase.idleUntil(splash::isFinishing);
        MainActivity main = (MainActivity) open(shadowOf(splash).getNextStartedActivity(), "main menu");

        main.findViewById(R.id.sample).performClick();
        SampleActivity sample = (SampleActivity) open(shadowOf(main).getNextStartedActivity(), "sample albums");
        AlbumTestBase.idleUntil(() -> sample.listView.getAdapter() != null);
        System.out.println("  " + sample.listView.getAdapter().getCount() + " albums");

        main.findViewById(R.id.latest).performClick();
        LatestActivity latest = (LatestActivity) open(shadowOf(main).getNextStartedActivity(), "latest albums");
        // This waits for at least one album row rather than only for an adapter, and it reads the
        // adapter at once, so the adapter must already be set when polling starts.
        AlbumTestBase.idleUntil(() -> latest.listView.getAdapter().getCount() > 0);
        System.out.println("  " + latest.listView.getAdapter().getCount() + " albums");

        main.findViewById(R.id.photo).performClick();
        PhotographyActivity photos = (PhotographyActivity) open(shadowOf(main).getNextStartedActivity(), "photography");
        AlbumTestBase.idleUntil(() -> photos.recyclerView.getAdapter() != null);
        System.out.println("  " + photos.photoItems.size() + " pictures");

        main.findViewById(R.id.ownalbum).performClick();
        // The key goes into the password dialog's field, and submitting it leads to the download
        // dialog for that album.
        Ownalbum_activity own = (Ownalbum_activity) open(shadowOf(main).getNextStartedActivity(), "own album, key DEMO1");
        ((EditText) own.passwordDialog.findViewById(R.id.edittext)).setText("DEMO1");
        own.passwordDialog.findViewById(R.id.submit).performClick();
        AlbumTestBase.idleUntil(() -> own.downloadDialog.isShowing());
        System.out.println("  album '" + own.albumTitle + "': downloading");
        own.addButton.performClick();
        // The album frame and slideshow button are used only after the saved list read by
        // loadList("uidlist") contains DEMO1-7.
        AlbumTestBase.idleUntil(() -> own.loadList("uidlist").contains("DEMO1-7"));
        own.albumFrame.performClick();
        own.slideshowButton.performClick();
        // The photo count is AppState.imagePaths as it stands once the slideshow intent has been
        // started.
        open(shadowOf(own).getNextStartedActivity(), "slideshow of " + AppState.imagePaths.size() + " photos");
        server.stop(0);
    }

    /**
     * Builds the activity class named by the intent's component, passing that intent, and runs it
     * through setup. It needs an explicit intent, and a null intent, which is what happens when
     * nothing was started, makes it throw.
     */
    private static Activity open(Intent intent, String screen) throws ClassNotFoundException {
        @SuppressWarnings("unchecked")
        Class<Activity> type = (Class<Activity>) Class.forName(intent.getComponent().getClassName());
        Activity activity = Robolectric.buildActivity(type, intent).setup().get();
        System.out.println("Screen: " + screen + " (" + type.getSimpleName() + ")");
        return activity;
    }
}
