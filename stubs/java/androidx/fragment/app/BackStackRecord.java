// Stand-in for androidx.fragment.app.BackStackRecord: a fragment transaction of add/replace operations.
package androidx.fragment.app;

import java.util.ArrayList;

public final class BackStackRecord {
    static final int OP_ADD = 1;
    static final int OP_REPLACE = 2;

    final FragmentManager manager;
    final ArrayList<Object[]> ops = new ArrayList<>();
    boolean committed;

    public BackStackRecord(FragmentManager manager) {
        this.manager = manager;
    }

    /** Op 1 adds, op 2 replaces whatever is in the container. */
    public void doAddOp(int containerId, Fragment fragment, String tag, int op) {
        if (tag != null) {
            if (fragment.tag != null && !tag.equals(fragment.tag)) {
                throw new IllegalStateException("Can't change tag of fragment " + fragment + ": was " + fragment.tag + " now " + tag);
            }
            fragment.tag = tag;
        }
        if (containerId != 0) {
            if (fragment.containerId != 0 && fragment.containerId != containerId) {
                throw new IllegalStateException("Can't change container ID of fragment " + fragment + ": was " + fragment.containerId + " now " + containerId);
            }
            fragment.containerId = containerId;
        }
        ops.add(new Object[] {op, fragment});
    }

    /** Queues the transaction on the manager, which runs it unless it is already running something. */
    public int commitInternal(boolean allowStateLoss) {
        if (committed) {
            throw new IllegalStateException("commit already called");
        }
        committed = true;
        // androidx posts the transaction to the host's handler; here it may run before commit
        // returns.
        manager.enqueue(this, allowStateLoss);
        return -1;
    }

    void run() {
        for (Object[] op : ops) {
            int kind = (Integer) op[0];
            Fragment fragment = (Fragment) op[1];
            if (kind == OP_REPLACE) {
                for (Fragment old : new ArrayList<>(manager.mFragmentStore.added)) {
                    if (old != fragment && old.containerId == fragment.containerId) {
                        manager.removeFragment(old);
                    }
                }
                if (manager.mFragmentStore.added.contains(fragment)) {
                    continue;
                }
            }
            manager.addFragment(fragment);
        }
    }
}
