// Stand-in for kotlin.coroutines.CoroutineContext.Key (renamed r0.f_2).
package r0;

public interface f_2 {
}
