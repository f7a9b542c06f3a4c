/*
 * Robolectric tests for the own-album screen, which opens with a key typed into its password
 * dialog. Each test either submits a key whose JSON document it wrote under app/ownalbum, or
 * presets the stored lists directly. It then clicks the album, picture and video tiles and checks
 * the files under ownalb and ownpic, the ownpic table, the savelist and uidlist entries, toasts
 * and started activities. The helpers chain: open submits K1 and waits for the parsed lists, save
 * clicks add and waits for the uidlist entry, and download does both.
 */
package com.welnoza.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.database.DatabaseUtils;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.exoplayer2.ExoPlaybackException;
import com.welnoza.Curlview.CurlActivity;
import com.welnoza.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.IOException;
import java.util.Arrays;

import app.core.util.AppState;

public class OwnAlbumTest extends AlbumTestBase {

    /**
     * Album 7 of key K1: photos 0.jpg, 1.jpg and the music 2.mp3; one picture pair 10.jpg/11.jpg;
     * and a photo of album 8.
     */
    private void ownDoc() throws Exception {
        // p0 serves as every thumbnail and as album 7's first photo.
        String p0 = photo(data, "own/0.jpg"), p1 = photo(data, "own/1.jpg");
        // The music file's content does not matter; the download keeps it as 2.mp3 beside the
        // photos.
        write("own/2.mp3", "ID3");
        String q1 = photo(data, "own/pic/10.jpg"), q2 = photo(data, "own/pic/11.jpg");
        // The last albumphoto entry belongs to album 8, so a download of album 7 must leave it
        // out.
        write("app/ownalbum/K1.json", "{\"samplealbum\":[{\"id\":\"7\",\"name\":\"Mine\",\"vidthum\":\"" + p0
                + "\",\"albthum\":\"" + p0 + "\",\"phtthum\":\"" + p0 + "\",\"video\":\"http://albums.example/own/v.mp4\",\"mdate\":\"d1\"}],"
                + "\"albumphoto\":[{\"aid\":\"7\",\"photo\":\"" + p0 + "\"},{\"aid\":\"7\",\"photo\":\"" + p1
                + "\"},{\"aid\":\"7\",\"photo\":\"http://albums.example/own/2.mp3\"},{\"aid\":\"8\",\"photo\":\"" + p1 + "\"}],"
                + "\"photography\":[{\"id\":\"7\",\"ptype\":\"P\",\"photo1\":\"" + q1 + "\",\"photo2\":\"" + q2 + "\"}]}");
    }

    private Ownalbum_activity submit(String key) {
        // setup creates the activity with its password dialog already showing.
        Ownalbum_activity activity = Robolectric.buildActivity(Ownalbum_activity.class).setup().get();
        ((EditText) activity.passwordDialog.findViewById(R.id.edittext)).setText(key);
        activity.passwordDialog.findViewById(R.id.submit).performClick();
        return activity;
    }

    /** Submits K1 online and waits for the album. */
    private Ownalbum_activity open() throws Exception {
        ownDoc();
        Ownalbum_activity activity = submit("K1");
        // One album and one picture pair mean the document was fetched and parsed.
        idleUntil(() -> activity.albums.size() == 1 && activity.pictures.size() == 1);
        return activity;
    }

    private Ownalbum_activity download() throws Exception {
        return save(open());
    }

    /** Clicks add and waits for the download to record the album. */
    private Ownalbum_activity save(Ownalbum_activity activity) throws Exception {
        activity.addButton.performClick();
        // The entry K1-7 is the key, a dash and the album id. It appears only after a successful
        // download, which is what save relies on.
        idleUntil(() -> activity.loadList("uidlist").contains("K1-7"));
        return activity;
    }

