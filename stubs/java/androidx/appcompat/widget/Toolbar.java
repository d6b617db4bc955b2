// Stand-in for androidx.appcompat.widget.Toolbar: the platform Toolbar plus the state its expanded-action-view presenter uses.
package androidx.appcompat.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.window.OnBackInvokedCallback;
import android.window.OnBackInvokedDispatcher;

import java.util.ArrayList;

import app.toolbar.ToolbarMenuPresenter;

public class Toolbar extends android.widget.Toolbar {
    /** The menu view, when one is attached. */
    public ActionMenuView mMenuView;
    public Drawable mCollapseIcon;
    public CharSequence mCollapseDescription;
    /** mCollapseButtonView: the collapse button, made on the first expand. */
    public AppCompatImageButton h;
    /** mExpandedActionView: the expanded action view. */
    public View i;
    public int mButtonGravity = Gravity.TOP;
    /** Children hidden while an item is expanded. */
    public final ArrayList<View> mHiddenViews = new ArrayList<>();
    public final ToolbarMenuPresenter mExpandedMenuPresenter = new ToolbarMenuPresenter(this);
    private OnBackInvokedCallback backCallback;
    private OnBackInvokedDispatcher backDispatcher;

    public Toolbar(Context context) {
        this(context, null);
    }

    public Toolbar(Context context, AttributeSet attrs) {
        super(context, attrs);
        mCollapseIcon = getCollapseIcon();
        mCollapseDescription = getCollapseContentDescription();
    }

    /** Public here: ToolbarMenuPresenter (appcompat's inner Toolbar.ExpandedActionViewMenuPresenter) calls it from another package. */
    @Override
    public LayoutParams generateDefaultLayoutParams() {
        return new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new LayoutParams(getContext(), attrs);
    }

    @Override
    protected LayoutParams generateLayoutParams(ViewGroup.LayoutParams p) {
        // Unlike appcompat, this does not copy mViewType from a Toolbar.LayoutParams source, so
        // the copy's view type is 0.
        return new LayoutParams(p);
    }

    /** While an action view is expanded, Back collapses it. */
    public void updateBackInvokedCallbackState() {
        if (Build.VERSION.SDK_INT < 33) {
            return;
        }
        OnBackInvokedDispatcher dispatcher = findOnBackInvokedDispatcher();
        // Unlike appcompat, attachment to a window and a back-callback-enabled flag are not
        // checked, and the callback is unregistered only once the expanded view is cleared, not
        // when the dispatcher goes away.
        if (i != null && dispatcher != null && backCallback == null) {
            backCallback = () -> {
                if (mExpandedMenuPresenter.menuItem != null) {
                    mExpandedMenuPresenter.menuItem.collapseActionView();
                }
            };
            backDispatcher = dispatcher;
            dispatcher.registerOnBackInvokedCallback(OnBackInvokedDispatcher.PRIORITY_DEFAULT, backCallback);
        } else if (i == null && backCallback != null) {
            backDispatcher.unregisterOnBackInvokedCallback(backCallback);
            backCallback = null;
            backDispatcher = null;
        }
    }

    /** The platform Toolbar params with appcompat's view type. */
    public static class LayoutParams extends android.widget.Toolbar.LayoutParams {
        /** View type: EXPANDED marks a view that stays while an item is expanded. */
        public static final int EXPANDED = 2;

        public int mViewType;

        public LayoutParams(int width, int height) {
            super(width, height);
        }

        public LayoutParams(Context context, AttributeSet attrs) {
            super(context, attrs);
        }

        public LayoutParams(ViewGroup.LayoutParams source) {
            super(source);
        }
    }
}
