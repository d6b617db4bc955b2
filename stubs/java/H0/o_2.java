// Stand-in for kotlinx.coroutines.CoroutineDispatcher (renamed H0.o_2): a continuation interceptor.
package H0;

public abstract class o_2 implements r0.d_2 {
}
