/*
 * Handles the key dialog's search button for Ownalbum_activity, storing the typed text as appKey
 * before anything else. Offline, it looks the key up in the stored "uidlist" and closes both
 * dialogs on a match. Online, it saves the key and requests the album from the server. The answer
 * then reaches AlbumResponseListener, or AlbumErrorListener on failure, both of which work on this
 * listener's activity.
 */
package com.welnoza.Activity;

import android.net.Uri;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import app.core.util.PasswordPrefs;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;

import java.util.ArrayList;
import java.util.StringTokenizer;

class SearchClickListener implements View.OnClickListener {
    SearchClickListener(Ownalbum_activity activity, EditText input) {
        this.activity = activity;
        this.input = input;
    }

    @Override
    public void onClick(View v) {
        // appKey is set before the connectivity check, so even an empty entry replaces the
        // previous key.
        activity.appKey = (input.getText()).toString();
        if (!activity.isOnline()) {
            // Pull from app data
            ArrayList<String> uidlist = activity.loadList("uidlist");
            String uid = "";
            for (int i = 0; i < uidlist.size(); i++) {
                String temp = uidlist.get(i);
                // Entries are "KEY-id": the whole key must match, so an empty or partial key opens none.
                if (temp.startsWith(activity.appKey + "-")) {
                    // The tokenizer splits on every "-". For example "ABC-42" gives the key "ABC"
                    // and the uid "42". For a key that itself contains "-", such as "A-B" with the
                    // entry "A-B-42", the second token is "B".
                    StringTokenizer tk = new StringTokenizer(uidlist.get(i), "-");
                    String username = tk.nextToken();
                    uid = tk.nextToken();
                    // Hide password box
                    activity.passwordDialog.dismiss();
                    activity.downloadDialog.dismiss();
                    break;
                }
            }
            // uid stays empty only when no stored entry matched the key.
            if (uid.equals("")) {
                Toast.makeText(activity, "Conncect Internet", Toast.LENGTH_SHORT).show();
            }
        } else {
            // An empty key only marks the field with an error; the dialog stays open and no
            // request is sent.
            if (activity.appKey.length() == 0) {
                input.setError("Please enter album id");
            } else {
                // Save entered id
                PasswordPrefs.save(activity.getBaseContext(), activity.appKey);
                // Hide password dialoge
                activity.passwordDialog.dismiss();
                // Pull from server
                RequestQueue queue = Volley.newRequestQueue(activity);
                // Uri.encode percent-encodes the key, so characters such as spaces or "&" stay
                // inside the "own" parameter.
                String url = "http://albums.example/app/ownalbum.php?own=" + Uri.encode(activity.appKey);
// Request a string response from the provided URL.
                StringRequest stringRequest = new StringRequest(Request.Method.GET, url,
                        new AlbumResponseListener(this), new AlbumErrorListener(this));
// Add the request to the RequestQueue.
                queue.add(stringRequest);
            }
        }
    }

    final EditText input;
    final Ownalbum_activity activity;
}
