package com.welnoza.Activity;

class SampleErrorListener implements c.a.a.r.a_2 {
    final SampleActivity activity;

    SampleErrorListener(SampleActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(c.a.a.w error) {

    }
}
