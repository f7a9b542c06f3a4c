/*
 * Lists sample albums from the server and lets the user download one album's photos into the app's
 * files directory, then view them in the page-curl viewer as pages or as a slideshow. onCreate
 * sends a Volley request whose answer fills albums and photos. A row tap sets selectedIndex and
 * opens the download dialog or the viewing dialog. The download button fills photoLinks and runs
 * DownloadTask, which saves each photo under sal/<album id>. Saved album ids are kept as a Gson
 * JSON list in the default SharedPreferences, and loadAlbum publishes a folder's file paths
 * through AppState for the viewer.
 */
package com.welnoza.Activity;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.Intent;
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
import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.welnoza.Curlview.CurlActivity;
import com.welnoza.R;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Type;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;

public class SampleActivity extends AppCompatActivity {
    /**
     * Links of the selected album's photos; the download button replaces this list before each
     * DownloadTask, which then reads it on its background thread.
     */
    ArrayList<String> photoLinks = new ArrayList<>();
    /**
     * Albums in server order; a row position is an index into this list.
     */
    ArrayList<Album> albums = new ArrayList<>();
    /**
     * Every photo of every album, each tied to its album by id.
     */
    ArrayList<AlbumPhoto> photos = new ArrayList<>();
    ListView listView;
    ImageView slideshowButton;
    ImageView albumButton;
    ActivityLauncher launcher;
    Toolbar toolbar;
    /**
     * Folder that loadAlbum read last.
     */
    String albumDirPath;
    /**
     * Album folder that downloadFile wrote to last.
     */
    String savedPath;
    /**
     * Index into albums, set by a row tap; every dialog action finds its album through it.
     */
    int selectedIndex;
    ImageView addButton;
    ImageView cancelButton;
    TextView downloadText;
    /**
     * Offers page view or slideshow for an album that is already saved.
     */
    AlertDialog slideshowDialog;
    /**
     * Offers the download of the tapped album.
     */
    AlertDialog downloadDialog;
    TextView dialogTitle;
    /**
     * Created anew by each DownloadTask in onPreExecute.
     */
    ProgressDialog progressDialog;

    /**
     * Saves every link in photoLinks, one after another, into sal/<selected album id> and drives
     * progressDialog. Afterwards it shows the viewing dialog or, if any photo failed, takes the id
     * back out of the saved list.
     */
    class DownloadTask extends AsyncTask<String, String, String> {

        // Lets the progress runnable reach the activity
        final SampleActivity outer = SampleActivity.this;
        // Set when a photo of the album could not be saved
        boolean failed;

        @SuppressLint("WrongThread")
        @Override
        protected String doInBackground(String... strings) {
            // A failed photo only sets failed; the loop carries on with the remaining links.
            for (int x = 0; x < photoLinks.size(); x++) {
                String link = photoLinks.get(x);
                downloadFile(link, "sal/" + albums.get(selectedIndex).getId());

                int k = x + 1;
                // Percentage done after photo k of n: with 3 links this gives 33, 66, then 100.
                // With no links the loop never runs, so there is no division by zero.
                int p = k * 100 / photoLinks.size();

                // Called directly; the dialog update is posted to the UI thread
                onProgressUpdate(String.valueOf(p));

            }

            return null;
        }

        @Override
        protected void onPostExecute(String s) {
            super.onPostExecute(s);
            // Runs on the UI thread after the loop, so every photo has been tried by this point.
            downloadDialog.dismiss();
            if (failed) {
                // Not saved after all: a later tap offers the download again
                ArrayList<String> savelistt = loadSavedList("savelistt");
                savelistt.remove(albums.get(selectedIndex).getId());
                saveList(savelistt, "savelistt");
                Toast.makeText(SampleActivity.this, "Download failed", Toast.LENGTH_SHORT).show();
            } else {
                slideshowDialog.show();
            }
            // The runnable skips 100, so the bar is filled here before the dialog closes.
            progressDialog.setProgress(100);
            progressDialog.dismiss();
            progressDialog.cancel();

            ArrayList<String> savelist = loadSavedList("savelist");
            if (savelist.contains(albums.get(selectedIndex).getId())) {
                // loadAlbum fills AppState.imagePaths and audioPath from the album folder.
                loadAlbum("sal/" + albums.get(selectedIndex).getId());
            }

        }

