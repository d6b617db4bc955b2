// Stand-in for kotlinx.coroutines.internal.DispatchedContinuation (renamed c): a continuation paired with its dispatcher.
package kotlinx.coroutines.internal;

public final class c implements r0.b_2<Object> {
    public final H0.o_2 dispatcher;
    public final r0.b_2 continuation;

    public c(H0.o_2 dispatcher, r0.b_2 continuation) {
        this.dispatcher = dispatcher;
        this.continuation = continuation;
    }

    @Override
    public r0.g_2 getContext() {
        return continuation.getContext();
    }

    /** release(): this stand-in keeps no reusable cancellable continuation, so there is nothing to detach. */
    public void i() {
    }
}
