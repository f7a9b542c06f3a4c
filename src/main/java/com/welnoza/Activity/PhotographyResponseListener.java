/*
 * Turns the photography JSON answer into PhotoItem objects and appends them to the activity's
 * photoItems. It then publishes that list through AppState and sets a new PhotoAdapter on the
 * activity's RecyclerView.
 */
package com.welnoza.Activity;

import app.core.adapter.PhotoAdapter;
import app.core.model.PhotoItem;
import app.core.util.AppState;

import com.android.volley.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class PhotographyResponseListener implements Response.Listener<String> {
    PhotographyResponseListener(PhotographyActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onResponse(String response) {
        // Parse JSON Data
        try {
            JSONObject obj = new JSONObject(response);
            JSONArray arr= obj.getJSONArray("photography");
            // A missing field or a malformed entry throws JSONException, which skips the adapter
            // step. Items added before the bad entry still remain in the list.
            for(int i = 0; i< arr.length(); i++){
                JSONObject obj1 = arr.getJSONObject(i);
                // Bind data
                PhotoItem photo = new PhotoItem();
                photo.setId(obj1.getString("pid"));
                photo.setType(obj1.getString("ptype"));
                photo.setPhoto1(obj1.getString("photo1"));
                photo.setPhoto2(obj1.getString("photo2"));
                activity.photoItems.add(photo);
            }
            // A reference assignment: the activity and AppState share one list, so screens reading
            // AppState see exactly these items.
            AppState.photoItems = activity.photoItems;
            PhotoAdapter adapter = new PhotoAdapter(activity.photoItems, activity, activity.viewHelper);
            activity.recyclerView.setAdapter(adapter);
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    final PhotographyActivity activity;
}
