package com.welnoza.Activity;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class PhotographyErrorListener implements Response.ErrorListener {
        PhotographyErrorListener(PhotographyActivity activity) {
                this.activity = activity;
        }

        @Override
        public void onErrorResponse(VolleyError error) {
        }

        final PhotographyActivity activity;
}
