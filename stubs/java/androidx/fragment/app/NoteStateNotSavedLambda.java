// Stand-in for the FragmentActivity listener lambdas (one merged class): on a configuration change (0) or a new intent (1) the fragment state counts as not saved.
package androidx.fragment.app;

import java.util.function.Consumer;

import org.mivavan.randomapp.activity.RandomActivity;

public final class NoteStateNotSavedLambda implements Consumer<Object> {
    public final RandomActivity activity;
    public final int kind;

    public NoteStateNotSavedLambda(RandomActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void accept(Object configurationOrIntent) {
        // Both kinds do the same: noteStateNotSaved.
        activity.fragmentController.noteStateNotSaved();
    }
}
