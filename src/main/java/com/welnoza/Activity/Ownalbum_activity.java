/*
 * Lets the user download an album into app storage and open it again from there. DownloadTask
 * saves each link in photoUrls under files/ownalb/<album id> and both photos of each picture under
 * files/ownpic/<album id>, and writes one ownpic row per picture into my.db. The album id is read
 * from albums at selectedIndex, so that index and those lists must be filled before a download
 * starts. Only when no file failed does onPostExecute add appKey and savedKey to savelist and
 * "appKey-id" to uidlist, both kept as JSON through loadList and saveList. loadAlbumFiles later
 * finds that uidlist entry, lists the saved folder and publishes its paths through AppState.
 */
package com.welnoza.Activity;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.sqlite.SQLiteDatabase;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.PowerManager;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.FileProvider;

import com.google.gson.Gson;
import com.welnoza.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.StringTokenizer;

import app.core.model.Album;
import app.core.model.AlbumPhoto;
import app.core.model.PhotoItem;
import app.core.util.ActivityLauncher;
import app.core.util.AppState;
import app.core.util.PasswordPrefs;

public class Ownalbum_activity extends AppCompatActivity {
    Toolbar toolbar;
    ActivityLauncher viewHelper;
    SQLiteDatabase database;
    ImageView videoButton;
    ImageView albumTabButton;
    ImageView imageButton;
    ImageView hideButton;
    ImageView shareButton;
    ImageView updateButton;
    ImageView unhideButton;
    RelativeLayout rootLayout;
    FrameLayout videoFrame;
    FrameLayout albumFrame;
    FrameLayout imageFrame;
    /**
     * Its entry at selectedIndex gives the id used for both download folders, for the ownpic
     * delete and for the uidlist entry.
     */
    ArrayList<Album> albums=new ArrayList<>();
    /**
     * Links saved into files/ownalb/<id>; a link that cannot be saved, an empty one included,
     * marks the download failed.
     */
    ArrayList<String> photoUrls=new ArrayList<>();
    ArrayList<AlbumPhoto> albumPhotos=new ArrayList<>();
    AlertDialog downloadDialog;
    ImageView addButton;
    ImageView cancelButton;
    TextView dialogText;
    ProgressDialog progressDialog;
    String videoLink;
    /**
     * Set by loadAlbumFiles to files/<album_name> for the album it last read.
     */
    String albumDir;
    /**
     * Read again for every file DownloadTask saves, so changing it during a download would split
     * the files between two album folders.
     */
    int selectedIndex;
    /**
     * Matched against uidlist entries by loadAlbumFiles, stored in savelist and uidlist after a
     * download, and put into the share text.
     */
    String appKey;
    String albumTitle;
    String pictureThumb;
    /**
     * Stored in savelist next to appKey after a download in which no file failed.
     */
    String savedKey;
    AlertDialog passwordDialog;
    TextView animationText;
    AlertDialog animationDialog;
    ImageView slideshowButton;
    ImageView albumButton;
    /**
     * Last folder downloadFile wrote to (files/ plus its folderName); it is overwritten for every
     * file.
     */
    String downloadDir;
    ArrayList<PhotoItem> picItems = new ArrayList<>();
    /**
     * Each entry's photo1 and photo2 are saved into files/ownpic/<id>, and each entry gets one
     * ownpic row.
     */
    ArrayList<PhotoItem> pictures=new ArrayList<>();
    String pictureAlbumId;



    /**
     * Returns the entries of dir in the order FileComparator gives, or null when listFiles returns
     * null, as it does for a missing folder or for a path that is not a directory. An array of
     * zero or one entries comes back as listed, since there is nothing to sort.
     */
    private File[] listSortedFiles(File dir) {
        final File[] files = dir.listFiles();
        if (files != null && files.length > 1) {
            Arrays.sort(files, new FileComparator(this));
        }
        return files;
    }


