// Stand-in for androidx.core.os.LocaleListCompatWrapper (renamed app.compat.LegacyLocaleList): locales without a platform LocaleList.
package app.compat;

import java.util.Locale;

public final class LegacyLocaleList implements ListManager {
    private final Locale[] locales;

    public LegacyLocaleList(Locale[] locales) {
        this.locales = locales.clone();
    }

    @Override
    public Object unwrap() {
        return null;
    }

    @Override
    public Locale get() {
        return locales.length > 0 ? locales[0] : null;
    }
}