    private void offline(Context context) {
        // With no active network the activity sees no connection.
        shadowOf((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
    }

    private String nextStarted(Ownalbum_activity activity) {
        return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void keyOpensTheAlbumAndIsOfferedAgain() throws Exception {
        Ownalbum_activity activity = open();
        assertTrue(activity.downloadDialog.isShowing());
        assertFalse(activity.passwordDialog.isShowing());
        // A second screen starts with K1 in its key field, read back from the saved preference.
        Ownalbum_activity again = Robolectric.buildActivity(Ownalbum_activity.class).setup().get();
        assertEquals("K1", ((EditText) again.passwordDialog.findViewById(R.id.edittext)).getText().toString());
        // Cancelling the key dialog closes the whole screen.
        again.passwordDialog.cancel();
        idleUntil(again::isFinishing);
    }

    @Test
    public void emptyKeyIsRefusedAndAWrongKeyOrNoAnswerAsksAgain() throws Exception {
        Ownalbum_activity empty = submit("");
        // An empty key is refused on the field itself, with an error message.
        assertEquals("Please enter album id", ((EditText) empty.passwordDialog.findViewById(R.id.edittext)).getError());
        Ownalbum_activity wrong = submit("NOPE");
        idleUntil(() -> "Please Enter Correct id".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(wrong.passwordDialog.isShowing());
        // Nothing answers on port 1, so the request fails; startServer sets the real port again
        // for the next test.
        System.setProperty("http.proxyPort", "1");
        Ownalbum_activity unanswered = submit("K1");
        idleUntil(() -> "Network Error".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(unanswered.passwordDialog.isShowing());
    }

    @Test
    public void downloadSavesPhotosAndPicturesThenThereIsNoUpdate() throws Exception {
        Ownalbum_activity activity = download();
        File files = activity.getFilesDir();
        // Only album 7's three entries are stored, and the photo of album 8 is left out.
        assertEquals(Arrays.asList("0.jpg", "1.jpg", "2.mp3"), Arrays.asList(sorted(new File(files, "ownalb/7"))));
        assertEquals(Arrays.asList("10.jpg", "11.jpg"), Arrays.asList(sorted(new File(files, "ownpic/7"))));
        // The picture row points at the local copy, not the server URL.
        assertEquals(1, DatabaseUtils.queryNumEntries(activity.database, "ownpic", "mid=? and photo1=?",
                new String[]{"7", files + "/ownpic/7/10.jpg"}));
        // savelist holds the key, then the album's mdate.
        assertEquals(Arrays.asList("K1", "d1"), activity.loadList("savelist"));
        assertFalse(ShadowToast.showedToast("opps!!"));
        // With the document unchanged, the update button reports no update.
        activity.updateButton.performClick();
        assertEquals("There is no update availble.", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aFailedDownloadRecordsNothingAndLeavesNoBrokenFile() throws Exception {
        Ownalbum_activity activity = open();
        // Deleting 1.jpg on the server makes album 7's second photo fail.
        new File(data, "own/1.jpg").delete();
        activity.addButton.performClick();
        idleUntil(() -> "Download failed".equals(ShadowToast.getTextOfLatestToast()));
        // The photo that failed leaves no file, while the other two remain.
        assertEquals(Arrays.asList("0.jpg", "2.mp3"), Arrays.asList(sorted(new File(activity.getFilesDir(), "ownalb/7"))));
        assertTrue(activity.loadList("savelist").isEmpty() && activity.loadList("uidlist").isEmpty());
        // Nothing was recorded, so update offers the download again.
        activity.updateButton.performClick();
        assertTrue(activity.downloadDialog.isShowing());
        // Restoring the photo and saving again must leave exactly one ownpic row, with none left
        // over from the failed attempt.
        photo(data, "own/1.jpg");
        save(activity);
        assertEquals(1, DatabaseUtils.queryNumEntries(activity.database, "ownpic"));
    }

    private static String[] sorted(File dir) {
        // File.list gives no fixed order, so the names are sorted before comparing.
        String[] names = dir.list();
        Arrays.sort(names);
        return names;
    }

    @Test
    public void albumTileOpensTheSlideshowWithMusicOrThePages() throws Exception {
        Ownalbum_activity activity = download();
        String dir = activity.getFilesDir() + "/ownalb/7/";
        // The album tile first asks how the album should be opened.
        activity.albumFrame.performClick();
        assertTrue(activity.animationDialog.isShowing());
        activity.slideshowButton.performClick();
        assertEquals(CurlActivity.class.getName(), nextStarted(activity));
        assertTrue(AppState.slideshow);
        // The mp3 is kept out of the pages and becomes the music.
        assertEquals(Arrays.asList(dir + "0.jpg", dir + "1.jpg"), AppState.imagePaths);
        assertEquals(dir + "2.mp3", AppState.audioPath);
        activity.albumFrame.performClick();
        activity.albumButton.performClick();
        assertEquals(CurlActivity.class.getName(), nextStarted(activity));
        // albumButton opens the same pages without the slideshow flag.
        assertFalse(AppState.slideshow);
    }

    @Test
    public void pictureTileListsTheDownloadedPairsOnlineAndOffline() throws Exception {
        Ownalbum_activity activity = download();
        // The picture tile passes album id 7 as the extra id.
        activity.imageFrame.performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals("7", intent.getStringExtra("id"));
        // Offline the tile still opens, with the same id.
        offline(activity);
        activity.imageFrame.performClick();
        assertEquals("7", shadowOf(activity).getNextStartedActivity().getStringExtra("id"));

        // Ownimgopen is built from the online intent and lists the one stored pair.
        Ownimgopen pictures = Robolectric.buildActivity(Ownimgopen.class, intent).setup().get();
        RecyclerView list = pictures.recyclerView;
        assertEquals(1, list.getChildCount());
        // Tapping the second image of the P pair opens it by its local path.
        list.getChildAt(0).findViewById(R.id.photo2).performClick();
        Intent open = shadowOf(pictures).getNextStartedActivity();
        assertEquals(Open_Activity.class.getName(), open.getComponent().getClassName());
        assertEquals(activity.getFilesDir() + "/ownpic/7/11.jpg", open.getStringExtra("curimg"));
    }

    @Test
    public void videoTilePlaysTheAlbumsVideoWithASpinnerWhileBuffering() throws Exception {
        Ownalbum_activity activity = open();
        activity.videoFrame.performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        // The video tile hands over the album's video link under albumlink.
        assertEquals("http://albums.example/own/v.mp4", intent.getStringExtra("albumlink"));
        Video_activity video = Robolectric.buildActivity(Video_activity.class, intent).setup().get();
        com.google.android.exoplayer2.ui.PlayerView view = video.findViewById(R.id.videoPlayer);
        assertEquals(Uri.parse("http://albums.example/own/v.mp4"),
                view.getPlayer().getCurrentMediaItem().playbackProperties.uri);
        VideoPlayerEventListener listener = new VideoPlayerEventListener(video);
        // 2 and 3 are ExoPlayer's buffering and ready states: the spinner shows while buffering
        // and hides once ready.
        listener.onPlayerStateChanged(true, 2);
        assertEquals(View.VISIBLE, video.progressBar.getVisibility());
        listener.onPlayerStateChanged(true, 3);
        assertEquals(View.GONE, video.progressBar.getVisibility());
        ExoPlaybackException error = ExoPlaybackException.createForSource(new IOException("gone"));
        // A playback error is reported by a toast of its message.
        listener.onPlayerError(error);
        assertEquals(error.getMessage(), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void shareSendsTheFirstPhotoWithTheKeyOnceDownloaded() throws Exception {
        Ownalbum_activity activity = open();
        // Before the album is saved, share only asks for the download.
        activity.shareButton.performClick();
        assertEquals("Donwload Album First", ShadowToast.getTextOfLatestToast());
        activity.downloadDialog.dismiss();
        save(activity).shareButton.performClick();
        Intent share = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        // The first photo goes out as a FileProvider content URI for ownalb/7/0.jpg, and the text
        // carries the key in single quotes.
        assertEquals("content://com.welnoza.fileprovider/ownalb/7/0.jpg",
                share.getParcelableExtra(Intent.EXTRA_STREAM).toString());
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains("'K1'"));
    }

    @Test
    public void hideAndUnhideSwapThePanel() {
        Ownalbum_activity activity = Robolectric.buildActivity(Ownalbum_activity.class).setup().get();
        // On the default 320 dp screen the panel's three buttons lie side by side
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.hideButton.getRight() <= activity.shareButton.getLeft()
                && activity.shareButton.getRight() <= activity.updateButton.getLeft()
                && activity.updateButton.getRight() <= activity.rootLayout.getWidth());
        activity.hideButton.performClick();
        // Hiding removes the panel from layout and shows the unhide button; unhiding reverses
        // both.
        assertEquals(View.GONE, activity.rootLayout.getVisibility());
        assertEquals(View.VISIBLE, activity.unhideButton.getVisibility());
        activity.unhideButton.performClick();
        assertEquals(View.VISIBLE, activity.rootLayout.getVisibility());
        assertEquals(View.GONE, activity.unhideButton.getVisibility());
    }

    @Test
    public void offlineTheKeyIsLookedUpInTheStoredUidList() {
        Ownalbum_activity activity = Robolectric.buildActivity(Ownalbum_activity.class).setup().get();
        // The stored uidlist entry stands for key K1 and album 7.
        activity.saveList(new java.util.ArrayList<>(Arrays.asList("K1-7")), "uidlist");
        offline(activity);
        EditText field = activity.passwordDialog.findViewById(R.id.edittext);
        // Empty, K (a prefix of K1) and an unknown key are all refused offline with the same
        // toast, and the dialog stays open.
        for (String key : new String[]{"", "K", "UNKNOWN"}) {
            field.setText(key);
            activity.passwordDialog.findViewById(R.id.submit).performClick();
            assertEquals("Conncect Internet", ShadowToast.getTextOfLatestToast());
            assertTrue(activity.passwordDialog.isShowing());
        }
        field.setText("K1");
        activity.passwordDialog.findViewById(R.id.submit).performClick();
        // K1 matches the stored entry, so the dialog closes without a network.
        assertFalse(activity.passwordDialog.isShowing());
        activity.videoFrame.performClick();
        // Offline, the video tile and the update button each refuse with their own toast; the
        // trailing space is part of the text.
        assertEquals("No Internet Connection ", ShadowToast.getTextOfLatestToast());
        activity.updateButton.performClick();
        assertEquals("No Internet", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void albumFilesComeFromTheFirstUidEntryWithTheKey() throws Exception {
        Ownalbum_activity activity = Robolectric.buildActivity(Ownalbum_activity.class).setup().get();
        File dir = new File(activity.getFilesDir(), "ownalb/42");
        photo(dir, "10.jpg");
        // 10.jpg is written before 2.jpg, so the result cannot just follow creation order, and 2
        // must still come first.
        photo(dir, "2.jpg");
        activity.appKey = "K1";
        // X-3 comes first and holds another key; the K1 entry after it is the one that matches.
        activity.saveList(new java.util.ArrayList<>(Arrays.asList("X-3", "K1-42")), "uidlist");
        activity.loadAlbumFiles("ownalb/42");
        assertEquals(Arrays.asList(dir + "/2.jpg", dir + "/10.jpg"), AppState.imagePaths);
        // No entry holds the key: nothing changes
        activity.appKey = "K2";
        AppState.imagePaths = new java.util.ArrayList<>();
        activity.loadAlbumFiles("ownalb/42");
        assertTrue(AppState.imagePaths.isEmpty());
    }

    @Test
    public void aKeyWithNoPhotosHasNoAlbumAndNoPictures() throws Exception {
        // K2's album has no photos, no pictures and no video link.
        write("app/ownalbum/K2.json", "{\"samplealbum\":[{\"id\":\"8\",\"name\":\"E\",\"vidthum\":\"\",\"albthum\":\"\","
                + "\"phtthum\":\"\",\"video\":\"\",\"mdate\":\"d\"}],\"albumphoto\":[],\"photography\":[]}");
        Ownalbum_activity activity = submit("K2");
        idleUntil(() -> activity.albums.size() == 1);
        activity.albumFrame.performClick();
        assertEquals("NO ALBUM AVAILABLE", ShadowToast.getTextOfLatestToast());
        activity.imageFrame.performClick();
        assertEquals("NO IMAGE AVAILABLE", ShadowToast.getTextOfLatestToast());
        activity.videoFrame.performClick();
        assertEquals("No Video Available", ShadowToast.getTextOfLatestToast());
        // Each tile only shows a toast, and no activity is started.
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}
