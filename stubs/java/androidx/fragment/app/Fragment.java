// Stand-in for androidx.fragment.app.Fragment: the fragment base that FragmentManager moves through its lifecycle.
package androidx.fragment.app;

import android.app.Activity;
import android.content.ComponentCallbacks;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * FragmentManager never calls onAttach, onViewCreated, onStart or onDetach on these fragments,
 * which androidx does.
 */
public class Fragment implements ComponentCallbacks {
    /** Each lifecycle hook sets it; FragmentManager checks it after calling the hook. */
    public boolean mCalled;
    /** The fragment's own lifecycle. */
    public androidx.lifecycle.LifecycleRegistry mLifecycleRegistry = new androidx.lifecycle.LifecycleRegistry(this);
    /** The view's lifecycle owner, set while the fragment has a view. */
    public FragmentViewLifecycleOwner mViewLifecycleOwner;
    /** The host, set while the fragment is attached. */
    public FragmentHostCallback mHost;
    /** True while the fragment is in its manager's added list. */
    public boolean mAdded;
    /** Only set for postponed transitions, which this app never uses. */
    public Object mAnimationInfo;

    // Bookkeeping for FragmentManager (same package).
    int state = -1;
    int containerId;
    String tag;
    ViewGroup container;
    View view;
    FragmentManager manager;
    FragmentManager childManager;

    public Fragment() {
    }

    /** Puts the fragment back to its freshly built state, so the same instance can be added again. */
    void resetState() {
        state = -1;
        mAdded = false;
        containerId = 0;
        tag = null;
        container = null;
        view = null;
        mViewLifecycleOwner = null;
        mHost = null;
        manager = null;
        childManager = null;
        mLifecycleRegistry = new androidx.lifecycle.LifecycleRegistry(this);
    }

    // ---- lifecycle hooks ----

    public void onCreate(Bundle savedInstanceState) {
        mCalled = true;
    }

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return null;
    }

    public void onActivityCreated(Bundle savedInstanceState) {
        mCalled = true;
    }

    public void onResume() {
        mCalled = true;
    }

    public void onPause() {
        mCalled = true;
    }

    public void onStop() {
        mCalled = true;
    }

    public void onDestroyView() {
        mCalled = true;
    }

    public void onDestroy() {
        mCalled = true;
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        mCalled = true;
    }

    @Override
    public void onLowMemory() {
        mCalled = true;
    }

    /** Nothing is ever postponed here, so there is nothing to start. */
    public void startPostponedEnterTransition() {
    }

    // ---- accessors ----

    public final Activity getActivity() {
        return mHost == null ? null : mHost.mActivity;
    }

    public final Activity requireActivity() {
        Activity activity = getActivity();
        if (activity == null) {
            throw new IllegalStateException("Fragment " + this + " not attached to an activity.");
        }
        return activity;
    }

    public final Context getContext() {
        return getActivity();
    }

    public final Context requireContext() {
        Context context = getContext();
        if (context == null) {
            throw new IllegalStateException("Fragment " + this + " not attached to a context.");
        }
        return context;
    }

    public final Resources getResources() {
        return requireContext().getResources();
    }

    public final String getString(int resId) {
        return getResources().getString(resId);
    }

    public final void startActivity(Intent intent) {
        if (mHost == null) {
            throw new IllegalStateException("Fragment " + this + " not attached to Activity");
        }
        mHost.mActivity.startActivity(intent);
    }

    public final FragmentManager getChildFragmentManager() {
        if (mHost == null) {
            throw new IllegalStateException("Fragment " + this + " has not been attached yet.");
        }
        if (childManager == null) {
            // Unlike androidx, the child manager is made on demand and nothing in the parent's
            // lifecycle moves it; until dispatchStateChange is called on it, fragments added there
            // stay uncreated.
            childManager = new FragmentManager();
            childManager.attachHost(mHost);
        }
        return childManager;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder(getClass().getSimpleName());
        sb.append('{').append(Integer.toHexString(System.identityHashCode(this))).append('}');
        if (containerId != 0) {
            sb.append(" id=0x").append(Integer.toHexString(containerId));
        }
        if (tag != null) {
            sb.append(" tag=").append(tag);
        }
        return sb.toString();
    }
}
