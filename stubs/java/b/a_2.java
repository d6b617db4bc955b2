// Stand-in for androidx.activity.contextaware.ContextAwareHelper (renamed b.a_2): the listeners waiting for the activity's context.
package b;

import android.content.Context;

import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

import androidx.activity.d_2;

public final class a_2 {
    /** mListeners. */
    public final Set<d_2> a = new CopyOnWriteArraySet<>();
    /** mContext: set while the activity is created. */
    public Context b;

    public a_2() {
    }
}
