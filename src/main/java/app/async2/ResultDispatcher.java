/*
 * Receives an OperationResult and delivers it. In mode 0 the target is a single
 * CallbackWithHandler. In any other mode the target is a string key, and the result goes to every
 * listener queued under that key in ResultCache.cache.
 */
package app.async2;

import androidx.core.provider.CallbackWithHandler;
import androidx.core.util.Consumer;

import java.util.ArrayList;

public final class ResultDispatcher implements Consumer {
    public final int mode;
    public final Object target;

    public ResultDispatcher(int mode, Object target) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final void accept(Object value) {
        // In mode 0, target is a CallbackWithHandler and a null value is delivered as result -3.
        switch (mode) {
            case 0: {
                OperationResult result = (OperationResult) value;
                OperationResult delivered = result == null ? new OperationResult(-3) : result;
                ((CallbackWithHandler) target).onTypefaceResult(delivered);
                return;
            }
            default: {
                OperationResult result = (OperationResult) value;
                ArrayList listeners;

                // take the waiting callbacks for this key out of the cache
                synchronized (ResultCache.lock) {
                    listeners = (ArrayList) ResultCache.cache.get((String) target);
                    if (listeners == null) {
                        return;
                    }

                    // The list is taken out while the lock is held, so a second dispatch for the
                    // same key finds no entry and returns, and each queued list is delivered only
                    // once.
                    ResultCache.cache.remove((String) target);
                }

                // Listeners run after the synchronized block ends, so the lock is not held while
                // they run; a null result is passed on unchanged here, unlike mode 0.
                for (int i = 0; i < listeners.size(); i++) {
                    ((Consumer) listeners.get(i)).accept(result);
                }
                return;
            }
        }
    }
}
