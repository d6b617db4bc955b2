// Stand-in for com.google.android.gms.common.GoogleApiAvailability (renamed Q.e): reports an error code.
package Q;

import android.content.Context;
import android.util.Log;

public class e {
    /** Error notification for errorCode, raised for tag; here written to the log. */
    public void a(Context context, int errorCode, String tag) {
        Log.w("GoogleApiAvailability", "Google Play services error " + errorCode + " (" + tag + ")");
    }
}
