// Stand-in for kotlin.UnsafeLazyImpl (renamed p0.m_2): a = initializer, b = value (k_2.a until set); no locking.
package p0;

public final class m_2 implements c {
    public z0.a_2 a;
    public Object b = k_2.a;

    @Override
    public Object getValue() {
        if (b == k_2.a) {
            b = a.invoke();
            a = null;
        }
        return b;
    }
}
