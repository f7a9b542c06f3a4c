/*
 * Lists the latest albums from the server, saves a chosen album's photos into app-private storage
 * and publishes their paths through AppState. onCreate builds two custom dialogs, one to prompt a
 * download and one to choose play or view, and attaches listener classes defined elsewhere. It
 * then queues a Volley GET whose answer is handled by AlbumResponseListener2; the list adapter was
 * given the same albums list beforehand. The inner DownloadTask saves every URL in photoLinks
 * under files/lat/<album id> and drives a progress dialog. Afterwards it updates the "savelis"
 * entry in shared preferences and loads the saved files. The task reads selectedIndex and
 * photoLinks, so both have to be set before it is executed.
 */
package com.welnoza.Activity;

import android.app.ProgressDialog;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import app.core.adapter.AlbumAdapter;
import app.core.model.Album;
import app.core.model.AlbumPhoto;
import app.core.util.ActivityLauncher;
import app.core.util.AdLoader;
import app.core.util.AppState;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.google.gson.Gson;
import com.welnoza.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Type;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;

public class LatestActivity extends AppCompatActivity {
    ArrayList<Album> albums = new ArrayList<Album>();
    Toolbar toolbar;
    ListView listView;
    String folderPath, directoryPath;
    TextView titleView;
    /**
     * Position in albums of the album being acted on. DownloadTask uses it both for the folder
     * name and for the saved-list entry.
     */
    int selectedIndex;
    ImageView slideshowButton, albumButton;
    ProgressDialog progressDialog;
    TextView downloadText;
    ActivityLauncher helper;
    AlertDialog downloadDialog, animationDialog;
    /**
     * URLs that DownloadTask fetches, in list order. Each one becomes a file named after its last
     * path segment.
     */
    ArrayList<String> photoLinks = new ArrayList<>();
    ArrayList<AlbumPhoto> photos = new ArrayList<>();
    ImageView cancelButton, addButton;

    /**
     * Compares canonical paths, so ".." segments and symbolic links are resolved before the prefix
     * test. The trailing separator stops a sibling such as ".../files2" from matching ".../files",
     * and it also means the files directory itself does not count as inside. Example: base
     * "/d/files/", folder "/d/files/lat/7" gives true, while "/d/files/../x" resolves to "/d/x"
     * and gives false.
     */
    private boolean isInFilesDir(File file) throws IOException {
        String base = getFilesDir().getCanonicalPath() + File.separator;
        return file.getCanonicalPath().startsWith(base);
    }

    /**
     * listFiles returns null when the directory is missing or is not a directory, and that null is
     * passed back unchanged. Sorting is skipped when there are fewer than two entries.
     */
    private File[] sortFiles(File dir) {
        File[] files = dir.listFiles();
        if (files != null && files.length > 1)
            Arrays.sort(files, new FileNameComparator(this));
        return files;
    }

    /**
     * Collects every entry of files/<uid> in sorted order and splits the entries into audio and
     * pages. The collected list replaces AppState.imagePaths even when it is empty.
     * AppState.audioPath is changed only when an mp3 entry is found, and the last such entry wins.
     */
    void loadImages(String uid) {
        ArrayList<String> content = new ArrayList<String>();
        directoryPath = getFilesDir() + "/" + uid;
        File targetDirector = new File(directoryPath);
        File[] files = sortFiles(targetDirector);
        // No folder (nothing of the album saved) gives no pages
        for (int i = 0; files != null && i < files.length; i++) {
            String imgpath = files[i].getPath();
            // The test looks at the whole path, so a folder or file name containing "mp3" anywhere
            // counts as audio rather than as a page.
            if (!imgpath.contains("mp3")) {
                content.add(files[i].getPath());
            } else
                AppState.audioPath = files[i].getPath();
        }
        AppState.imagePaths = content;
    }

    /**
     * Reads the JSON string stored under key in the default shared preferences and decodes it with
     * Gson into a list of strings. A missing key gives a null string, which Gson decodes to null,
     * and that is turned into an empty list so callers never receive null.
     */
    public ArrayList<String> getSavedList(String key) {
        SharedPreferences sharedPref = PreferenceManager.getDefaultSharedPreferences(getBaseContext());
        String defaultValue = null;
        String json = sharedPref.getString(key, defaultValue);
        Type type = new SavedListTypeToken(this).getType();
        ArrayList<String> saved = new Gson().fromJson(json, type);
        if (saved == null)
            saved = new ArrayList<String>();
        return saved;
    }

