// Stand-in for androidx.core.os.LocaleListPlatformWrapper's platform call (renamed app.platform.ExecutorUtil).
package app.platform;

import android.os.LocaleList;

import java.util.Locale;

public final class ExecutorUtil {
    private ExecutorUtil() {
    }

    /** The first locale of the list, or null when it is empty. */
    public static Locale getLocale(LocaleList list) {
        return list.get(0);
    }
}