        @Override
        protected void onProgressUpdate(String... values) {
            super.onProgressUpdate(values);
            // The runnable reads only values[0], the percentage string.
            runOnUiThread(new ProgressUpdateRunnable(this, values));
        }

        @Override
        protected void onPreExecute() {

            super.onPreExecute();
            Toast.makeText(SampleActivity.this, "Downlioading", Toast.LENGTH_SHORT).show();
            progressDialog = new ProgressDialog(SampleActivity.this);
            progressDialog.setMessage("Downloading Please wait...");
            progressDialog.setIndeterminate(false);
            progressDialog.setMax(100);
            progressDialog.setProgress(0);
            progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
            progressDialog.setCancelable(true);
            progressDialog.show();
            // The dialog becomes non-cancelable, including for outside touches, once it is shown,
            // so it stays until onPostExecute closes it.
            progressDialog.setCanceledOnTouchOutside(false);
            progressDialog.setCancelable(false);

        }

        // Saves the file under the app's files directory, named after the last URL segment
        private void downloadFile(String s, String sal) {
            try {
                // The last path segment becomes the file name: a link ending in /3.jpg saves
                // 3.jpg, which sortedFiles later orders by the number 3.
                String[] split = s.split("/");
                String imageNumber = split[split.length - 1];
                URL url = new URL(s);

                // sal is the folder under the files directory, such as sal/7 for album id 7.
                savedPath = getFilesDir() + "/" + sal;
                File image_path = new File(savedPath);
                // Canonical paths resolve .. and links, so an album id that climbs out of the
                // files directory, or that names the directory itself, fails this check.
                String basePath = getFilesDir().getCanonicalPath();
                String dirPath = image_path.getCanonicalPath();
                if (!dirPath.startsWith(basePath + File.separator)) {
                    throw new IOException("Invalid album folder: " + sal);
                }

                File file = new File(image_path, imageNumber);
                // The file must resolve directly inside the album folder; a name such as .., or
                // one that leads somewhere else, is rejected.
                File parent = file.getCanonicalFile().getParentFile();
                if (parent == null || !parent.getCanonicalPath().equals(dirPath)) {
                    throw new IOException("Invalid file name: " + imageNumber);
                }

                // Folders are created only after both checks pass; the result of mkdirs is not
                // checked, so a failure shows up when the file is opened and is then caught below.
                if (!image_path.exists()) {
                    image_path.mkdirs();
                    Log.v("", "inside mkdir");
                }

                URLConnection urlConnection = url.openConnection();
                HttpURLConnection httpURLConnection = (HttpURLConnection) urlConnection;
                httpURLConnection.setRequestMethod("GET");
                // An exception from connect is caught below and marks the download as failed.
                httpURLConnection.connect();
                try {
                    // Any other status saves no file and fails the download
                    if (httpURLConnection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                        throw new IOException("Server answered " + httpURLConnection.getResponseCode() + " for " + s);
                    }
                    try (InputStream inputStream = httpURLConnection.getInputStream();
                         FileOutputStream fileOutputStream = new FileOutputStream(file)) {
                        // getContentLength gives -1 when the server sends no length; the value is
                        // only logged.
                        int totalSize = httpURLConnection.getContentLength();

                        byte[] buffer = new byte[1024];
                        int bufferLength = 0;
                        int downloadedSize = 0;

                        // Copies in 1024-byte chunks until read returns -1 at the end of the
                        // stream.
                        while ((bufferLength = inputStream.read(buffer)) > 0) {

                            fileOutputStream.write(buffer, 0, bufferLength);
                            downloadedSize += bufferLength;
                            Log.i("Progress:", "downloadedSize:" + downloadedSize + "totalSize:" + totalSize);

                        }
                    } catch (IOException e) {
                        // No broken photo stays in the album
                        file.delete();
                        throw e;
                    }
                } finally {
                    // Runs on success and on every exception thrown inside, including the status
                    // check.
                    httpURLConnection.disconnect();
                }
                Log.d("test", "Image Saved in sdcard..");

            } catch (IOException o) {
                // Catching here keeps the loop going; only the failed flag carries the problem to
                // onPostExecute.
                failed = true;
                o.printStackTrace();
            } catch (Exception e) {
                // Any other exception, such as the cast failing for a non-HTTP link, also marks
                // the download as failed.
                failed = true;
                e.printStackTrace();
            }
        }


    }


