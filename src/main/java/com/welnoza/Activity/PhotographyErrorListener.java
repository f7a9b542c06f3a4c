/*
 * Handles a failed Volley request for PhotographyActivity by showing a short "Network Error"
 * toast. The list is left as it was and nothing is retried.
 */
package com.welnoza.Activity;

import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class PhotographyErrorListener implements Response.ErrorListener {
        PhotographyErrorListener(PhotographyActivity activity) {
                this.activity = activity;
        }

        @Override
        public void onErrorResponse(VolleyError error) {
                Toast.makeText(activity, "Network Error", Toast.LENGTH_SHORT).show();
        }

        final PhotographyActivity activity;
}
