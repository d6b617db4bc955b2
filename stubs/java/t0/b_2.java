// Stand-in for kotlin.coroutines.jvm.internal.CompletedContinuation (renamed t0.b_2): a marks a finished continuation.
package t0;

public final class b_2 implements r0.b_2<Object> {
    public static final b_2 a = new b_2();

    private b_2() {
    }

    @Override
    public r0.g_2 getContext() {
        throw new IllegalStateException("This continuation is already complete");
    }

    @Override
    public String toString() {
        return "This continuation is already complete";
    }
}
