// Stand-in for kotlin.coroutines.CoroutineContext (renamed r0.g_2): q(key) = get(key), the element for key or null.
package r0;

public interface g_2 {
    e q(f_2 key);
}
