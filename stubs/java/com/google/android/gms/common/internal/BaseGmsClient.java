// Stand-in for com.google.android.gms.common.internal.BaseGmsClient: a client that only tracks its connection.
package com.google.android.gms.common.internal;

import android.util.Log;

public class BaseGmsClient {
    public boolean connected;

    public void disconnect(String reason) {
        connected = false;
        Log.i("GmsClient", reason);
    }
}
