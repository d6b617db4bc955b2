// Stand-in for androidx.lifecycle.LifecycleRegistry (renamed u_2): holds the current state of one owner (no observers).
package androidx.lifecycle;

public class u_2 {
    public final Object owner;
    /** The current state. */
    public n_2 c = n_2.INITIALIZED;

    public u_2(Object owner) {
        this.owner = owner;
    }

    /** handleLifecycleEvent: moves to the state the event leads to. */
    public void d(m_2 event) {
        g(event.getTargetState());
    }

    /** setCurrentState. */
    public void g(n_2 state) {
        this.c = state;
    }
}
