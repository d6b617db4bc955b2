// Stand-in for a Play services connection listener (renamed S.f_2); callers only pass it on.
package S;

public interface f_2 {
}
