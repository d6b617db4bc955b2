// Stand-in for androidx.core.os.LocaleListCompatWrapper: locales without a platform LocaleList.
package androidx.core.os;

import java.util.Locale;

public final class LocaleListCompatWrapper implements LocaleListInterface {
    private final Locale[] locales;

    public LocaleListCompatWrapper(Locale[] locales) {
        // androidx rejects null entries and drops duplicates; not here.
        this.locales = locales.clone();
    }

    @Override
    public Object getLocaleList() {
        return null;
    }

    @Override
    public Locale get() {
        return locales.length > 0 ? locales[0] : null;
    }
}
