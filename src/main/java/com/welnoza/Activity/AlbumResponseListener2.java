/*
 * Parses the server's JSON answer for LatestActivity into its album and photo lists, then binds
 * the albums to the activity's ListView through a new AlbumAdapter. Albums come from the
 * "latestalbum" array, and photos, each tagged with its album id, come from "albumphoto". The
 * photos are also published as AppState.albumPhotos.
 */
package com.welnoza.Activity;

import app.core.adapter.AlbumAdapter;
import app.core.model.Album;
import app.core.model.AlbumPhoto;
import app.core.util.AppState;

import com.android.volley.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class AlbumResponseListener2 implements Response.Listener<String> {
    final LatestActivity activity;

    AlbumResponseListener2(LatestActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(String response) {
        // A missing key or malformed JSON stops parsing at that point; entries already appended
        // stay, and the adapter below is still set.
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
                // Appends to the activity's list without clearing it first.
                activity.albums.add(album);

            }
            JSONArray photo_array = jsonObject.getJSONArray("albumphoto");

            for (int i = 0; i < photo_array.length(); i++) {
                JSONObject photo_object = photo_array.getJSONObject(i);
                String photo = photo_object.getString("photo");
                String aid = photo_object.getString("aid");
                AlbumPhoto p1 = new AlbumPhoto();
                p1.setPhoto(photo);
                p1.setAlbumId(aid);

                activity.photos.add(p1);
                // Stores the activity's list itself, not a copy, so AppState also sees every later
                // add.
                AppState.albumPhotos = activity.photos;
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        AlbumAdapter adapter = new AlbumAdapter(activity.albums, activity);
        activity.listView.setAdapter(adapter);
    }
}
