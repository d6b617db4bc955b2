// Stand-in for a Play services callback type (renamed L0.j_2); DeferredAction only stores it.
package L0;

public interface j_2 {
}
