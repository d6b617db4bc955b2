// Stand-in for kotlin.coroutines.jvm.internal.BaseContinuationImpl (renamed t0.a_2): keeps the completion.
package t0;

import java.io.Serializable;

public abstract class a_2 implements r0.b_2<Object>, Serializable {
    public final r0.b_2<Object> completion;

    public a_2(r0.b_2 completion) {
        this.completion = completion;
    }

    protected void releaseIntercepted() {
        // Nothing was intercepted at this level.
    }
}
