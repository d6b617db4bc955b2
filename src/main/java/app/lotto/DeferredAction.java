/*
 * A single Runnable type for deferred UI actions, where the kind code picks the action and target
 * holds the object it works on. target is cast to the type that kind expects, so a mismatched pair
 * fails with ClassCastException only when run() executes. The actions include showing a view and
 * driving one frame of list auto-scrolling, which reposts itself each frame. Others run a pending
 * back press, notify a dialog's dismiss listener, start a postponed fragment transition, flush
 * fragment transactions, show a toolbar overflow menu, scroll a row layout to the bottom, and
 * widen the refresh button's touch area.
 */
package app.lotto;

import android.graphics.Rect;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.TouchDelegate;
import android.view.View;
import android.view.animation.AnimationUtils;

import androidx.appcompat.graphics.drawable.DrawableContainerCompat;
import androidx.appcompat.widget.ActionMenuPresenter;
import androidx.appcompat.widget.ActionMenuView;
import androidx.appcompat.widget.DropDownListView;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.Fragment;

import java.util.Objects;

import com.google.android.gms.common.internal.BaseGmsClient;

import app.ui2.ModeFragment;
import app.ui2.ScrollRowLayout;
import util.DimensionUtils;

import java.lang.reflect.Field;

import org.mivavan.randomapp.activity.RandomActivity;

import androidx.core.view.ViewCompat;
import androidx.core.widget.AutoScrollHelper;
import androidx.core.widget.ListViewAutoScrollHelper;

public final class DeferredAction implements Runnable {
    public final int kind;
    public final Object target;

    public DeferredAction(int kind, Object target){
        this.kind = kind;
        this.target = target;
    }

    public DeferredAction(S.f_2 listener, L0.j_2 callback) {
        this.kind = 4;
        Objects.requireNonNull(listener);
        this.target = callback;
    }

    public DeferredAction(S.i_2 client) {
        this.kind = 2;
        Objects.requireNonNull(client);
        this.target = client;
    }

