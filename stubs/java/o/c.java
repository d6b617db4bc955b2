// Stand-in for AbstractResolvableFuture.Listener (renamed o.c); appears only in AppUtil's abstract signatures.
package o;

public final class c {
}
