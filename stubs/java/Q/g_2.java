// Stand-in for com.google.android.gms.common.GooglePlayServicesRepairableException (renamed Q.g_2).
package Q;

public class g_2 extends Exception {
    /** Connection status code. */
    public final int a;

    public g_2(int connectionStatusCode, String message) {
        super(message);
        this.a = connectionStatusCode;
    }
}
