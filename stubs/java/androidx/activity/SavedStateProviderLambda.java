// Stand-in for the FragmentActivity saved-state provider lambda (SavedStateRegistry.SavedStateProvider): kind 1 marks fragments created and stops the fragment lifecycle when state is saved.
package androidx.activity;

import android.os.Bundle;

import androidx.fragment.app.FragmentHostCallback;
import androidx.lifecycle.Lifecycle;

import org.mivavan.randomapp.activity.RandomActivity;

public final class SavedStateProviderLambda {
    public final int kind;
    public final RandomActivity activity;

    public SavedStateProviderLambda(int kind, RandomActivity activity) {
        this.kind = kind;
        this.activity = activity;
    }

    public Bundle saveState() {
        do {
        } while (RandomActivity.markState(((FragmentHostCallback) activity.fragmentController.b).mFragmentManager, Lifecycle.State.CREATED));
        activity.lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_STOP);
        return new Bundle();
    }
}
