package app.compat;

import app.platform.ExecutorUtil;

import android.os.LocaleList;

import java.util.Locale;

public final class LocaleListPlatformImpl implements ListManager {

    @Override
    public final Object unwrap() {
        return this.platformList;
    }

    @Override
    public final boolean equals(Object other) {
        // The argument must be a ListManager; equality compares the unwrapped platform lists.
        return this.platformList.equals(((ListManager) other).unwrap());
    }

    @Override
    public final Locale get() {
        return ExecutorUtil.getLocale(this.platformList);
    }

    @Override
    public final int hashCode() {
        return this.platformList.hashCode();
    }

    @Override
    public final String toString() {
        return this.platformList.toString();
    }

    public final LocaleList platformList;

    /**
     * The argument is typed Object but must be a LocaleList, or the cast throws
     * ClassCastException.
     */
    public LocaleListPlatformImpl(Object localeList) {
        this.platformList = (LocaleList) localeList;
    }
}
