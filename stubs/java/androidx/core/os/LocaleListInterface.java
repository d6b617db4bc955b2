// Stand-in for androidx.core.os.LocaleListInterface: a list of locales, with or without a platform LocaleList.
package androidx.core.os;

import java.util.Locale;

public interface LocaleListInterface {
    /** The platform LocaleList, or null when there is none. */
    Object getLocaleList();

    /** The first locale. */
    Locale get();
}
