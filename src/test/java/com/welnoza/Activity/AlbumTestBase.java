/*
 * Shared setup for the album tests. Before each test a fresh temporary data folder is created and
 * an AlbumServer answers from it. The JVM proxy properties send the app's plain HTTP requests to
 * that server, so any host in a URL is answered from data. The helpers write documents and JPEGs
 * into data, and idleUntil lets background downloads and main-thread callbacks run until a test's
 * condition holds.
 */
package com.welnoza.Activity;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.function.BooleanSupplier;

import javax.imageio.ImageIO;

import albumserver.AlbumServer;
import app.core.util.AppState;

/**
 * Runs the album server of stubs/ on a data folder that each test writes, with the proxy setting
 * that points the app's URLs at it.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AlbumTestBase {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();
    protected File data;
    HttpServer server;

    @Before
    public void startServer() throws IOException {
        data = tmp.newFolder("data");
        // Port 0 lets the system pick a free port, which is read back through getAddress.
        server = AlbumServer.start(data, 0);
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(server.getAddress().getPort()));
        // Every media source reports a 1000 ms duration, so media players in the activities can
        // prepare under Robolectric.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
        // AppState fields are static; resetting them here keeps each test's assertions to its own
        // values.
        AppState.imagePaths = new ArrayList<>();
        AppState.audioPath = "";
        AppState.slideshow = false;
    }

    @After
    public void stopServer() {
        // Stops at once, without waiting for exchanges still in progress.
        server.stop(0);
    }

    protected void write(String path, String text) throws IOException {
        File file = new File(data, path);
        file.getParentFile().mkdirs();
        Files.write(file.toPath(), text.getBytes(StandardCharsets.UTF_8));
    }

    /** A small JPEG at data/path, served as http://albums.example/path. */
    protected static String photo(File dir, String path) throws IOException {
        File file = new File(dir, path);
        file.getParentFile().mkdirs();
        // A small black image is enough for image decoders to accept the file.
        ImageIO.write(new BufferedImage(8, 12, BufferedImage.TYPE_INT_RGB), "jpg", file);
        // The URL is built from path alone, so it resolves on the server only when dir is data.
        return "http://albums.example/" + path;
    }

    /** A list document: one album per id, with photos 0.jpg and 1.jpg under files/<id>/. */
    protected String listDoc(String... ids) throws IOException {
        StringBuilder albums = new StringBuilder();
        StringBuilder photos = new StringBuilder();
        for (String id : ids) {
            // The cover is the same file as the album's 0.jpg.
            String cover = photo(data, "files/" + id + "/0.jpg");
            // A comma goes before every entry but the first, which keeps the JSON arrays valid;
            // listDoc("1") yields one album and two albumphoto entries.
            albums.append(albums.length() == 0 ? "" : ",").append("{\"id\":\"").append(id)
                    .append("\",\"name\":\"Album ").append(id).append("\",\"photo\":\"").append(cover).append("\"}");
            for (String name : new String[]{"0.jpg", "1.jpg"}) {
                photos.append(photos.length() == 0 ? "" : ",").append("{\"aid\":\"").append(id)
                        .append("\",\"photo\":\"").append(photo(data, "files/" + id + "/" + name)).append("\"}");
            }
        }
        return "{\"latestalbum\":[" + albums + "],\"albumphoto\":[" + photos + "]}";
    }

    /** Runs the main looper until the condition holds, for at most ten seconds. */
    protected static void idleUntil(BooleanSupplier condition) throws InterruptedException {
        // 500 rounds of 20 ms make the ten seconds. Sleeping lets background threads progress, and
        // idling runs what they posted to the main looper.
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        // One last idle and check, so a condition met during the final sleep still passes.
        shadowOf(Looper.getMainLooper()).idle();
        if (!condition.getAsBoolean()) {
            throw new AssertionError("condition not met in time");
        }
    }
}
