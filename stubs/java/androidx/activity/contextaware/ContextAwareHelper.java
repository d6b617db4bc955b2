// Stand-in for androidx.activity.contextaware.ContextAwareHelper : the listeners waiting for the activity's context.
package androidx.activity.contextaware;

import android.content.Context;

import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

import androidx.activity.ContextAvailableListenerLambda;

public final class ContextAwareHelper {
    public final Set<ContextAvailableListenerLambda> mListeners = new CopyOnWriteArraySet<>();
    /** Set while the activity is created. */
    public Context mContext;

    public ContextAwareHelper() {
    }
}
