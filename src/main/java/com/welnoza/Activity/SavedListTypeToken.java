package com.welnoza.Activity;

import java.util.ArrayList;

class SavedListTypeToken extends c.c.c.c.a_2<ArrayList<String>> {
    final LatestActivity activity;

    SavedListTypeToken(LatestActivity activity) {
        this.activity = activity;
    }
}
