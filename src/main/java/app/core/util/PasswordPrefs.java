/*
 * Reads and writes one string under the key password in the default shared preferences;
 * Ownalbum_activity prefills its key field from it.
 */
package app.core.util;

import android.content.Context;
import android.preference.PreferenceManager;

/**
 * The last own-album key, kept in the default shared preferences.
 */
public class PasswordPrefs {
    private static final String KEY = "password";

    public static String getPassword(Context context) {
        // Returns the empty string until a key has been saved.
        return PreferenceManager.getDefaultSharedPreferences(context).getString(KEY, "");
    }

    public static void save(Context context, String password) {
        // apply updates the in-memory preferences at once and writes to disk later, so a read
        // right after this sees the new key.
        PreferenceManager.getDefaultSharedPreferences(context).edit().putString(KEY, password).apply();
    }
}
