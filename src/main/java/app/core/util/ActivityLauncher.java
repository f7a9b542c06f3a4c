/*
 * Starts intents through the activity it was built with; launch is a direct startActivity call.
 */
package app.core.util;

import android.app.Activity;
import android.content.Intent;

public class ActivityLauncher {
    private final Activity activity;

    public ActivityLauncher(Activity activity, int mode) {
        this.activity = activity;
    }

    public void launch(Intent intent) {
        activity.startActivity(intent);
    }
}
