package com.welnoza.Activity;

import java.util.ArrayList;

class SavedListTypeToken extends com.google.gson.reflect.TypeToken<ArrayList<String>> {
    final LatestActivity activity;

    SavedListTypeToken(LatestActivity activity) {
        this.activity = activity;
    }
}