    /**
     * Uses the first uidlist entry that contains appKey, takes its second '-'-separated token as
     * the album id, and reads files/<album_name> in sorted order. Example: with appKey "k7", entry
     * "k7-12", album_name "ownalb/12" and a folder holding 0.jpg, 1.jpg and a.mp3, audioPath
     * becomes the .mp3 path and imagePaths the two .jpg paths. When no entry matches, the method
     * does nothing.
     */
    void loadAlbumFiles(String album_name) {
        ArrayList<String> arrayList = new ArrayList<>();
        ArrayList<String> uidlist = loadList("uidlist");
        int index = 0;
        int i = 0;
        while (i < uidlist.size()) {
            // A substring test, so any entry that holds appKey anywhere is taken.
            if (!uidlist.get(i).contains(appKey)) {
                i++;
            } else {
                StringTokenizer stringTokenizer = new StringTokenizer(uidlist.get(i), "-");
                // Skips the part before the first '-'; the next token is the id compared with
                // album_name below.
                stringTokenizer.nextToken();
                String nextToken = stringTokenizer.nextToken();
                this.albumDir = String.valueOf(getFilesDir()) + "/" + album_name;
                File file = new File(this.albumDir);
                File[] listFiles = file.listFiles();
                // These toasts do not stop the method: a null listing reaches listSortedFiles,
                // which returns null and ends the method at the check below.
                if (listFiles == null) {
                    Toast.makeText(this, "No Data Available", Toast.LENGTH_SHORT).show();
                } else if (listFiles.length == 0) {
                    Toast.makeText(this, "No Data Available2", Toast.LENGTH_SHORT).show();
                }
                File[] sortedFiles = listSortedFiles(file);
                if (sortedFiles == null) {
                    return;
                }
                int length = sortedFiles.length;
                while (index < length) {
                    // Any path containing "mp3", in a folder name or a file name, counts as the
                    // audio track. With several matches the last in sorted order wins, and with
                    // none, audioPath keeps its earlier value.
                    if (sortedFiles[index].getPath().contains("mp3")) {
                        AppState.audioPath = sortedFiles[index].getPath();
                    } else {
                        arrayList.add(sortedFiles[index].getPath());
                    }
                    index++;
                }
                // The image list is published only when album_name is exactly "ownalb/<id>" or
                // "ownpic/<id>". For any other name it is dropped, though audioPath may still have
                // been set.
                if (album_name.equals("ownalb/" + nextToken)) {
                    AppState.imagePaths = arrayList;
                }
                if (album_name.equals("ownpic/" + nextToken)) {
                    AppState.pictureImages = arrayList;
                    return;
                }
                return;
            }
        }
    }


    @Override
    public void onBackPressed() {
        super.onBackPressed();
        this.finish();
    }

    /**
     * onPreExecute runs on the UI thread, opens a progress dialog that cannot be cancelled and
     * takes a wake lock. doInBackground then fetches every file and rewrites the ownpic rows away
     * from the UI thread. onPostExecute closes the dialog, records the album in preferences when
     * nothing failed, and releases the lock.
     */
    class DownloadTask extends AsyncTask<String, String, String> {

        final Ownalbum_activity outer = Ownalbum_activity.this;

        /**
         * True when target lies strictly below base once canonical paths have resolved ".." and
         * links. The added separator keeps look-alike prefixes out: with base /data/files, the
         * path /data/filesX/a gives false, and base itself also gives false.
         */
        private boolean isInside(File base, File target) throws IOException {
            String basePath = base.getCanonicalPath() + File.separator;
            return target.getCanonicalPath().startsWith(basePath);
        }

