package com.welnoza.Activity;

class SampleErrorListener implements com.android.volley.Response.ErrorListener {
    final SampleActivity activity;

    SampleErrorListener(SampleActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(com.android.volley.VolleyError error) {
        android.widget.Toast.makeText(activity, "Network Error", android.widget.Toast.LENGTH_SHORT).show();
    }
}
