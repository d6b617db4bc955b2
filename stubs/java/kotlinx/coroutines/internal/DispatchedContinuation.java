// Stand-in for kotlinx.coroutines.internal.DispatchedContinuation: a continuation paired with its dispatcher.
package kotlinx.coroutines.internal;

import kotlinx.coroutines.CoroutineDispatcher;

public final class DispatchedContinuation implements r0.b_2<Object> {
    public final CoroutineDispatcher dispatcher;
    public final r0.b_2 continuation;

    public DispatchedContinuation(CoroutineDispatcher dispatcher, r0.b_2 continuation) {
        this.dispatcher = dispatcher;
        this.continuation = continuation;
    }

    @Override
    public r0.g_2 getContext() {
        return continuation.getContext();
    }

    /** release(): this stand-in keeps no reusable cancellable continuation, so there is nothing to detach. */
    public void release() {
    }
}
