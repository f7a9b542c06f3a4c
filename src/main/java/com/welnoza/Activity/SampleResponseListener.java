/*
 * Parses the JSON reply for the sample albums. Each "samplealbum" entry becomes an Album in
 * activity.albums and each "albumphoto" entry an AlbumPhoto in activity.photos, and AppState
 * shares both lists. The album list is then shown through an AlbumAdapter.
 */
package com.welnoza.Activity;

import com.android.volley.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.core.adapter.AlbumAdapter;
import app.core.model.Album;
import app.core.model.AlbumPhoto;
import app.core.util.AppState;

class SampleResponseListener implements Response.Listener<String> {
    final SampleActivity activity;

    SampleResponseListener(SampleActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(String str) {
        // A missing key or malformed JSON throws JSONException and stops parsing. Entries already
        // added stay, and the adapter is still set below.
        try {
            JSONObject jSONObject = new JSONObject(str);
            JSONArray jSONArray = jSONObject.getJSONArray("samplealbum");
            for (int i = 0; i < jSONArray.length(); i++) {
                JSONObject jSONObject2 = jSONArray.getJSONObject(i);
                String string = jSONObject2.getString("photo");
                String string2 = jSONObject2.getString("id");
                String string3 = jSONObject2.getString("name");
                Album album = new Album();
                album.setPhoto(string);
                album.setId(string2);
                album.setName(string3);
                // Entries are appended, not replaced, so a second reply adds the same albums
                // again.
                activity.albums.add(album);
                // AppState gets the same list object, so it also sees every later addition.
                AppState.albums=activity.albums;
            }
            JSONArray jSONArray2 = jSONObject.getJSONArray("albumphoto");
            for (int i2 = 0; i2 < jSONArray2.length(); i2++) {
                JSONObject jSONObject3 = jSONArray2.getJSONObject(i2);
                String string4 = jSONObject3.getString("photo");
                String string5 = jSONObject3.getString("aid");
                AlbumPhoto albumPhoto = new AlbumPhoto();
                albumPhoto.setPhoto(string4);
                albumPhoto.setAlbumId(string5);
                activity.photos.add(albumPhoto);
                AppState.albumPhotos=activity.photos;
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        SampleActivity sampleActivity = activity;
        AlbumAdapter albumAdapter2 = new AlbumAdapter(sampleActivity.albums, sampleActivity);
        activity.listView.setAdapter(albumAdapter2);

    }
}
