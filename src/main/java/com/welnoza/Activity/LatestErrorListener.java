package com.welnoza.Activity;

class LatestErrorListener implements com.android.volley.Response.ErrorListener {
    final LatestActivity activity;

    LatestErrorListener(LatestActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(com.android.volley.VolleyError error) {
        android.widget.Toast.makeText(activity, "Network Error", android.widget.Toast.LENGTH_SHORT).show();
    }
}
