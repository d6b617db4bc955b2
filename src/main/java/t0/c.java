package t0;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.internal.DispatchedContinuation;

import r0.g_2;

import kotlin.jvm.internal.Intrinsics;

/**
 * Base continuation that keeps its context and caches the interceptor wrapper built from that
 * context.
 */
public abstract class c extends a_2 {
    private transient r0.b_2<Object> intercepted;
    private final g_2 _context;

    public c(r0.b_2 completion) {
        super(completion);

        // The context is read from the completion once, at construction, and is null when there is
        // no completion.
        this._context = completion != null ? completion.getContext() : null;
    }

    @Override
    public g_2 getContext() {
        g_2 context = this._context;

        Intrinsics.checkNotNull(context);

        return context;
    }

    /**
     * Wraps this continuation with the interceptor of its context once and caches the result.
     */
    public final r0.b_2<Object> intercepted() {
        r0.b_2<Object> continuation = this.intercepted;

        // The interceptor lookup runs only on the first call; later calls return the cached
        // wrapper, or this.
        if (continuation == null) {
            r0.d_2 interceptor = (r0.d_2)getContext().q(r0.c.a);

            if (interceptor != null) {
                continuation = new DispatchedContinuation(
                        (CoroutineDispatcher)interceptor,
                        this
                );

            } else {
                // With no interceptor, the cached value is this, so releaseIntercepted skips the
                // release step.
                continuation = this;
            }

            this.intercepted = continuation;
        }

        return continuation;
    }

    @Override
    public void releaseIntercepted() {
        r0.b_2<Object> continuation = this.intercepted;

        if ((continuation != null) && (continuation != this)) {
            r0.e element = getContext().q(r0.c.a);

            Intrinsics.checkNotNull(element);

            r0.d_2 interceptor = (r0.d_2)element;

            ((DispatchedContinuation)continuation).release();
        }

        // After release the field holds b_2.a, not null, so intercepted() returns b_2.a and does
        // not wrap again.
        this.intercepted = b_2.a;
    }
}
