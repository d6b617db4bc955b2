// Stand-in for com.google.android.gms.common.internal.BaseGmsClient (renamed a_2): a client that only tracks its connection.
package com.google.android.gms.common.internal;

import android.util.Log;

public class a_2 {
    public boolean connected;

    /** disconnect(reason) */
    public void d(String reason) {
        connected = false;
        Log.i("GmsClient", reason);
    }
}
