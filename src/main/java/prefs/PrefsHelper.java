package prefs;

import android.content.SharedPreferences;

/**
 * Saves one string under a key of the given preferences file. apply() makes the value readable
 * at once and writes the file in the background.
 */
public final class PrefsHelper {

    /**
     * This replaces any value already under the key; a null value removes the key.
     */
    public static void putString(SharedPreferences prefs, String key, String value) {
        prefs.edit().putString(key, value).apply();
    }
}
