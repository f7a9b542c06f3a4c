package com.welnoza.Activity;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class AlbumErrorListener implements Response.ErrorListener {
    AlbumErrorListener(SearchClickListener album) {
        this.album = album;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
    }

    final SearchClickListener album;
}