    /**
     * Overwrites key with the list encoded as a JSON array, for example ["12","15"]. apply writes
     * the change in the background, but later reads through the same preferences already see the
     * new value.
     */
    public void saveStringList(ArrayList<String> saved, String key) {
        SharedPreferences sharedPref = PreferenceManager.getDefaultSharedPreferences(getBaseContext());
        SharedPreferences.Editor editor = sharedPref.edit();
        Gson gson = new Gson();
        String json = gson.toJson(saved);
        editor.putString(key, json);
        editor.apply();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_latest);
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        toolbar.setNavigationIcon(R.drawable.ic_arrow_back_black_24dp);
        toolbar.setNavigationOnClickListener(new LatestBackClickListener(this));


        listView = (ListView) findViewById(R.id.listview);
        helper = new ActivityLauncher(this, 1);

        //Banner Ad
        View adview = findViewById(R.id.adView);
        AdLoader adLoader = new AdLoader(this, adview);
        adLoader.loadAd();

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
        View customView = inflater.inflate(R.layout.dialouge_animation, null);
        builder.setView(customView);
        animationDialog = builder.create();
        // The transparent window background lets the custom layout's own shape show without the
        // default dialog frame.
        animationDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        titleView = (TextView) customView.findViewById(R.id.textview);
        slideshowButton = (ImageView) customView.findViewById(R.id.slideshow);
        albumButton = (ImageView) customView.findViewById(R.id.imgalbum);
        slideshowButton.setOnClickListener(new CurlPlayClickListener(this));
        albumButton.setOnClickListener(new CurlViewClickListener(this));
        // The list adapter is set before the request is queued, and it holds the same albums list
        // that the response handler fills later.
        RequestQueue queue = Volley.newRequestQueue(this);
        String url = "http://albums.example/app/latestalbum.php";
        StringRequest stringRequest = new StringRequest(Request.Method.GET, url,
                new AlbumResponseListener2(this), new LatestErrorListener(this));
        AlbumAdapter albumAdapter = new AlbumAdapter(albums, LatestActivity.this);
        listView.setAdapter(albumAdapter);
        queue.add(stringRequest);

