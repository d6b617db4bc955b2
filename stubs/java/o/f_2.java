// Stand-in for AbstractResolvableFuture.Waiter (renamed o.f_2); appears only in AppUtil's abstract signatures.
package o;

public final class f_2 {
}
