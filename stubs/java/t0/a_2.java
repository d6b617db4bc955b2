// Stand-in for kotlin.coroutines.jvm.internal.BaseContinuationImpl (renamed t0.a_2): keeps the completion.
package t0;

import java.io.Serializable;

import kotlin.coroutines.Continuation;

/**
 * resumeWith stays abstract here, unlike Kotlin's implemented one.
 */
public abstract class a_2 implements Continuation<Object>, Serializable {
    public final Continuation<Object> completion;

    public a_2(Continuation completion) {
        this.completion = completion;
    }

    protected void releaseIntercepted() {
        // Nothing was intercepted at this level.
    }
}
