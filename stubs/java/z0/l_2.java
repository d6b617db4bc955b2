// Stand-in for kotlin.jvm.functions.Function1 (renamed z0.l_2).
package z0;

public interface l_2 extends p0.a_2 {
    Object invoke(Object arg);
}
