package app.compat;

// Holds a callback; swapping in a new one while ready invokes it right away.
public final class ListenerSlot {
    public Callback listener;
    public boolean busy;
    public boolean ready;

    public final void setListener(Callback newListener) {
        boolean invokeNow = false;
        synchronized (this) {
            // Wait for any current operation to finish.
            while (busy) {
                try {
                    // An interrupt is swallowed and the wait resumes, so this returns only once
                    // busy is false.
                    wait();
                } catch (InterruptedException e) {
                }
            }

            // Setting the same listener again never invokes it a second time.
            boolean hasChanged = listener != newListener;

            if (hasChanged) {
                listener = newListener;
                // A null listener only clears the slot.
                invokeNow = ready && newListener != null;
            }
        }

        // The callback runs outside the lock.
        if (invokeNow) {
            newListener.invoke();
        }
    }
}
