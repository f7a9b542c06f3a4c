/*
 * Handles a failed album request started by SearchClickListener: it reopens the activity's key
 * dialog so another key can be entered, then shows a short network-error toast.
 */
package com.welnoza.Activity;

import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class AlbumErrorListener implements Response.ErrorListener {
    AlbumErrorListener(SearchClickListener search) {
        this.search = search;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        // The key dialog comes back, so the user can try again or leave.
        search.activity.passwordDialog.show();
        Toast.makeText(search.activity, "Network Error", Toast.LENGTH_SHORT).show();
    }

    final SearchClickListener search;
}
