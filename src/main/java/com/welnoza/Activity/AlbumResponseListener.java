/*
 * Parses the server's JSON answer for a key typed into SearchClickListener and writes the results
 * into the shared Ownalbum_activity fields and AppState. Three independent passes read the
 * "samplealbum", "albumphoto" and "photography" arrays, each parsing the whole response again
 * inside its own try. A missing or malformed array therefore skips only its own pass. The first
 * pass also loads three thumbnails with Glide, then uses the saved "savelist" to decide between
 * showing the download dialog and opening files already stored under "ownalb/<id>".
 */
package com.welnoza.Activity;

import android.widget.Toast;

import app.core.model.Album;
import app.core.model.AlbumPhoto;
import app.core.model.PhotoItem;
import app.core.util.AppState;

import com.android.volley.Response;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.request.RequestOptions;
import com.welnoza.R;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class AlbumResponseListener implements Response.Listener<String> {
    AlbumResponseListener(SearchClickListener search) {
        this.search = search;
    }
    @Override
    public void onResponse(String response) {
        // Parse JSON Data
        try {
            JSONObject obj = new JSONObject(response);
            JSONArray arr= obj.getJSONArray("samplealbum");
            for(int i = 0; i< arr.length(); i++){
                JSONObject obj1 = arr.getJSONObject(i);
                String id =obj1.getString("id");
                String vidthum =obj1.getString("vidthum");
                String albthum =obj1.getString("albthum");
                // Every iteration overwrites these activity fields, so after the loop they hold
                // the values of the last entry in the array.
                search.activity.albumTitle=obj1.getString("name");
                search.activity.pictureThumb=obj1.getString("phtthum");
                search.activity.videoLink=obj1.getString("video");
                search.activity.savedKey=obj1.getString("mdate");
                // Bind data
                Album album_bind = new Album();
                album_bind.setId(id);
                // Entries are appended to the activity's existing list and this listener never
                // clears it, so a second search adds to what the first one left.
                search.activity.albums.add(album_bind);
                RequestOptions requestOptions= new RequestOptions();
                requestOptions.placeholder(R.drawable.i1);
                RequestManager glideRequest1 = Glide.with(search.activity);
                glideRequest1.applyDefaultRequestOptions(requestOptions);
                // The same three image views are targets in every iteration, so the requests of
                // the last entry are the ones that end up filling them.
                glideRequest1.load(vidthum).into(search.activity.videoButton);
                RequestOptions requestOptions2= new RequestOptions();
                requestOptions2.placeholder(R.drawable.i2);
                RequestManager glideRequest2 = Glide.with(search.activity);
                glideRequest2.applyDefaultRequestOptions(requestOptions2);
                glideRequest2.load(albthum).into(search.activity.albumTabButton);
                RequestOptions requestOptions3= new RequestOptions();
                requestOptions3.placeholder(R.drawable.i3);
                RequestManager glideRequest3 = Glide.with(search.activity);
                glideRequest3.applyDefaultRequestOptions(requestOptions3);
                glideRequest3.load(search.activity.pictureThumb).into(search.activity.imageButton);
            }
            // A reference assignment: AppState and the activity now share one list object, and
            // later additions show up in both.
            AppState.albums = search.activity.albums;
            // The dialog is closed first and reopened only if the last entry's "mdate" value is
            // not yet in the saved list.
            search.activity.downloadDialog.dismiss();
            ArrayList<String> savelist = search.activity.loadList("savelist");
            if (!savelist.contains(search.activity.savedKey)) {
                search.activity.downloadDialog.show();
            }
            // If the typed key was saved before, the album's files are opened from "ownalb/<id of
            // albums[selectedIndex]>"; otherwise the download dialog is offered. Both branches can
            // show the dialog. For example, with savelist ["k1"], key "k1" and mdate "m2", the
            // dialog is shown at the check above and the files are loaded as well.
            if (savelist.contains(search.activity.appKey)) {
                // albums must hold an entry at selectedIndex; an empty "samplealbum" array would
                // make get throw an exception that the JSONException handler below does not catch.
                search.activity.loadAlbumFiles("ownalb/" + search.activity.albums.get(search.activity.selectedIndex).getId());
            } else {
                search.activity.downloadDialog.show();
            }
        } catch (JSONException e) {
            e.printStackTrace();
            search.activity.passwordDialog.show();
            Toast.makeText(search.activity,"Please Enter Correct id",Toast.LENGTH_SHORT).show();
        }
        // This pass runs even when the first one failed, so photos can still be collected for a
        // response without "samplealbum".
        try {
            JSONObject obj2 = new JSONObject(response);
            JSONArray arr2= obj2.getJSONArray("albumphoto");
            for(int i2 = 0; i2< arr2.length(); i2++){
                JSONObject obj3 = arr2.getJSONObject(i2);
                // Bind data
                AlbumPhoto album_bind2 = new AlbumPhoto();
                album_bind2.setPhoto(obj3.getString("photo"));
                album_bind2.setAlbumId(obj3.getString("aid"));
                search.activity.albumPhotos.add(album_bind2);
            }
            // AppState shares the activity's list object instead of receiving a copy.
            AppState.albumPhotos = search.activity.albumPhotos;
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // An entry missing any of "id", "ptype", "photo1" or "photo2" ends the pass, but items
        // added before that entry stay in the list.
        try {
            JSONObject obj4 = new JSONObject(response);
            JSONArray arr4= obj4.getJSONArray("photography");
            for(int i4 = 0; i4< arr4.length(); i4++){
                JSONObject obj5 = arr4.getJSONObject(i4);
                // Bind data
                search.activity.pictureAlbumId =obj5.getString("id");
                PhotoItem photography_bind = new PhotoItem();
                photography_bind.setType(obj5.getString("ptype"));
                photography_bind.setPhoto1(obj5.getString("photo1"));
                photography_bind.setPhoto2(obj5.getString("photo2"));
                photography_bind.setMid(search.activity.pictureAlbumId);
                search.activity.pictures.add(photography_bind);
            }
            AppState.photoItems = search.activity.pictures;
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    final SearchClickListener search;
}
