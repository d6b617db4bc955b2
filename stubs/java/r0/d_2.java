// Stand-in for kotlin.coroutines.ContinuationInterceptor (renamed r0.d_2).
package r0;

public interface d_2 extends e {
}
