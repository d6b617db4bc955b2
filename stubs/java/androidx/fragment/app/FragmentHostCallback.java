// Stand-in for androidx.fragment.app.FragmentHostCallback (as FragmentActivity.HostCallbacks): ties the fragment manager to its activity.
package androidx.fragment.app;

import android.app.Activity;

public class FragmentHostCallback {
    /** The fragment manager of this host. */
    public final FragmentManager mFragmentManager = new FragmentManager();
    /** The hosting activity (what onGetHost returns). */
    public final Activity mActivity;

    public FragmentHostCallback(Activity activity) {
        this.mActivity = activity;
    }
}
