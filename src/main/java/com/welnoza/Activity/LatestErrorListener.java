package com.welnoza.Activity;

class LatestErrorListener implements c.a.a.r.a_2 {
    final LatestActivity activity;

    LatestErrorListener(LatestActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(c.a.a.w error) {

    }
}
