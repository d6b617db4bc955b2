// Stand-in for kotlin.SynchronizedLazyImpl (renamed p0.j_2): hands on to kotlin-stdlib's synchronized lazy.
package p0;

public final class j_2 implements c {
    private final kotlin.Lazy lazy;

    public j_2(z0.a_2 initializer) {
        // kotlin.LazyKt.lazy with no mode is the SYNCHRONIZED one: the initializer runs once, under a lock.
        this.lazy = kotlin.LazyKt.lazy(initializer::invoke);
    }

    @Override
    public Object getValue() {
        return lazy.getValue();
    }
}
