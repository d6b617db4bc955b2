// Stand-in for Play services' GoogleApiManager client connection (renamed S.i_2).
package S;

import com.google.android.gms.common.internal.BaseGmsClient;

public class i_2 {
    /** The API client this connection drives. */
    public final BaseGmsClient c_2;

    public i_2(BaseGmsClient client) {
        this.c_2 = client;
    }

    /** Connects the client. */
    public void d() {
        c_2.connected = true;
    }
}
