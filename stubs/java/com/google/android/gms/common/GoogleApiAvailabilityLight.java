// Stand-in for com.google.android.gms.common.GoogleApiAvailabilityLight: reports an error code.
package com.google.android.gms.common;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

public class GoogleApiAvailabilityLight {
    private static final GoogleApiAvailabilityLight instance = new GoogleApiAvailabilityLight();

    public static GoogleApiAvailabilityLight getInstance() {
        return instance;
    }

    /** No resolution can be had here: the error is written to the log and there is no intent. */
    public Intent getErrorResolutionIntent(Context context, int errorCode, String trackingSource) {
        // The Play services class gives a Play Store or settings intent for resolvable codes and
        // logs nothing.
        Log.w("GoogleApiAvailability", "Google Play services error " + errorCode + " (" + trackingSource + ")");
        return null;
    }
}
