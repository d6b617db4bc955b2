// Stand-in for androidx.fragment.app.FragmentManager: runs added fragments through the lifecycle the activity drives.
package androidx.fragment.app;

import android.content.Context;
import android.util.AndroidRuntimeException;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import java.io.FileDescriptor;
import java.io.PrintWriter;
import java.util.ArrayList;
import java.util.List;

/**
 * Fragment states as in androidx: -1 initializing, 0 attached, 1 created, 2 view created,
 * 4 activity created, 5 started, 7 resumed. Every added fragment is moved to the manager's state.
 */
public class FragmentManager {
    static final int INITIALIZING = -1;
    static final int ATTACHED = 0;
    static final int CREATED = 1;
    static final int VIEW_CREATED = 2;
    static final int ACTIVITY_CREATED = 4;
    static final int STARTED = 5;
    static final int RESUMED = 7;

    public boolean mStateSaved;
    public boolean mStopped;
    /** The FragmentManagerViewModel. */
    public final NonConfig mNonConfig = new NonConfig();
    public final Store mFragmentStore = new Store();
    public final LayoutInflaterFactory mLayoutInflaterFactory = new LayoutInflaterFactory();

    FragmentHostCallback host;
    int curState = INITIALIZING;
    boolean destroyed;
    boolean executing;
    final ArrayList<BackStackRecord> pending = new ArrayList<>();

    public FragmentManager() {
    }

    /** FragmentManagerViewModel: only the state-saved flag is used. */
    public static final class NonConfig {
        public boolean mIsStateSaved;
    }

    /** FragmentStore: the added fragments, in the order they were added. */
    public static final class Store {
        final ArrayList<Fragment> added = new ArrayList<>();

        /** A copy of the added list. */
        public List<Fragment> getFragments() {
            return new ArrayList<>(added);
        }
    }

    /** FragmentLayoutInflaterFactory: only <fragment> tags are its business, and no layout of this app has one. */
    public static final class LayoutInflaterFactory {
        public View onCreateView(View parent, String name, Context context, AttributeSet attrs) {
            return null;
        }
    }

    /** attachController: binds the manager to its host. */
    public void attachHost(FragmentHostCallback host) {
        if (this.host != null) {
            throw new IllegalStateException("Already attached");
        }
        this.host = host;
    }

    // ---- calls from the activity ----

    /** Moves every added fragment to the given state. */
    public void dispatchStateChange(int state) {
        executing = true;
        try {
            curState = state;
            for (Fragment fragment : mFragmentStore.getFragments()) {
                moveToState(fragment, state);
            }
        } finally {
            executing = false;
        }
        execPendingActions(true);
    }

    /** Runs the queued transactions; true if there were any. */
    public boolean execPendingActions(boolean allowStateLoss) {
        // androidx throws here instead (already executing transactions); returning false lets
        // enqueue, called from inside a lifecycle hook, leave its record for the running loop or
        // for the execPendingActions that dispatchStateChange calls afterwards.
        if (executing) {
            return false;
        }
        boolean didSomething = false;
        executing = true;
        try {
            while (!pending.isEmpty()) {
                BackStackRecord record = pending.remove(0);
                record.run();
                didSomething = true;
            }
        } finally {
            executing = false;
        }
        return didSomething;
    }

    /** Takes every fragment all the way down and drops it. */
    public void dispatchDestroy() {
        destroyed = true;
        execPendingActions(true);
        dispatchStateChange(INITIALIZING);
        // The fragments end DESTROYED and detached; they die with the activity, so they are not reset.
        for (Fragment fragment : mFragmentStore.getFragments()) {
            mFragmentStore.added.remove(fragment);
            fragment.mAdded = false;
        }
        pending.clear();
        host = null;
    }

    /** No fragment here handles context menu items. */
    public boolean dispatchContextItemSelected() {
        return false;
    }

