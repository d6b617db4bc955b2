// Stand-in for the FragmentActivity context-available lambda (OnContextAvailableListener): kind 1 attaches the fragment manager to its host.
package androidx.activity;

import androidx.fragment.app.FragmentHostCallback;

import org.mivavan.randomapp.activity.RandomActivity;

public final class ContextAvailableListenerLambda {
    public final RandomActivity activity;
    public final int kind;

    public ContextAvailableListenerLambda(RandomActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    public void onContextAvailable() {
        // attachHost(null)
        FragmentHostCallback host = (FragmentHostCallback) activity.fragmentController.b;
        host.mFragmentManager.attachHost(host);
    }
}
