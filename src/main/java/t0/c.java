/*
 * Continuation base that keeps the context of its completion and wraps itself, on first request,
 * in a DispatchedContinuation when that context has an interceptor. The wrapper is cached, so
 * later calls return the same object. releaseIntercepted frees a wrapper other than this object
 * and then stores b_2.a in the cache.
 */
package t0;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.internal.DispatchedContinuation;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.ContinuationInterceptor;
import kotlin.coroutines.CoroutineContext;

import kotlin.jvm.internal.Intrinsics;

public abstract class c extends a_2 {
    private transient Continuation<Object> intercepted;
    private final CoroutineContext _context;

    public c(Continuation completion) {
        super(completion);

        // A null completion leaves the context null, and getContext then fails its not-null check.
        this._context = completion != null ? completion.getContext() : null;
    }

    @Override
    public CoroutineContext getContext() {
        CoroutineContext context = this._context;

        Intrinsics.checkNotNull(context);

        return context;
    }

    /**
     * Wraps this continuation with the interceptor of its context once and caches the result.
     */
    public final Continuation<Object> intercepted() {
        Continuation<Object> continuation = this.intercepted;

        if (continuation == null) {
            ContinuationInterceptor interceptor = getContext().get(ContinuationInterceptor.Key);

            // Without an interceptor the continuation is its own intercepted form, and that is
            // cached the same way.
            if (interceptor != null) {
                continuation = new DispatchedContinuation(
                        (CoroutineDispatcher)interceptor,
                        this
                );

            } else {
                continuation = this;
            }

            this.intercepted = continuation;
        }

        return continuation;
    }

    @Override
    public void releaseIntercepted() {
        Continuation<Object> continuation = this.intercepted;

        // Only a separate wrapper is released. A cache that is null or holds this object needs no
        // release.
        if ((continuation != null) && (continuation != this)) {
            CoroutineContext.Element element = getContext().get(ContinuationInterceptor.Key);

            Intrinsics.checkNotNull(element);

            ContinuationInterceptor interceptor = (ContinuationInterceptor)element;

            ((DispatchedContinuation)continuation).release();
        }

        // Runs even when nothing was released, so the cache never stays null after this call.
        this.intercepted = b_2.a;
    }
}
