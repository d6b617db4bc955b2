package android.support.v4.media.session;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.List;

/**
 * The app's preferences, all in "RandomPrefsFile".
 */
public final class a_2 {

    public static SharedPreferences q(Context context) {
        return context.getSharedPreferences("RandomPrefsFile", 0);
    }

    public static SharedPreferences.Editor o(Context context) {
        return q(context).edit();
    }

    /**
     * The rating nag counter; a fresh install has none stored and reads 0, which makes
     * RandomActivity load it from its resource.
     */
    public static int v(Context context) {
        return q(context).getInt("nagCounter", 0);
    }

    public static int[] K(List<Integer> list) {
        int[] array = new int[list.size()];
        int i = 0;
        for (Integer value : list) {
            array[i++] = value;
        }
        return array;
    }
}