    /**
     * Lists the files of dir ordered by the number in their names. It returns null when dir does
     * not exist or is not a folder, and returns an array of zero or one entry unsorted.
     */
    private File[] sortedFiles(File dir) {
        File[] files = dir.listFiles();

        if (files != null && files.length > 1) {


            // Orders the files by their numeric name
            Arrays.sort(files, new Comparator<File>() {
                @Override
                public int compare(File o1, File o2) {
                    Log.e("path1", o1.getAbsolutePath());
                    Log.e("path11", o1.getName());
                    Log.e("path2", o2.getAbsolutePath());
                    Log.e("path22", o2.getName());


                    String pathname1 = o1.getName();
                    // Strips the last extension, so 12.jpg becomes 12; every name must then parse
                    // as an int, or the sort throws NumberFormatException.
                    String s1 = pathname1.replaceFirst("[.][^.]+$", "");
                    int p1 = Integer.parseInt(s1);

                    String pathname2 = o2.getName();
                    String s2 = pathname2.replaceFirst("[.][^.]+$", "");
                    int p2 = Integer.parseInt(s2);

                    // Numeric order puts 3.jpg before 12.jpg, which plain name order would
                    // reverse.
                    return p1 - p2;

                }


            });
        }
        return files;
    }

    /**
     * Publishes the files of getFilesDir()/sal through AppState: the image paths in sorted order
     * and an audio path. The viewer reads them after launch, so this must run first.
     */
    void loadAlbum(String sal) {


        ArrayList<String> imagePaths = new ArrayList<>();

        albumDirPath = getFilesDir() + "/" + sal;
        File new2 = new File(albumDirPath);
        File[] files = sortedFiles(new2);


        // No folder (nothing of the album saved) gives no pages
        for (int i = 0; files != null && i < files.length; i++) {
            // Any path containing mp3 counts as audio. With several, the last in sorted order
            // wins; with none, audioPath keeps its previous value.
            if (files[i].getPath().contains("mp3")) {
                AppState.audioPath = files[i].getPath();
            } else {
                imagePaths.add(files[i].getPath());
            }

        }
        // Replaced even when the list is empty, so an album with no saved files gives the viewer
        // no pages.
        AppState.imagePaths = imagePaths;

    }

    /**
     * Reads the JSON list stored under key str. A missing key gives a null string, Gson returns
     * null for it, and the caller gets a new empty list. Each call returns a fresh list, so
     * changes persist only through saveList.
     */
    public ArrayList<String> loadSavedList(String str) {

        ArrayList<String> aid;
        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(getBaseContext());
        Gson gson = new Gson();
        String json = sharedPreferences.getString(str, null);
        Type type = new TypeToken<ArrayList<String>>() {
        }.getType();
        aid = gson.fromJson(json, type);

        if (aid == null) {
            aid = new ArrayList<>();
        }

        return aid;
    }

    /**
     * Stores the list as JSON under key str, replacing any earlier value; apply writes to disk in
     * the background, while later reads see the new value at once.
     */
    public void saveList(ArrayList<String> myArray, String str) {

        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(getBaseContext());
        SharedPreferences.Editor editor = sharedPreferences.edit();
        Gson gson = new Gson();
        String json = gson.toJson(myArray);

        editor.putString(str, json);
        editor.apply();

    }

