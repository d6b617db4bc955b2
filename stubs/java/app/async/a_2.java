// Stand-in for com.google.android.gms.security.ProviderInstaller (renamed app.async.a_2): the install always succeeds.
package app.async;

import android.content.Context;

import Q.e;
import Q.f_2;
import Q.g_2;

public final class a_2 {
    /** The availability helper used to report a failed install. */
    public static final e a = new e();

    private a_2() {
    }

    /** installIfNeeded: the host's TLS provider is already in place, so there is nothing to install. */
    public static void a(Context context) throws g_2, f_2 {
        if (context == null) {
            throw new NullPointerException("Context must not be null");
        }
    }
}
