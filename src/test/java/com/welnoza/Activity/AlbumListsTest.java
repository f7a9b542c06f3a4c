/*
 * Robolectric tests for the sample and latest album lists, both served by the AlbumTestBase
 * server. Each test writes the list document first, builds the activity and waits with idleUntil
 * for the adapter to fill. It then clicks rows and dialog buttons and checks the files written
 * under the app's files dir, the started activity and AppState. Downloads land under sal/<id> for
 * SampleActivity and lat/<id> for LatestActivity.
 */
package com.welnoza.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.welnoza.Curlview.CurlActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.Arrays;

import app.core.util.AppState;

public class AlbumListsTest extends AlbumTestBase {

    @Test
    public void sampleAlbumDownloadsThenOpensAsAlbum() throws Exception {
        // listDoc gives albums 1 and 2, each with photos 0.jpg and 1.jpg served from files/<id>/.
        write("api/samplealbum.php", listDoc("1", "2"));
        SampleActivity activity = Robolectric.buildActivity(SampleActivity.class).setup().get();
        idleUntil(() -> activity.listView.getAdapter() != null && activity.listView.getAdapter().getCount() == 2);
        // Row 1 is album 2, which is not on disk yet, so the tap offers the download dialog.
        shadowOf(activity.listView).performItemClick(1);
        assertTrue(activity.downloadDialog.isShowing());
        activity.addButton.performClick();
        // The slideshow dialog appears only after both photos are stored.
        idleUntil(activity.slideshowDialog::isShowing);
        File dir = new File(activity.getFilesDir(), "sal/2");
        activity.albumButton.performClick();
        assertEquals(CurlActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertFalse(AppState.slideshow);
        // The paths are absolute, built from the files dir, and in numeric order.
        assertEquals(Arrays.asList(dir + "/0.jpg", dir + "/1.jpg"), AppState.imagePaths);
        // Saved now: the album dialog opens at once
        shadowOf(activity.listView).performItemClick(1);
        assertTrue(activity.slideshowDialog.isShowing());
        assertFalse(activity.downloadDialog.isShowing());
    }

    @Test
    public void latestAlbumDownloadsThenOpensAsSlideshow() throws Exception {
        // Same flow for LatestActivity, whose dialog is animationDialog and whose slideshowButton
        // sets the slideshow flag.
        write("app/latestalbum.php", listDoc("3", "4"));
        LatestActivity activity = Robolectric.buildActivity(LatestActivity.class).setup().get();
        idleUntil(() -> activity.listView.getAdapter().getCount() == 2);
        shadowOf(activity.listView).performItemClick(0);
        activity.addButton.performClick();
        idleUntil(activity.animationDialog::isShowing);
        File dir = new File(activity.getFilesDir(), "lat/3");
        activity.slideshowButton.performClick();
        Intent curl = shadowOf(activity).getNextStartedActivity();
        assertEquals(CurlActivity.class.getName(), curl.getComponent().getClassName());
        assertTrue(AppState.slideshow);
        assertEquals(Arrays.asList(dir + "/0.jpg", dir + "/1.jpg"), AppState.imagePaths);
        shadowOf(activity.listView).performItemClick(0);
        assertTrue(activity.animationDialog.isShowing());
    }

    @Test
    public void aDocumentWithoutItsPhotoListStillShowsItsAlbums() throws Exception {
        // The document has a latestalbum array but no albumphoto key, and the list must still show
        // its one album.
        write("api/samplealbum.php", "{\"latestalbum\":[{\"id\":\"1\",\"name\":\"A\",\"photo\":\"x\"}]}");
        SampleActivity activity = Robolectric.buildActivity(SampleActivity.class).setup().get();
        idleUntil(() -> activity.listView.getAdapter() != null);
        assertEquals(1, activity.listView.getAdapter().getCount());
    }

    @Test
    public void albumFilesAreOrderedByNumberWithTheMusicApart() throws Exception {
        SampleActivity sample = Robolectric.buildActivity(SampleActivity.class).setup().get();
        LatestActivity latest = Robolectric.buildActivity(LatestActivity.class).setup().get();
        File files = sample.getFilesDir();
        // The same three names go into both folders. 3.mp3 holds JPEG bytes, but only its
        // extension decides that it goes to audioPath.
        for (String name : new String[]{"10.jpg", "2.jpg", "3.mp3"}) {
            photo(new File(files, "sal/1"), name);
            photo(new File(files, "lat/1"), name);
        }
        sample.loadAlbum("sal/1");
        assertEquals(Arrays.asList(files + "/sal/1/2.jpg", files + "/sal/1/10.jpg"), AppState.imagePaths);
        assertEquals(files + "/sal/1/3.mp3", AppState.audioPath);
        latest.loadImages("lat/1");
        assertEquals(Arrays.asList(files + "/lat/1/2.jpg", files + "/lat/1/10.jpg"), AppState.imagePaths);
        assertEquals(files + "/lat/1/3.mp3", AppState.audioPath);
        // No folder: no pages, and not the album before
        latest.loadImages("lat/none");
        // A missing folder empties imagePaths instead of keeping the album loaded before.
        assertTrue(AppState.imagePaths.isEmpty());
        // The stale entry shows that loadAlbum empties the list rather than leaving it as it was.
        AppState.imagePaths.add("old");
        sample.loadAlbum("sal/none");
        assertTrue(AppState.imagePaths.isEmpty());
    }

    @Test
    public void aPhotoThatFailsLeavesTheAlbumUnsavedWithNoBrokenFile() throws Exception {
        write("api/samplealbum.php", listDoc("1"));
        write("app/latestalbum.php", listDoc("1"));
        // Removing album 1's second photo on the server makes that request fail while the first
        // photo still succeeds.
        new File(data, "files/1/1.jpg").delete();
        SampleActivity sample = Robolectric.buildActivity(SampleActivity.class).setup().get();
        LatestActivity latest = Robolectric.buildActivity(LatestActivity.class).setup().get();
        idleUntil(() -> sample.listView.getAdapter() != null && sample.listView.getAdapter().getCount() == 1
                && latest.listView.getAdapter().getCount() == 1);
        shadowOf(sample.listView).performItemClick(0);
        sample.addButton.performClick();
        // SampleActivity's failure is awaited by its toast, LatestActivity's by its progress
        // dialog closing.
        idleUntil(() -> "Download failed".equals(ShadowToast.getTextOfLatestToast()));
        shadowOf(latest.listView).performItemClick(0);
        latest.addButton.performClick();
        idleUntil(() -> !latest.progressDialog.isShowing());
        assertEquals("Download failed", ShadowToast.getTextOfLatestToast());
        assertFalse(sample.slideshowDialog.isShowing());
        assertFalse(latest.animationDialog.isShowing());
        // Only 0.jpg remains, so no partly written 1.jpg is left behind.
        assertEquals(Arrays.asList("0.jpg"), Arrays.asList(new File(sample.getFilesDir(), "sal/1").list()));
        assertEquals(Arrays.asList("0.jpg"), Arrays.asList(new File(latest.getFilesDir(), "lat/1").list()));
        // Not saved: a tap offers the download again
        shadowOf(sample.listView).performItemClick(0);
        assertTrue(sample.downloadDialog.isShowing());
        shadowOf(latest.listView).performItemClick(0);
        assertTrue(latest.downloadDialog.isShowing());
    }

    @Test
    public void downloadRefusesAFolderOutsideTheFiles() throws Exception {
        // The album id climbs out of the folder: sal/../../escape would resolve to a sibling of
        // the files dir.
        write("api/samplealbum.php", "{\"latestalbum\":[{\"id\":\"../../escape\",\"name\":\"E\",\"photo\":\"x\"}],"
                + "\"albumphoto\":[{\"aid\":\"../../escape\",\"photo\":\"" + photo(data, "e/0.jpg") + "\"}]}");
        SampleActivity sample = Robolectric.buildActivity(SampleActivity.class).setup().get();
        idleUntil(() -> sample.listView.getAdapter() != null);
        shadowOf(sample.listView).performItemClick(0);
        sample.addButton.performClick();
        idleUntil(() -> "Download failed".equals(ShadowToast.getTextOfLatestToast()));
        // The download must fail without creating that folder.
        assertFalse(new File(sample.getFilesDir().getParentFile(), "escape").exists());
    }
}
