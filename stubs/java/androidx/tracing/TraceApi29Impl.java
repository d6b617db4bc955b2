// Stand-in for androidx.tracing.TraceApi29Impl.
package androidx.tracing;

import android.os.Trace;

public final class TraceApi29Impl {
    private TraceApi29Impl() {
    }

    /** Handed to the platform (API 29+). */
    public static boolean isEnabled() {
        return Trace.isEnabled();
    }
}
