// Stand-in for androidx.lifecycle.Lifecycle.State (renamed n_2): the ordered lifecycle states.
package androidx.lifecycle;

public enum n_2 {
    DESTROYED,
    INITIALIZED,
    CREATED,
    STARTED,
    RESUMED;

    public boolean isAtLeast(n_2 state) {
        return compareTo(state) >= 0;
    }
}
