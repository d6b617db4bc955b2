/*
 * Static access to the app's one private preferences file, plus a helper that turns a list into an
 * array.
 */
package app.prefs;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.List;

/**
 * The app's preferences, all in "RandomPrefsFile".
 */
public final class AppPrefs {

    public static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences("RandomPrefsFile", Context.MODE_PRIVATE);
    }

    public static SharedPreferences.Editor editor(Context context) {
        // Each call gives a new editor; nothing is stored until the caller applies or commits it.
        return prefs(context).edit();
    }

    /**
     * The rating nag counter; a fresh install has none stored and reads 0, which makes
     * RandomActivity load it from its resource.
     */
    public static int nagCounter(Context context) {
        return prefs(context).getInt("nagCounter", 0);
    }

    public static int[] toIntArray(List<Integer> list) {
        // An empty list gives an empty array.
        int[] array = new int[list.size()];
        int i = 0;
        for (Integer value : list) {
            // Unboxing throws NullPointerException on a null element.
            array[i++] = value;
        }
        return array;
    }
}