        private String downloadFile(String urlString, String folderName) {
            try {
                String[] split = urlString.split("/");
                String url = split[split.length - 1];
                URL url2 = new URL(urlString);
                StringBuilder sb = new StringBuilder();
                sb.append(getFilesDir());
                sb.append("/");
                sb.append(folderName);
                // Sets the activity's downloadDir before the checks below, so it changes even when
                // the download is then refused.
                Ownalbum_activity.this.downloadDir = sb.toString();
                File file = new File(Ownalbum_activity.this.downloadDir);
                File file2 = new File(file, url);
                // Rejects a folderName, or a last link segment such as "..", that would resolve
                // outside files/ or outside the folder. This happens before any folder is created.
                if (!isInside(getFilesDir(), file) || !isInside(file, file2)) {
                    return "";
                }
                if (!file.exists()) {
                    // The result of mkdirs is not checked; a folder that could not be made shows
                    // up as an IOException when the output file is opened.
                    file.mkdirs();
                    Log.v("", "inside mkdir");
                }
                URLConnection openConnection = url2.openConnection();
                // A link whose scheme is not http or https yields another connection type, and the
                // ClassCastException from this cast is caught by the generic handler below.
                HttpURLConnection httpURLConnection = (HttpURLConnection) openConnection;
                httpURLConnection.setRequestMethod("GET");
                httpURLConnection.connect();
                try {
                    // For any status other than 200 no file is saved and the method returns ""
                    // from the catch below.
                    if (httpURLConnection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                        throw new IOException("Server answered " + httpURLConnection.getResponseCode() + " for " + urlString);
                    }
                    try (InputStream inputStream = httpURLConnection.getInputStream();
                         FileOutputStream fileOutputStream = new FileOutputStream(file2)) {
                        // Can be -1 when the server sends no length; the value is only logged.
                        int contentLength = httpURLConnection.getContentLength();
                        byte[] bArr = new byte[1024];
                        int i = 0;
                        while (true) {
                            int read = inputStream.read(bArr);
                            // read returns -1 at the end of the stream, which ends the loop and
                            // returns the saved path.
                            if (read > 0) {
                                fileOutputStream.write(bArr, 0, read);
                                i += read;
                                Log.i("Progress:", "downloadedSize:" + i + "totalSize:" + contentLength);
                            } else {
                                Log.d("test", "Image Saved in sdcard..");
                                return file2.getAbsolutePath();
                            }
                        }
                    } catch (IOException e) {
                        // No broken file stays on disk
                        file2.delete();
                        throw e;
                    }
                } finally {
                    // Runs after the inner try has closed both streams, whether the download
                    // succeeded or not.
                    httpURLConnection.disconnect();
                }
            } catch (IOException e) {
                e.printStackTrace();
                return "";
            } catch (Exception e2) {
                e2.printStackTrace();
                return "";
            }
        }

        // Set when a photo or picture of the album could not be saved
        boolean failed;

        @SuppressLint({"WrongThread"})
        @Override
        protected String doInBackground(String... strArr) {
            // Total step count behind the percentage. It is used only inside the loops, so an
            // empty album never divides by zero. Example: 3 photos and 2 pictures report 20, 40,
            // 60, 80 and 100.
            int total = Ownalbum_activity.this.photoUrls.size() + Ownalbum_activity.this.pictures.size();
            int i = 0;
            // Steps finished across both loops; i counts photos only.
            int i2 = 0;
            while (i < Ownalbum_activity.this.photoUrls.size()) {
                String str = Ownalbum_activity.this.photoUrls.get(i);
                // A failed photo still advances progress, and fails the download.
                if (downloadFile(str, "ownalb/" + Ownalbum_activity.this.albums.get(selectedIndex).getId()).isEmpty()) {
                    failed = true;
                }
                i2++;
                // Called directly; onProgressUpdate itself posts to the UI thread
                onProgressUpdate(String.valueOf(i2 * 100 / total));
                i++;
            }
            // Rows of an earlier download of this album are replaced, not repeated.
            Ownalbum_activity.this.database.execSQL("delete from ownpic where mid=?",
                    new Object[]{Ownalbum_activity.this.albums.get(Ownalbum_activity.this.selectedIndex).getId()});
            // Every picture gets a row, even one whose download failed, with "" stored for a
            // missing path.
            for (int i3 = 0; i3 < Ownalbum_activity.this.pictures.size(); i3++) {
                String photo1Url = Ownalbum_activity.this.pictures.get(i3).getPhoto1();
                String photo1Path = downloadFile(photo1Url, "ownpic/" + Ownalbum_activity.this.albums.get(selectedIndex).getId());
                String photo2Url = Ownalbum_activity.this.pictures.get(i3).getPhoto2();

                String photo2Path = downloadFile(photo2Url, "ownpic/" + Ownalbum_activity.this.albums.get(selectedIndex).getId());
                // An empty link, as a single picture's photo2, is no failure.
                if (photo1Path.isEmpty() && !photo1Url.isEmpty() || photo2Path.isEmpty() && !photo2Url.isEmpty()) {
                    failed = true;
                }
                // mid and ptype are bound as text to match the table's text columns; the value
                // order matches the column order that Ownimgopen reads by index.
                Ownalbum_activity.this.database.execSQL("insert into ownpic (mid,ptype,photo1,photo2 )values (?,?,?,?)",
                        new Object[]{
                                String.valueOf(Ownalbum_activity.this.pictures.get(i3).getMid()),
                                String.valueOf(Ownalbum_activity.this.pictures.get(i3).getType()),
                                photo1Path,
                                photo2Path});
                i2++;
                onProgressUpdate(String.valueOf(i2 * 100 / total));
            }
            // The result is not used; onPostExecute decides from failed.
            return null;
        }

