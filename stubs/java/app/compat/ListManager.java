// Stand-in for androidx.core.os.LocaleListInterface (renamed app.compat.ListManager).
package app.compat;

import java.util.Locale;

public interface ListManager {
    /** The platform LocaleList, or null when there is none. */
    Object unwrap();

    /** The first locale. */
    Locale get();
}
