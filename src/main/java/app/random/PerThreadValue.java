/*
 * Thread-local holder whose first value on each thread depends on kind. Kind 0 gives a new Random,
 * kind 1 a date formatter, and any other kind a Long zero.
 */
package app.random;

import okhttp3.internal.Util;

import java.text.SimpleDateFormat;
import java.util.Locale;
import java.util.Random;

public final class PerThreadValue extends ThreadLocal<Object> {
    public final int kind;

    public PerThreadValue(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object initialValue() {
        switch (this.kind) {
            case 1:
                // SimpleDateFormat is not thread-safe, so each thread gets its own US-locale UTC
                // formatter. Non-lenient parsing rejects out-of-range fields.
                SimpleDateFormat format = new SimpleDateFormat("EEE, dd MMM yyyy HH:mm:ss 'GMT'", Locale.US);
                format.setLenient(false);
                format.setTimeZone(Util.UTC);
                return format;
            default:
                return Long.valueOf(0L);
            case 0:
                return new Random();
        }
    }
}