        /**
         * Runs after both loops. When all was saved it appends appKey and savedKey to savelist and
         * "appKey-id" to uidlist, which is the format loadAlbumFiles parses, each unless already
         * there; after a failure it records nothing, so update offers the download again. The wake
         * lock is released only here.
         */
        @Override
        protected void onPostExecute(String str) {
            super.onPostExecute(str);
            Ownalbum_activity.this.progressDialog.setProgress(100);
            Ownalbum_activity.this.progressDialog.dismiss();
            if (failed) {
                Toast.makeText(Ownalbum_activity.this, "Download failed", Toast.LENGTH_SHORT).show();
                this.wakeLock.release();
                return;
            }
            // Each call reads a fresh list from preferences, so the additions below last only
            // because of the saveList calls.
            ArrayList<String> loadList = Ownalbum_activity.this.loadList("savelist");
            ArrayList<String> loadList2 = Ownalbum_activity.this.loadList("uidlist");
            for (String key : new String[]{Ownalbum_activity.this.appKey, Ownalbum_activity.this.savedKey}) {
                if (!loadList.contains(key)) {
                    loadList.add(key);
                }
            }
            ArrayList<String> arrayList = loadList2;
            StringBuilder sb = new StringBuilder();
            sb.append(Ownalbum_activity.this.appKey);
            sb.append("-");
            Ownalbum_activity ownalbum_activity = Ownalbum_activity.this;
            sb.append(Ownalbum_activity.this.albums.get(ownalbum_activity.selectedIndex).getId());
            if (!arrayList.contains(sb.toString())) {
                arrayList.add(sb.toString());
            }
            Ownalbum_activity.this.saveList(loadList2, "uidlist");
            Ownalbum_activity.this.saveList(loadList, "savelist");
            this.wakeLock.release();
        }

        @Override
        protected void onProgressUpdate(String... strArr) {
            super.onProgressUpdate(strArr);
            // strArr holds the single percentage string from doInBackground; ProgressRunnable
            // receives it on the UI thread.
            Ownalbum_activity.this.runOnUiThread(new ProgressRunnable(this,strArr));
        }

