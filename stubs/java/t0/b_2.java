// Stand-in for kotlin.coroutines.jvm.internal.CompletedContinuation (renamed t0.b_2): a marks a finished continuation.
package t0;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;

public final class b_2 implements Continuation<Object> {
    public static final b_2 a = new b_2();

    private b_2() {
    }

    @Override
    public CoroutineContext getContext() {
        throw new IllegalStateException("This continuation is already complete");
    }

    @Override
    public void resumeWith(Object result) {
        throw new IllegalStateException("This continuation is already complete");
    }

    @Override
    public String toString() {
        return "This continuation is already complete";
    }
}
