/*
 * Shows a short "Network Error" toast in LatestActivity when its Volley request fails; the error's
 * details are not read and nothing is retried.
 */
package com.welnoza.Activity;

import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class LatestErrorListener implements Response.ErrorListener {
    final LatestActivity activity;

    LatestErrorListener(LatestActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        Toast.makeText(activity, "Network Error", Toast.LENGTH_SHORT).show();
    }
}
