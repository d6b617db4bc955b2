// Stand-in for com.google.android.gms.common.GooglePlayServicesNotAvailableException (renamed Q.f_2).
package Q;

public class f_2 extends Exception {
    /** Error code. */
    public final int a;

    public f_2(int errorCode) {
        this.a = errorCode;
    }
}
