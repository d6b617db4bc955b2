// Stand-in for kotlin.SafePublicationLazyImpl (renamed p0.i_2): a = initializer, b = value (k_2.a until set).
package p0;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

public final class i_2 implements c {
    private static final AtomicReferenceFieldUpdater<i_2, Object> VALUE =
            AtomicReferenceFieldUpdater.newUpdater(i_2.class, Object.class, "b");

    public volatile z0.a_2 a;
    public volatile Object b = k_2.a;

    @Override
    public Object getValue() {
        Object value = b;
        if (value != k_2.a) {
            return value;
        }
        z0.a_2 initializer = a;
        // Several threads may compute at once; the first value stored wins and all return it.
        if (initializer != null) {
            Object newValue = initializer.invoke();
            if (VALUE.compareAndSet(this, k_2.a, newValue)) {
                a = null;
                return newValue;
            }
        }
        return b;
    }
}
