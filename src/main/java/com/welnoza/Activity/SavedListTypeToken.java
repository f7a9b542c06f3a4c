/*
 * Gson type token for an ArrayList of String; the stored activity is never read here.
 */
package com.welnoza.Activity;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

class SavedListTypeToken extends TypeToken<ArrayList<String>> {
    final LatestActivity activity;

    SavedListTypeToken(LatestActivity activity) {
        this.activity = activity;
    }
}