    public void dump(String prefix, FileDescriptor fd, PrintWriter writer, String[] args) {
        String innerPrefix = prefix + "    ";
        List<Fragment> fragments = mFragmentStore.getFragments();
        if (!fragments.isEmpty()) {
            writer.print(prefix);
            writer.println("Added Fragments:");
            for (int i = 0; i < fragments.size(); i++) {
                Fragment fragment = fragments.get(i);
                writer.print(innerPrefix);
                writer.print("#");
                writer.print(i);
                writer.print(": ");
                writer.print(fragment);
                writer.print(" mState=");
                writer.println(fragment.state);
            }
        }
        writer.print(prefix);
        writer.println("FragmentManager misc state:");
        writer.print(prefix);
        writer.print("  mHost=");
        writer.println(host == null ? null : host.mActivity);
        writer.print(prefix);
        writer.print("  mCurState=");
        writer.print(curState);
        writer.print(" mStateSaved=");
        writer.print(mStateSaved);
        writer.print(" mStopped=");
        writer.print(mStopped);
        writer.print(" mDestroyed=");
        writer.println(destroyed);
    }

    // ---- transactions ----

    void enqueue(BackStackRecord record, boolean allowStateLoss) {
        if (!allowStateLoss) {
            if (destroyed || host == null) {
                throw new IllegalStateException(destroyed ? "FragmentManager has been destroyed" : "FragmentManager has not been attached to a host.");
            }
            if (mStateSaved || mStopped) {
                throw new IllegalStateException("Can not perform this action after onSaveInstanceState");
            }
        }
        // With allowStateLoss and no host, androidx drops the record silently; here it is still
        // queued and run.
        pending.add(record);
        // Run at once (like commitNow) unless the manager is busy; then the running loop picks it up.
        execPendingActions(true);
    }

    void addFragment(Fragment fragment) {
        if (mFragmentStore.added.contains(fragment)) {
            throw new IllegalStateException("Fragment already added: " + fragment);
        }
        mFragmentStore.added.add(fragment);
        fragment.mAdded = true;
        moveToState(fragment, curState);
    }

    void removeFragment(Fragment fragment) {
        fragment.mAdded = false;
        moveToState(fragment, INITIALIZING);
        mFragmentStore.added.remove(fragment);
        fragment.resetState();
    }

    // ---- the lifecycle, one step at a time ----

