// Stand-in for kotlin.UNINITIALIZED_VALUE (renamed p0.k_2): the marker a lazy holds before it computes.
package p0;

public final class k_2 {
    public static final k_2 a = new k_2();
}