        AlertDialog.Builder builder1 = new AlertDialog.Builder(this);
        LayoutInflater inflater1 = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
        View customView1 = inflater1.inflate(R.layout.dialouge_download, null);
        builder1.setView(customView1);
        downloadDialog = builder1.create();
        addButton = (ImageView) customView1.findViewById(R.id.add);
        cancelButton = (ImageView) customView1.findViewById(R.id.cancel);
        downloadText = (TextView) customView1.findViewById(R.id.tv);
        downloadDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        // Item taps, the dialog's add button and its cancel button are handled by separate
        // listener classes that receive this activity.
        listView.setOnItemClickListener(new LatestItemClickListener(this)
        );
        addButton.setOnClickListener(new LatestDownloadClickListener(this)
        );
        cancelButton.setOnClickListener(new LatestCancelClickListener(this)
        );
    }

    /**
     * Runs the photo download off the main thread. onPreExecute opens the progress dialog,
     * doInBackground saves files one at a time, and onPostExecute reports the result and updates
     * the saved list.
     */
    class DownloadTask extends AsyncTask<String, String, String> {

        /**
         * Gives code that holds only the task access to the enclosing activity.
         */
        final LatestActivity outer = LatestActivity.this;
        // Set when a photo of the album could not be saved
        boolean failed;

        private void downloadFile(String fileUrl, String fileUid) {

            URL myFileUrl;
            try {
                // Get filename
                String filename = "";
                // String.split drops trailing empty strings, so a URL ending in "/" takes the
                // segment before the slash as its file name.
                String[] splits = fileUrl.split("/");
                filename = splits[splits.length - 1];
                // Download file
                myFileUrl = new URL(fileUrl);
                // Overwrites the activity's folderPath on every file.
                folderPath = getFilesDir() + "/" + fileUid;
                File folder = new File(folderPath);
                File mediaFile = new File(folder, filename);
                // The folder must lie inside the files directory, and the target's canonical
                // parent must be that folder itself. A name that resolves elsewhere, such as "..",
                // is skipped without setting failed.
                if (!isInFilesDir(folder)
                        || !folder.getCanonicalFile().equals(mediaFile.getCanonicalFile().getParentFile())) {
                    Log.w("test", "Skipping file outside album folder: " + fileUrl);
                    return;
                }
                boolean success = false;
                if (!folder.exists()) {
                    success = folder.mkdirs();
                    Log.v("", "inside mkdir");
                }
                HttpURLConnection conn = (HttpURLConnection) myFileUrl.openConnection();
                conn.setRequestMethod("GET");
                conn.connect();
                try {
                    // Any other status saves no file and fails the download
                    if (conn.getResponseCode() != HttpURLConnection.HTTP_OK) {
                        throw new IOException("Server answered " + conn.getResponseCode() + " for " + fileUrl);
                    }
                    try (InputStream inputStream = conn.getInputStream();
                         FileOutputStream fos = new FileOutputStream(mediaFile)) {
                        // getContentLength returns -1 when the server sends no length. The value
                        // is only logged.
                        int totallen = conn.getContentLength(); // filesize of the file
                        byte[] buffer = new byte[1024];
                        int len1 = 0; //length of downloading
                        int total = 0;

                        // read returns -1 at end of stream, which ends the loop. Each chunk is
                        // written at once, so no more than the 1 KB buffer is held in memory.
                        while ((len1 = inputStream.read(buffer)) > 0) {
                            fos.write(buffer, 0, len1);
                            total += len1; // increment the already completedSize value
                            Log.i("Progress:", "downloadedSize:" + total + "totalSize:" + totallen);
                        }
                    } catch (IOException e) {
                        // No broken photo stays in the album
                        mediaFile.delete();
                        throw e;
                    }
                } finally {
                    // Runs on success and on failure alike, so the connection is always released.
                    conn.disconnect();
                }
                Log.d("test", "Image Saved in sdcard..");
            } catch (IOException io) {
                failed = true;
                io.printStackTrace();
            } catch (Exception e) {
                failed = true;
                e.printStackTrace();
            }
        }

        /**
         * Downloads the links in order and reports the share done after each one. With three links
         * the reported values are 33, 66 and 100. An empty list runs no iteration, so no division
         * by zero is done. Because onProgressUpdate is called directly from this background
         * thread, that method has to post its work to the UI thread itself.
         */
        protected String doInBackground(String... args) {
            for (int i = 0; i < photoLinks.size(); i++) {
                String currenturl = photoLinks.get(i);
                downloadFile(currenturl, "lat/" + albums.get(selectedIndex).getId());
                onProgressUpdate(String.valueOf((i + 1) * 100 / photoLinks.size()));
            }
            return null;
        }

        /**
         * On failure the album id is removed from "savelis", so it is not treated as saved and a
         * later tap offers the download again. On success the play or view dialog opens. The saved
         * list is then read again: only an id still in it makes loadImages publish the files from
         * lat/<id>, so a failed download publishes nothing.
         */
        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);
            downloadDialog.dismiss();
            if (failed) {
                // Not saved after all: a later tap offers the download again
                ArrayList<String> saved = getSavedList("savelis");
                saved.remove(albums.get(selectedIndex).getId());
                saveStringList(saved, "savelis");
                Toast.makeText(LatestActivity.this, "Download failed", Toast.LENGTH_SHORT).show();
            } else {
                animationDialog.show();
            }
            // Sets 100 explicitly because onProgressUpdate skips that value.
            progressDialog.setProgress(100);
            progressDialog.dismiss();
            progressDialog.cancel();
            // Save updated
            ArrayList<String> saved = getSavedList("savelis");
            if (!saved.contains(albums.get(selectedIndex).getId())) {

            } else {
                loadImages("lat/" + albums.get(selectedIndex).getId());

            }
        }

        @Override
        protected void onProgressUpdate(String... values) {
            super.onProgressUpdate(values);
            runOnUiThread(new Runnable() {
                public void run() {
                    // Only values below 100 are applied; the final 100 is set in onPostExecute
                    // just before the dialog closes.
                    if (Integer.parseInt(values[0]) < 100)
                        progressDialog.setProgress(Integer.parseInt(values[0]));
                }

            });
        }

        /**
         * A new progress dialog is built for each run on the UI thread before any file is fetched.
         * It can be closed with back but not by touching outside it.
         */
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            Toast.makeText(LatestActivity.this, "Downlioading", Toast.LENGTH_SHORT).show();
            progressDialog = new ProgressDialog(LatestActivity.this);
            progressDialog.setMessage("Downloading Please wait...");
            progressDialog.setIndeterminate(false);
            progressDialog.setProgress(0);
            progressDialog.setMax(100);
            progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
            progressDialog.setCancelable(true);
            progressDialog.show();
            progressDialog.setCanceledOnTouchOutside(false);
        }
    }
}