        /**
         * Acquired in onPreExecute without a timeout, so it stays held until onPostExecute runs.
         */
        PowerManager.WakeLock wakeLock;
        PowerManager powerManager;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            Ownalbum_activity.this.downloadDialog.dismiss();
            Ownalbum_activity.this.progressDialog = new ProgressDialog(Ownalbum_activity.this);
            Ownalbum_activity.this.progressDialog.setMessage("Downloading Please wait...");
            Ownalbum_activity.this.progressDialog.setIndeterminate(false);
            Ownalbum_activity.this.progressDialog.setMax(100);
            Ownalbum_activity.this.progressDialog.setProgress(0);
            Ownalbum_activity.this.progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
            // The later setCancelable(false) overrides this call, so only code can close the
            // dialog.
            Ownalbum_activity.this.progressDialog.setCancelable(true);
            Ownalbum_activity.this.progressDialog.show();
            Ownalbum_activity.this.progressDialog.setCanceledOnTouchOutside(false);
            Ownalbum_activity.this.progressDialog.setCancelable(false);
            this.powerManager = (PowerManager) Ownalbum_activity.this.getSystemService(Context.POWER_SERVICE);
            // Keeps the screen on, dimmed, during the download.
            this.wakeLock = this.powerManager.newWakeLock(PowerManager.SCREEN_DIM_WAKE_LOCK, "");
            this.wakeLock.acquire();
        }
    }

    /**
     * Shares 0.jpg from the downloaded folder of the album at index 0 of albums, whatever
     * selectedIndex holds, through ACTION_SEND with a text naming albumTitle and appKey. Returns
     * the content URI, or null when the file does not exist. Any exception is logged, and the URI
     * is returned as it stood at that point.
     */
    final Uri shareAlbum() {
        StringBuilder sb = new StringBuilder();
        sb.append(getFilesDir());
        sb.append("/ownalb/");

        sb.append(albums.get(0).getId());
        sb.append("/0.jpg");
        String sb2 = sb.toString();
        File file = new File(sb2);
        Uri uri=null;
        try {
            if (file.exists()) {
                // The authority must match a FileProvider declared for the app, and the file must
                // lie in a path that provider shares; otherwise getUriForFile throws
                // IllegalArgumentException, which ends in the catch below.
                uri = FileProvider.getUriForFile(this,"com.welnoza.fileprovider",file);
                Intent intent = new Intent(Intent.ACTION_SEND);
                intent.putExtra(Intent.EXTRA_STREAM, uri);
                String albumTitle = this.albumTitle;
                StringBuilder sb3 = new StringBuilder();
                sb3.append("\nTo view my Album '");
                sb3.append(albumTitle);
                sb3.append("' \n");

                String sb4 = sb3.toString();
                StringBuilder sb5 = new StringBuilder();
                sb5.append(sb4);
                sb5.append("To  download 'Lumen Gallery' Application from Play Store : https://play.google.com/store/apps/details?id=com.welnoza\n\nApply This Key :- '");
                String appKey = this.appKey;
                StringBuilder sb6 = new StringBuilder();
                sb6.append(sb5.toString());
                sb6.append(appKey);
                sb6.append("'");
                intent.putExtra(Intent.EXTRA_TEXT, sb6.toString());
                // Lets the receiving app read the content URI.
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                intent.setType("image/jpg");
                startActivity(intent);
            }
            else
                Toast.makeText(this,"Donwload Album First",Toast.LENGTH_SHORT).show();
        } catch (Exception e) {
            Log.d("123dfs",e.toString());
        }
        return uri;
    }

    /**
     * Reads the JSON string stored under PREFS_NAME in the default preferences and parses it with
     * the type from StringListTypeToken2. A missing key passes null to Gson, which returns null,
     * so the caller gets a new empty list. Every call builds a new list, so edits last only if
     * they are passed to saveList.
     */
    public ArrayList<String> loadList(String PREFS_NAME) {
        SharedPreferences defaultSharedPreferences = PreferenceManager.getDefaultSharedPreferences(getBaseContext());
        ArrayList<String> arrayList = new Gson().fromJson(defaultSharedPreferences.getString(PREFS_NAME, null), new StringListTypeToken2(this).getType());
        if (arrayList == null) {
            return new ArrayList<>();
        }
        return arrayList;
    }

    /**
     * Replaces the whole list stored under PREFS_NAME with its JSON form. apply writes to disk in
     * the background, but later reads in this process see the new value at once.
     */
    public void saveList(ArrayList<String> arrayList, String PREFS_NAME) {
        SharedPreferences.Editor edit = PreferenceManager.getDefaultSharedPreferences(getBaseContext()).edit();
        edit.putString(PREFS_NAME, new Gson().toJson(arrayList));
        edit.apply();
    }

    /**
     * True only when an active network is connected or connecting and a single ping to a public
     * host exits with status 0. waitFor blocks the calling thread until ping ends. Any exception,
     * an interrupted wait included, leaves the result false.
     */
    public boolean isOnline() {
        NetworkInfo activeNetworkInfo = ((ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        boolean online = false;
        if (!(activeNetworkInfo == null || !activeNetworkInfo.isConnectedOrConnecting())) {
            try {
                Process ping = Runtime.getRuntime().exec("ping -c 1 www.google.com");
                try {
                    if (ping.waitFor() == 0) {
                        online = true;
                    }
                } finally {
                    // Ends the process and closes its streams
                    ping.destroy();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return online;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ownalbum);
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        toolbar.setNavigationIcon(R.drawable.ic_arrow_back_black_24dp);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        viewHelper = new ActivityLauncher(this,2);
        // Ownimgopen reads the same my.db file. The ownpic columns are id, mid, ptype, photo1 and
        // photo2 in that order, and Ownimgopen depends on this order when it reads by index.
        database = openOrCreateDatabase("my.db", MODE_PRIVATE, null);
        database.execSQL("create table if not exists ownpic(id integer primary key autoincrement,mid text,ptype text ,photo1 text,photo2 text)");
        videoButton = (ImageView) findViewById(R.id.video);
        albumTabButton = (ImageView) findViewById(R.id.album);
        imageButton= (ImageView) findViewById(R.id.image);
        videoFrame = (FrameLayout) findViewById(R.id.vidfrm);
        albumFrame = (FrameLayout) findViewById(R.id.albfrm);
        imageFrame = (FrameLayout) findViewById(R.id.imgfrm);
        rootLayout = (RelativeLayout) findViewById(R.id.rlayout);
        hideButton= (ImageView) findViewById(R.id.hide);
        shareButton= (ImageView) findViewById(R.id.share);
        updateButton= (ImageView) findViewById(R.id.update);
        unhideButton= (ImageView) findViewById(R.id.unhide);

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        View dial=((LayoutInflater)getSystemService(LAYOUT_INFLATER_SERVICE)).inflate(R.layout.dialouge_download,null);
        builder.setView(dial);
        downloadDialog=builder.create();
        // The dialog cannot be cancelled by touch or back, so only code closes it, as
        // DownloadTask.onPreExecute does.
        downloadDialog.setCanceledOnTouchOutside(false);
        downloadDialog.setCancelable(false);
        downloadDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        addButton=(ImageView) dial.findViewById(R.id.add);
        cancelButton=(ImageView) dial.findViewById(R.id.cancel);
        dialogText=(TextView) dial.findViewById(R.id.tv);


        dialogText.setText(albumTitle);
        addButton.setOnClickListener(new SaveAlbumListener(this));
        cancelButton.setOnClickListener(new DismissDialogListener(this));
        hideButton.setOnClickListener(new ShowSecondPanelListener(this));
        unhideButton.setOnClickListener(new ShowFirstPanelListener(this));
        AlertDialog.Builder builder2 = new AlertDialog.Builder(this);
        View view=((LayoutInflater)getSystemService(LAYOUT_INFLATER_SERVICE)).inflate(R.layout.dialouge_password,null);
        builder2.setView(view);
        passwordDialog=builder2.create();
        passwordDialog.setOnCancelListener(new DialogCancelListener(this));
        passwordDialog.setCanceledOnTouchOutside(false);
        passwordDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        // Opens as soon as the activity is created. Back cancels it and runs DialogCancelListener,
        // but a touch outside does not.
        passwordDialog.show();

        ImageView submit=view.findViewById(R.id.submit);
        EditText passEdittext=view.findViewById(R.id.edittext);
        // Prefilled with the password stored through PasswordPrefs, so a saved password needs only
        // a tap on submit.
        passEdittext.setText(PasswordPrefs.getPassword(getBaseContext()));
        submit.setOnClickListener(new SearchClickListener(this,passEdittext));
        shareButton.setOnClickListener(new InternetRefreshListener(this));
        updateButton.setOnClickListener(new UpdateCheckListener(this));
        videoFrame.setOnClickListener(new PlayVideoClickListener(this));
        albumFrame.setOnClickListener(new AlbumMenuListener(this));
        imageFrame.setOnClickListener(new OpenImageListener(this));
        AlertDialog.Builder builder5 = new AlertDialog.Builder(this);
        View dial2=((LayoutInflater)getSystemService(LAYOUT_INFLATER_SERVICE)).inflate(R.layout.dialouge_animation,null);
        builder5.setView(dial2);
        animationDialog=builder5.create();
        animationDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        animationText =(TextView)dial2.findViewById(R.id.textview);
        slideshowButton=(ImageView)dial2.findViewById(R.id.slideshow);
        albumButton=(ImageView)dial2.findViewById(R.id.imgalbum);
        slideshowButton.setOnClickListener(new StartCurlSlideshowListener(this));
        albumButton.setOnClickListener(new OpenCurlManualListener(this));
    }
}
