// Stand-in for androidx.concurrent.futures.AbstractResolvableFuture (renamed o.g_2); appears only in AppUtil's abstract signatures.
package o;

public abstract class g_2 {
}