    public DeferredAction(A.o_2 target, int mode) {
        this.kind = 14;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                ((View)this.target).setVisibility(View.VISIBLE);
                return;
            case 1: {
                ListViewAutoScrollHelper helper = (ListViewAutoScrollHelper)this.target;
                if (helper.o) {
                    boolean reset = helper.m;
                    AutoScrollHelper.ClampedScroller scroller = helper.mScroller;
                    // When flag m is set, it is cleared and the scroller's clock restarts: e and f
                    // become the current time, g becomes -1 and h becomes 0.5.
                    if (reset) {
                        helper.m = false;
                        long now = scroller.e = AnimationUtils.currentAnimationTimeMillis();
                        scroller.g = -1L;
                        scroller.f = now;
                        scroller.h = 0.5F;
                    }

                    // The frame loop ends when g is positive and the current time is past g + i,
                    // or when e() returns false. In that case no new frame is posted.
                    if (scroller.g > 0L && AnimationUtils.currentAnimationTimeMillis() > scroller.g + scroller.i || !helper.e()) {
                        helper.o = false;
                    } else {
                        boolean cancelTouch = helper.n;
                        View view = helper.c;
                        if (cancelTouch) {
                            helper.n = false;
                            long now = SystemClock.uptimeMillis();
                            // Action code 3 is MotionEvent.ACTION_CANCEL. It is sent once to the
                            // view when flag n is set, then recycled.
                            MotionEvent event = MotionEvent.obtain(now, now, 3, 0.0F, 0.0F, 0);
                            view.onTouchEvent(event);
                            event.recycle();
                        }

                        // f was set when the scroll started. A zero f means the scroll was never
                        // started, so the delta cannot be computed.
                        if (scroller.f == 0L) {
                            throw new RuntimeException("Cannot compute scroll delta before calling start()");
                        }
                        long currentTime = AnimationUtils.currentAnimationTimeMillis();
                        float value = scroller.a(currentTime);
                        long deltaMillis = currentTime - scroller.f;
                        scroller.f = currentTime;
                        // The delta is the elapsed ms times (4v - 4v²) times d, and the middle
                        // factor peaks at 1 when v is 0.5. For example, v 0.5, 16 ms and d 2
                        // scroll the list by 32 px.
                        int delta = (int) (deltaMillis * (value * 4.0F + -4.0F * value * value) * scroller.d);
                        helper.q.scrollListBy(delta);
                        // reads a static field of ViewCompat before posting the next frame
                        Field field = ViewCompat.a;
                        // Reposting this same runnable runs one more frame on the next animation
                        // tick. This repeats until the stop test above clears flag o.
                        view.postOnAnimation(this);
                    }
                }
                return;
            }
            case 2:
                ((S.i_2)this.target).d();
                return;
            case 3: {
                S.i_2 client = (S.i_2) ((A.o_2)this.target).b;
                String message = client.c_2.getClass().getName().concat(" disconnecting because it was signed out.");
                ((BaseGmsClient) client.c_2).disconnect(message);
                return;
            }
            case 4:
                throw null;
            case 5:
                try {
                    androidx.activity.ComponentActivity.superOnBackPressed((RandomActivity) target);
                } catch (IllegalStateException ex) {
                    // Only the exception with exactly this message is swallowed, which drops a
                    // back press that comes after state was saved. Any other IllegalStateException
                    // is rethrown.
                    if (!TextUtils.equals(ex.getMessage(), "Can not perform this action after onSaveInstanceState"))
                        throw ex;

                }
                return;
            case 6: {
                androidx.fragment.app.DialogFragment dialogFragment = (androidx.fragment.app.DialogFragment)target;
                // The dialog fragment's own dismiss listener gets its dialog.
                dialogFragment.mOnDismissListener.onDismiss(dialogFragment.mDialog);
                return;
            }
            case 7: {
                Fragment fragment = (Fragment) target;
                // The transition is started only when the fragment has animation info.
                if (fragment.mAnimationInfo != null) {
                    fragment.startPostponedEnterTransition();
                }
                return;
            }
            case 8: {
                FragmentManager manager = (FragmentManager)target;
                // Runs the fragment manager's queued transactions now.
                manager.execPendingActions(true);
                return;
            }
            case 9: {
                DrawableContainerCompat drawable = (DrawableContainerCompat)target;
                drawable.animate(true);
                // After animate(true) the drawable is invalidated so the next frame is drawn.
                drawable.invalidateSelf();
                return;
            }
            case 10: {
                DropDownListView listView = (DropDownListView) target;
                // The stored hover runnable is cleared before the drawable state is refreshed.
                listView.mResolveHoverRunnable = null;
                listView.drawableStateChanged();
                return;
            }
            case 11: {
                Toolbar toolbar = (Toolbar)target;
                ActionMenuView actionMenuView = toolbar.mMenuView;
                if (actionMenuView != null) {
                    ActionMenuPresenter presenter = actionMenuView.mPresenter;
                    if (presenter != null) {
                        presenter.showOverflowMenu();
                    }
                }

                return;
            }
            case 12: {
                ScrollRowLayout col = (ScrollRowLayout)target;
                // 130 is View.FOCUS_DOWN
                col.scrollParent.fullScroll(130);
                return;
            }
            case 13: {
                Rect r = new Rect();
                ModeFragment fragment = (ModeFragment) target;
                fragment.refreshButton.getHitRect(r);

                // n is 20 dp in pixels. At density 2, n is 40, so the left, top and bottom edges
                // move out by 40 and the right edge by 20.
                int n = (int)DimensionUtils.dpToPx(20.0F, fragment.activity);
                r.left -= n;
                r.top -= n;
                r.right += (n / 2);
                r.bottom += n;

                // The hit rect is in the parent's coordinates, so the delegate is installed on the
                // parent, which forwards touches in r to the button.
                TouchDelegate delegate = new TouchDelegate(r, fragment.refreshButton);
                ((View) fragment.refreshButton.getParent()).setTouchDelegate(delegate);
                return;
            }
            default: {
                Object inner = ((A.o_2) target).b;
                return;
            }
        }

    }

}
