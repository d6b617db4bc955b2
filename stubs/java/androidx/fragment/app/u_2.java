// Stand-in for androidx.fragment.app.FragmentActivity.HostCallbacks (renamed u_2): ties the fragment manager to its activity.
package androidx.fragment.app;

import android.app.Activity;

public class u_2 {
    /** The fragment manager of this host. */
    public final J_2 r = new J_2();
    /** onGetHost: the hosting activity. */
    public final Activity s;

    public u_2(Activity activity) {
        this.s = activity;
    }
}
