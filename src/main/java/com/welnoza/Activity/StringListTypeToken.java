/*
 * Gson TypeToken subclass whose generic superclass fixes the type as ArrayList<String>, so getType
 * can describe the full list type when decoding.
 */
package com.welnoza.Activity;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

class StringListTypeToken extends TypeToken<ArrayList<String>> {
    StringListTypeToken(SampleActivity activity) {
        this.activity = activity;
    }

    final SampleActivity activity;
}
