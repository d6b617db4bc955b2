// Stand-in for androidx.fragment.app.FragmentViewLifecycleOwner (renamed T_2): the lifecycle of a fragment's view.
package androidx.fragment.app;

public final class T_2 {
    public final s_2 fragment;
    /** The view's lifecycle, made by f(). */
    public androidx.lifecycle.LifecycleRegistry d;

    public T_2(s_2 fragment) {
        this.fragment = fragment;
    }

    /** initialize: makes the lifecycle on first use. */
    public void f() {
        if (d == null) {
            d = new androidx.lifecycle.LifecycleRegistry(this);
        }
    }
}
