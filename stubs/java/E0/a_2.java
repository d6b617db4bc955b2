// Stand-in for kotlin.reflect.KClass (renamed E0.a_2).
package E0;

public interface a_2 {
}
