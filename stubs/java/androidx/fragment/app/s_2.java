// Stand-in for androidx.fragment.app.Fragment (renamed s_2): the fragment base that J_2 moves through its lifecycle.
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

public class s_2 implements ComponentCallbacks {
    /** mCalled: each lifecycle hook sets it; J_2 checks it after calling the hook. */
    public boolean C;
    /** The fragment's own lifecycle. */
    public androidx.lifecycle.LifecycleRegistry M = new androidx.lifecycle.LifecycleRegistry(this);
    /** The view's lifecycle owner, set while the fragment has a view. */
    public T_2 N;
    /** The host, set while the fragment is attached. */
    public u_2 s;
    /** mAdded: true while the fragment is in its manager's added list. */
    public boolean k;
    /** mAnimationInfo: only set for postponed transitions, which this app never uses. */
    public Object H;

    // Bookkeeping for J_2 (same package).
    int state = -1;
    int containerId;
    String tag;
    ViewGroup container;
    View view;
    J_2 manager;
    J_2 childManager;

    public s_2() {
    }

    /** Puts the fragment back to its freshly built state, so the same instance can be added again. */
    void resetState() {
        state = -1;
        k = false;
        containerId = 0;
        tag = null;
        container = null;
        view = null;
        N = null;
        s = null;
        manager = null;
        childManager = null;
        M = new androidx.lifecycle.LifecycleRegistry(this);
    }

    // ---- lifecycle hooks ----

    /** onCreate. */
    public void t(Bundle savedInstanceState) {
        C = true;
    }

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return u(inflater, container, savedInstanceState);
    }

    public View u(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return null;
    }

    public void onActivityCreated(Bundle savedInstanceState) {
        q(savedInstanceState);
    }

    public void q(Bundle savedInstanceState) {
        C = true;
    }

    public void onResume() {
        z();
    }

    public void z() {
        C = true;
    }

    public void onPause() {
        y();
    }

    public void y() {
        C = true;
    }

    /** onStop. */
    public void C() {
        C = true;
    }

    public void onDestroyView() {
        C = true;
    }

    public void onDestroy() {
        C = true;
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        C = true;
    }

    @Override
    public void onLowMemory() {
        C = true;
    }

    /** startPostponedEnterTransition: nothing is ever postponed here, so there is nothing to start. */
    public void f() {
    }

    // ---- accessors ----

    /** getActivity. */
    public final Activity g() {
        return s == null ? null : s.s;
    }

    public final Activity getActivity() {
        return g();
    }

    /** requireActivity. */
    public final Activity F() {
        Activity activity = g();
        if (activity == null) {
            throw new IllegalStateException("Fragment " + this + " not attached to an activity.");
        }
        return activity;
    }

    public final Context getContext() {
        return g();
    }

    public final Context requireContext() {
        Context context = getContext();
        if (context == null) {
            throw new IllegalStateException("Fragment " + this + " not attached to a context.");
        }
        return context;
    }

    /** getResources. */
    public final Resources k() {
        return requireContext().getResources();
    }

    public final Resources getResources() {
        return k();
    }

    /** getString. */
    public final String l(int resId) {
        return k().getString(resId);
    }

    public final String getString(int resId) {
        return l(resId);
    }

    /** startActivity. */
    public final void K(Intent intent) {
        if (s == null) {
            throw new IllegalStateException("Fragment " + this + " not attached to Activity");
        }
        s.s.startActivity(intent);
    }

    public final void startActivity(Intent intent) {
        K(intent);
    }

    /** getChildFragmentManager. */
    public final J_2 h() {
        if (s == null) {
            throw new IllegalStateException("Fragment " + this + " has not been attached yet.");
        }
        if (childManager == null) {
            childManager = new J_2();
            childManager.attachHost(s);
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
