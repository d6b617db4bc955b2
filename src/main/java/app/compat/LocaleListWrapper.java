/*
 * Wraps a LocaleListInterface so that two wrappers are equal, hash alike and print alike exactly
 * when their wrapped lists do. At class load it builds an empty locale list before setting ZERO.
 * It uses the platform LocaleList from API 24 and the compat wrapper below that.
 */
package app.compat;

import androidx.core.os.LocaleListCompatWrapper;
import androidx.core.os.LocaleListInterface;

import android.os.Build;
import android.os.LocaleList;

import java.util.Locale;

public final class LocaleListWrapper {

    public static final int ZERO;

    static {
        Locale[] locales = new Locale[0];

        if (Build.VERSION.SDK_INT >= 24) {
            LocaleList platformLocaleList = new LocaleList(locales);
        } else {
            new LocaleListCompatWrapper(locales);
        }

        ZERO = 0;
    }

    public final LocaleListInterface impl;

    public LocaleListWrapper(LocaleListInterface impl) {
        this.impl = impl;
    }

    @Override
    public final boolean equals(Object other) {
        boolean result = false;

        // A null or non-wrapper argument returns false, while a null impl on this side would throw
        // instead.
        if (other instanceof LocaleListWrapper) {
            LocaleListInterface ownImpl = this.impl;
            LocaleListInterface otherImpl = ((LocaleListWrapper) other).impl;

            if (ownImpl.equals(otherImpl)) {
                result = true;
            }
        }

        return result;
    }

    @Override
    public final int hashCode() {
        return this.impl.hashCode();
    }

    @Override
    public final String toString() {
        return this.impl.toString();
    }
}
