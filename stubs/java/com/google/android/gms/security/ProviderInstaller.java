// Stand-in for com.google.android.gms.security.ProviderInstaller: the install always succeeds.
package com.google.android.gms.security;

import android.content.Context;

import com.google.android.gms.common.GooglePlayServicesNotAvailableException;
import com.google.android.gms.common.GooglePlayServicesRepairableException;

public class ProviderInstaller {
    private ProviderInstaller() {
    }

    /** The host's TLS provider is already in place, so there is nothing to install. */
    public static void installIfNeeded(Context context)
            throws GooglePlayServicesRepairableException, GooglePlayServicesNotAvailableException {
        if (context == null) {
            throw new NullPointerException("Context must not be null");
        }
    }

    /** Told how installIfNeededAsync ended; AnimatedTask takes one and does not keep it. */
    public interface ProviderInstallListener {
    }
}
