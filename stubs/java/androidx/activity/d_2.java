// Stand-in for the FragmentActivity context-available lambda (renamed d_2): kind 1 attaches the fragment manager to its host.
package androidx.activity;

import androidx.fragment.app.FragmentHostCallback;

import org.mivavan.randomapp.activity.RandomActivity;

public final class d_2 {
    public final RandomActivity activity;
    public final int kind;

    public d_2(RandomActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    /** onContextAvailable. */
    public void a() {
        // attachHost(null)
        FragmentHostCallback host = (FragmentHostCallback) activity.fragmentController.b;
        host.mFragmentManager.attachHost(host);
    }
}
