// Stand-in for androidx.core.provider.RequestExecutor.ReplyRunnable (merged as runnables.CallbackRunnable, kind 4).
package runnables;

import androidx.core.util.Consumer;

public final class CallbackRunnable implements Runnable {
    public final Object target;
    public final Object value;
    public final int kind;

    public CallbackRunnable(Object target, Object value, int kind, boolean unused) {
        this.target = target;
        this.value = value;
        this.kind = kind;
    }

    @Override
    public void run() {
        // Kind 4, the only one the app builds, hands value to the waiting callback.
        ((Consumer) target).accept(value);
    }
}
