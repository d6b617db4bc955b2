// Stand-in for kotlin.coroutines.ContinuationInterceptor.Key (renamed r0.c): a is the key object.
package r0;

public final class c implements f_2 {
    public static final c a = new c();

    private c() {
    }
}
