// Stand-in for androidx.fragment.app.FragmentManager (renamed J_2): runs added fragments through the lifecycle the activity drives.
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
public class J_2 {
    static final int INITIALIZING = -1;
    static final int ATTACHED = 0;
    static final int CREATED = 1;
    static final int VIEW_CREATED = 2;
    static final int ACTIVITY_CREATED = 4;
    static final int STARTED = 5;
    static final int RESUMED = 7;

    /** mStateSaved. */
    public boolean E;
    /** mStopped. */
    public boolean F;
    /** mNonConfig (FragmentManagerViewModel). */
    public final NonConfig L = new NonConfig();
    /** mFragmentStore. */
    public final Store c = new Store();
    /** mLayoutInflaterFactory. */
    public final LayoutInflaterFactory f = new LayoutInflaterFactory();

    u_2 host;
    int curState = INITIALIZING;
    boolean destroyed;
    boolean executing;
    final ArrayList<a_2> pending = new ArrayList<>();

    public J_2() {
    }

    /** FragmentManagerViewModel: only the state-saved flag is used. */
    public static final class NonConfig {
        /** mIsStateSaved. */
        public boolean h;
    }

    /** FragmentStore: the added fragments, in the order they were added. */
    public static final class Store {
        final ArrayList<Fragment> added = new ArrayList<>();

        /** getActiveFragments. */
        public List<Fragment> l() {
            return new ArrayList<>(added);
        }
    }

    /** FragmentLayoutInflaterFactory: only <fragment> tags are its business, and no layout of this app has one. */
    public static final class LayoutInflaterFactory {
        public View onCreateView(View parent, String name, Context context, AttributeSet attrs) {
            return null;
        }
    }

    /** attachController. */
    public void attachHost(u_2 host) {
        if (this.host != null) {
            throw new IllegalStateException("Already attached");
        }
        this.host = host;
    }

    // ---- calls from the activity ----

    /** dispatchStateChange: moves every added fragment to the given state. */
    public void t(int state) {
        executing = true;
        try {
            curState = state;
            for (Fragment fragment : c.l()) {
                moveToState(fragment, state);
            }
        } finally {
            executing = false;
        }
        y(true);
    }

    /** execPendingActions: runs the queued transactions; true if there were any. */
    public boolean y(boolean allowStateLoss) {
        if (executing) {
            return false;
        }
        boolean didSomething = false;
        executing = true;
        try {
            while (!pending.isEmpty()) {
                a_2 record = pending.remove(0);
                record.run();
                didSomething = true;
            }
        } finally {
            executing = false;
        }
        return didSomething;
    }

    /** dispatchDestroy: takes every fragment all the way down and drops it. */
    public void k() {
        destroyed = true;
        y(true);
        t(INITIALIZING);
        // The fragments end DESTROYED and detached; they die with the activity, so they are not reset.
        for (Fragment fragment : c.l()) {
            c.added.remove(fragment);
            fragment.mAdded = false;
        }
        pending.clear();
        host = null;
    }

    /** dispatchContextItemSelected: no fragment here handles context menu items. */
    public boolean i() {
        return false;
    }

    /** dump. */
    public void u(String prefix, FileDescriptor fd, PrintWriter writer, String[] args) {
        String innerPrefix = prefix + "    ";
        List<Fragment> fragments = c.l();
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
        writer.println(host == null ? null : host.s);
        writer.print(prefix);
        writer.print("  mCurState=");
        writer.print(curState);
        writer.print(" mStateSaved=");
        writer.print(E);
        writer.print(" mStopped=");
        writer.print(F);
        writer.print(" mDestroyed=");
        writer.println(destroyed);
    }

    // ---- transactions ----

    void enqueue(a_2 record, boolean allowStateLoss) {
        if (!allowStateLoss) {
            if (destroyed || host == null) {
                throw new IllegalStateException(destroyed ? "FragmentManager has been destroyed" : "FragmentManager has not been attached to a host.");
            }
            if (E || F) {
                throw new IllegalStateException("Can not perform this action after onSaveInstanceState");
            }
        }
        pending.add(record);
        // Run at once (like commitNow) unless the manager is busy; then the running loop picks it up.
        y(true);
    }

    void addFragment(Fragment fragment) {
        if (c.added.contains(fragment)) {
            throw new IllegalStateException("Fragment already added: " + fragment);
        }
        c.added.add(fragment);
        fragment.mAdded = true;
        moveToState(fragment, curState);
    }

    void removeFragment(Fragment fragment) {
        fragment.mAdded = false;
        moveToState(fragment, INITIALIZING);
        c.added.remove(fragment);
        fragment.resetState();
    }

    // ---- the lifecycle, one step at a time ----

    void moveToState(Fragment f, int target) {
        while (f.state < target) {
            switch (f.state) {
                case INITIALIZING:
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
            container = (ViewGroup) host.s.findViewById(f.containerId);
            if (container == null) {
                throw new IllegalArgumentException("No view found for id 0x" + Integer.toHexString(f.containerId) + " for fragment " + f);
            }
        }
        f.container = container;
        View view = f.onCreateView(host.s.getLayoutInflater(), container, null);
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
