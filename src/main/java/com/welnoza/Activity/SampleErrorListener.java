package com.welnoza.Activity;

class SampleErrorListener implements com.android.volley.Response.ErrorListener {
    final SampleActivity activity;

    SampleErrorListener(SampleActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(com.android.volley.VolleyError error) {

    }
}