    /**
     * Builds the toolbar, the ad, both dialogs and their buttons, sends the album request and
     * wires up the listeners. The list stays empty until the response arrives, so row taps can
     * only come after it.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sample);

        toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        toolbar.setNavigationIcon(R.drawable.ic_arrow_back_black_24dp);

        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });


        listView = (ListView) findViewById(R.id.listview);

        launcher = new ActivityLauncher(this, 1);
        View adView = findViewById(R.id.adView);
        AdLoader adLoader = new AdLoader(this, adView);
        adLoader.loadAd();

        AlertDialog.Builder builder = new AlertDialog.Builder(SampleActivity.this);
        LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
        View dialogLayout = inflater.inflate(R.layout.dialouge_animation, null);
        builder.setView(dialogLayout);


        // The viewing dialog's buttons and title are looked up in dialogLayout, the inflated
        // dialog view, rather than in the activity.
        slideshowDialog = builder.create();
        slideshowDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialogTitle = dialogLayout.findViewById(R.id.textview);
        slideshowButton = dialogLayout.findViewById(R.id.slideshow);
        albumButton = dialogLayout.findViewById(R.id.imgalbum);
        slideshowButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent = new Intent(SampleActivity.this, CurlActivity.class);
                // The flag and the album paths are set before launch so CurlActivity starts with
                // them. Both dialogs are dismissed, whichever one is showing.
                AppState.slideshow = true;
                loadAlbum("sal/" + albums.get(selectedIndex).getId());
                launcher.launch(intent);
                slideshowDialog.dismiss();
                downloadDialog.dismiss();
            }
        });
        albumButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                loadAlbum("sal/" + albums.get(selectedIndex).getId());
                Intent intent = new Intent(SampleActivity.this, CurlActivity.class);
                AppState.slideshow = false;
                launcher.launch(intent);
                slideshowDialog.dismiss();
                downloadDialog.dismiss();
            }
        });


        String sampleurl = "http://photo-albums.example/api/samplealbum.php";
        // Applies the same parsing as AlbumResponseListener2 to this activity's lists. Volley
        // delivers it on the main thread after onCreate has returned, so downloadDialog, built
        // below, already exists.
        StringRequest stringRequest = new StringRequest(Request.Method.GET, sampleurl, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    JSONArray albums_array = jsonObject.getJSONArray("latestalbum");

                    for (int i = 0; i < albums_array.length(); i++) {
                        JSONObject album_object = albums_array.getJSONObject(i);
                        String aid = album_object.getString("id");
                        String aname = album_object.getString("name");
                        String aphoto = album_object.getString("photo");
                        Album album = new Album();
                        album.setId(aid);
                        album.setName(aname);
                        album.setPhoto(aphoto);
                        albums.add(album);

                    }
                    JSONArray photo_array = jsonObject.getJSONArray("albumphoto");

                    for (int i = 0; i < photo_array.length(); i++) {
                        JSONObject photo_object = photo_array.getJSONObject(i);
                        String photo = photo_object.getString("photo");
                        String aid = photo_object.getString("aid");
                        AlbumPhoto p1 = new AlbumPhoto();
                        p1.setPhoto(photo);
                        p1.setAlbumId(aid);
                        photos.add(p1);
                        // Shares the list reference with AppState rather than copying it.
                        AppState.albumPhotos = photos;

                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // Set even after a JSON error, and then shows whatever was parsed before the
                // error.
                AlbumAdapter adapter = new AlbumAdapter(albums, SampleActivity.this);
                listView.setAdapter(adapter);

            }
        }, new SampleErrorListener(this));

        // Creates a new request queue on each onCreate.
        Volley.newRequestQueue(SampleActivity.this).add(stringRequest);

        AlertDialog.Builder builder1 = new AlertDialog.Builder(SampleActivity.this);
        LayoutInflater inflate = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
        View dialog = inflate.inflate(R.layout.dialouge_download, null);
        builder1.setView(dialog);
        downloadDialog = builder1.create();
        addButton = dialog.findViewById(R.id.add);
        cancelButton = dialog.findViewById(R.id.cancel);
        downloadText = dialog.findViewById(R.id.tv);
        downloadDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);

        // Listeners are attached only once downloadDialog and its views exist, because the click
        // handlers use them.
        listView.setOnItemClickListener(new SampleItemClickListener(this));
        addButton.setOnClickListener(new DownloadClickListener(this));
        cancelButton.setOnClickListener(new CancelDialogClickListener(this));
    }


}
