/*
 * The constructor and loadAd both have empty bodies, so neither the activity nor the view passed
 * in is stored.
 */
package app.core.util;

import android.app.Activity;
import android.view.View;

/**
 * Stand-in for the banner-ad service, which is not rebuilt here: loadAd loads nothing and the
 * adView of each layout stays a plain placeholder view.
 */
public class AdLoader {
    public AdLoader(Activity activity, View adView) {
    }

    public void loadAd() {
    }
}
