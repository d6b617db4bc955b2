// Stand-in for kotlinx.coroutines.internal.DispatchedContinuation: a continuation paired with its dispatcher.
package kotlinx.coroutines.internal;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineDispatcher;

public final class DispatchedContinuation implements Continuation<Object> {
    public final CoroutineDispatcher dispatcher;
    public final Continuation continuation;

    public DispatchedContinuation(CoroutineDispatcher dispatcher, Continuation continuation) {
        this.dispatcher = dispatcher;
        this.continuation = continuation;
    }

    @Override
    public CoroutineContext getContext() {
        return continuation.getContext();
    }

    @Override
    public void resumeWith(Object result) {
        // Resumes on the caller's thread; kotlinx hands the resume to the dispatcher when it needs
        // dispatch.
        continuation.resumeWith(result);
    }

    /** release(): this stand-in keeps no reusable cancellable continuation, so there is nothing to detach. */
    public void release() {
    }
}
