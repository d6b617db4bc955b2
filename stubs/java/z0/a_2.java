// Stand-in for kotlin.jvm.functions.Function0 (renamed z0.a_2).
package z0;

public interface a_2 extends p0.a_2 {
    Object invoke();
}
