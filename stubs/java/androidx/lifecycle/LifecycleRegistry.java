// Stand-in for androidx.lifecycle.LifecycleRegistry: holds the current state of one owner (no observers).
package androidx.lifecycle;

public class LifecycleRegistry {
    public final Object owner;
    /** The current state. */
    public Lifecycle.State mState = Lifecycle.State.INITIALIZED;

    public LifecycleRegistry(Object owner) {
        this.owner = owner;
    }

    /** Moves to the state the event leads to. */
    public void handleLifecycleEvent(Lifecycle.Event event) {
        setCurrentState(event.getTargetState());
    }

    public void setCurrentState(Lifecycle.State state) {
        // No main-thread check here, unlike androidx's registry.
        this.mState = state;
    }
}
