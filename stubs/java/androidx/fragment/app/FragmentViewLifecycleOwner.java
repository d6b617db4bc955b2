// Stand-in for androidx.fragment.app.FragmentViewLifecycleOwner: the lifecycle of a fragment's view.
package androidx.fragment.app;

public final class FragmentViewLifecycleOwner {
    public final Fragment fragment;
    /** The view's lifecycle, made by initialize(). */
    public androidx.lifecycle.LifecycleRegistry mLifecycleRegistry;

    public FragmentViewLifecycleOwner(Fragment fragment) {
        this.fragment = fragment;
    }

    /** Makes the lifecycle on first use. */
    public void initialize() {
        if (mLifecycleRegistry == null) {
            // Unlike androidx, only the registry is made here, with no saved-state registry
            // controller beside it.
            mLifecycleRegistry = new androidx.lifecycle.LifecycleRegistry(this);
        }
    }
}
