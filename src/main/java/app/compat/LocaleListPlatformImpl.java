/*
 * Adapts an android.os.LocaleList to LocaleListInterface, forwarding equality, hashing and text
 * output to the wrapped list.
 */
package app.compat;

import androidx.core.os.LocaleListInterface;

import android.os.LocaleList;

import java.util.Locale;

public final class LocaleListPlatformImpl implements LocaleListInterface {

    @Override
    public final Object getLocaleList() {
        return this.platformList;
    }

    @Override
    public final boolean equals(Object other) {
        // The argument must be a LocaleListInterface; equality compares the unwrapped platform lists.
        return this.platformList.equals(((LocaleListInterface) other).getLocaleList());
    }

    @Override
    public final Locale get() {
        // Returns the first locale, which is the most preferred one in a LocaleList.
        return this.platformList.get(0);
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
     * The argument must be a LocaleList; anything else makes the cast throw ClassCastException.
     */
    public LocaleListPlatformImpl(Object localeList) {
        this.platformList = (LocaleList) localeList;
    }
}
