// Stand-in for kotlin.coroutines.Continuation (renamed r0.b_2).
package r0;

public interface b_2<T> {
    g_2 getContext();
}