    void moveToState(Fragment f, int target) {
        // Unlike androidx, no step forwards the state to the fragment's child manager.
        while (f.state < target) {
            switch (f.state) {
                case INITIALIZING:
                    // No onAttach call here, unlike androidx.
                    f.mHost = host;
                    f.manager = this;
                    f.state = ATTACHED;
                    break;
                case ATTACHED:
                    f.mCalled = false;
                    f.onCreate(null);
                    checkCalled(f, "onCreate");
                    f.mLifecycleRegistry.handleLifecycleEvent(androidx.lifecycle.Lifecycle.Event.ON_CREATE);
                    f.state = CREATED;
                    break;
                case CREATED:
                    createView(f);
                    f.state = VIEW_CREATED;
                    break;
                case VIEW_CREATED:
                    f.mCalled = false;
                    f.onActivityCreated(null);
                    checkCalled(f, "onActivityCreated");
                    if (f.mViewLifecycleOwner != null) {
                        f.mViewLifecycleOwner.mLifecycleRegistry.handleLifecycleEvent(androidx.lifecycle.Lifecycle.Event.ON_CREATE);
                    }
                    f.state = ACTIVITY_CREATED;
                    break;
                case ACTIVITY_CREATED:
                    // onStart is never called; androidx calls it and checks the super call before
                    // ON_START.
                    f.mLifecycleRegistry.handleLifecycleEvent(androidx.lifecycle.Lifecycle.Event.ON_START);
                    if (f.mViewLifecycleOwner != null) {
                        f.mViewLifecycleOwner.mLifecycleRegistry.handleLifecycleEvent(androidx.lifecycle.Lifecycle.Event.ON_START);
                    }
                    f.state = STARTED;
                    break;
                default:
                    f.mCalled = false;
                    f.onResume();
                    checkCalled(f, "onResume");
                    f.mLifecycleRegistry.handleLifecycleEvent(androidx.lifecycle.Lifecycle.Event.ON_RESUME);
                    if (f.mViewLifecycleOwner != null) {
                        f.mViewLifecycleOwner.mLifecycleRegistry.handleLifecycleEvent(androidx.lifecycle.Lifecycle.Event.ON_RESUME);
                    }
                    f.state = RESUMED;
                    break;
            }
        }
        while (f.state > target) {
            switch (f.state) {
                case RESUMED:
                    if (f.mViewLifecycleOwner != null) {
                        f.mViewLifecycleOwner.mLifecycleRegistry.handleLifecycleEvent(androidx.lifecycle.Lifecycle.Event.ON_PAUSE);
                    }
                    f.mLifecycleRegistry.handleLifecycleEvent(androidx.lifecycle.Lifecycle.Event.ON_PAUSE);
                    f.state = STARTED;
                    f.mCalled = false;
                    f.onPause();
                    checkCalled(f, "onPause");
                    break;
                case STARTED:
                    if (f.mViewLifecycleOwner != null) {
                        f.mViewLifecycleOwner.mLifecycleRegistry.handleLifecycleEvent(androidx.lifecycle.Lifecycle.Event.ON_STOP);
                    }
                    f.mLifecycleRegistry.handleLifecycleEvent(androidx.lifecycle.Lifecycle.Event.ON_STOP);
                    f.state = ACTIVITY_CREATED;
                    f.mCalled = false;
                    f.onStop();
                    checkCalled(f, "onStop");
                    break;
                case ACTIVITY_CREATED:
                case VIEW_CREATED:
                    destroyView(f);
                    f.state = CREATED;
                    break;
                case CREATED:
                    f.mLifecycleRegistry.handleLifecycleEvent(androidx.lifecycle.Lifecycle.Event.ON_DESTROY);
                    f.state = ATTACHED;
                    f.mCalled = false;
                    f.onDestroy();
                    checkCalled(f, "onDestroy");
                    break;
                default:
                    // No onDetach call here, unlike androidx.
                    f.state = INITIALIZING;
                    f.mHost = null;
                    f.manager = null;
                    break;
            }
        }
    }

    void createView(Fragment f) {
        ViewGroup container = null;
        if (f.containerId != 0) {
            container = (ViewGroup) host.mActivity.findViewById(f.containerId);
            if (container == null) {
                throw new IllegalArgumentException("No view found for id 0x" + Integer.toHexString(f.containerId) + " for fragment " + f);
            }
        }
        f.container = container;
        // androidx calls onViewCreated after this; it is never called here.
        View view = f.onCreateView(host.mActivity.getLayoutInflater(), container, null);
        f.view = view;
        if (view != null) {
            f.mViewLifecycleOwner = new FragmentViewLifecycleOwner(f);
            f.mViewLifecycleOwner.initialize();
            if (container != null) {
                container.addView(view);
            }
        } else {
            f.mViewLifecycleOwner = null;
        }
    }

    void destroyView(Fragment f) {
        if (f.mViewLifecycleOwner != null) {
            f.mViewLifecycleOwner.mLifecycleRegistry.handleLifecycleEvent(androidx.lifecycle.Lifecycle.Event.ON_DESTROY);
        }
        f.mCalled = false;
        f.onDestroyView();
        checkCalled(f, "onDestroyView");
        if (f.container != null && f.view != null) {
            f.container.removeView(f.view);
        }
        f.container = null;
        f.view = null;
        f.mViewLifecycleOwner = null;
    }

    static void checkCalled(Fragment f, String hook) {
        if (!f.mCalled) {
            throw new AndroidRuntimeException("Fragment " + f + " did not call through to super." + hook + "()");
        }
    }
}
