// Stand-in for androidx.concurrent.futures.AbstractResolvableFuture and its Listener and Waiter; they appear
// only in AppUtil's abstract signatures.
package androidx.concurrent.futures;

public abstract class AbstractResolvableFuture {
    public static final class Listener {
    }

    public static final class Waiter {
    }
}
