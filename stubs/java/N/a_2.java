// Stand-in for androidx.tracing.TraceApi29Impl (renamed N.a_2).
package N;

import android.os.Trace;

public final class a_2 {
    private a_2() {
    }

    /** isEnabled, handed to the platform (API 29+). */
    public static boolean a() {
        return Trace.isEnabled();
    }
}
