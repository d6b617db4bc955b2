// Stand-in for kotlinx.coroutines.CoroutineDispatcher: a continuation interceptor.
package kotlinx.coroutines;

public abstract class CoroutineDispatcher implements r0.d_2 {
}
