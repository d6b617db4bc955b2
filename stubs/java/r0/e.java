// Stand-in for kotlin.coroutines.CoroutineContext.Element (renamed r0.e).
package r0;

public interface e {
}
