// Stand-in for a renamed androidx two-slot holder (A.o_2): kind 16 is the FragmentController whose b is the FragmentHostCallback; other kinds just carry b.
package A;

import androidx.fragment.app.FragmentHostCallback;
import androidx.fragment.app.FragmentManager;

public final class o_2 {
    public final int a;
    public Object b;

    public o_2(int kind, Object value) {
        this.a = kind;
        this.b = value;
    }

    public o_2(int kind, boolean flag) {
        this.a = kind;
    }

    /** FragmentController.noteStateNotSaved. */
    public void noteStateNotSaved() {
        // Child fragments are not reset here, unlike androidx, whose FragmentManager passes this
        // on to each fragment.
        if (a == 16) {
            FragmentManager manager = ((FragmentHostCallback) b).mFragmentManager;
            manager.mStateSaved = false;
            manager.mStopped = false;
            manager.mNonConfig.mIsStateSaved = false;
        }
    }
}
