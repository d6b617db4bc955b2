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

import app.toolbar.A0_2;
import app.toolbar.ToolbarMenuPresenter;

public class Toolbar extends android.widget.Toolbar {
    /** The menu view, when one is attached. */
    public ActionMenuView a;
    /** Collapse button icon and description. */
    public Drawable f;
    public CharSequence g;
    /** Collapse button, made on the first expand. */
    public j.o_2 h;
    /** The expanded action view. */
    public View i;
    /** Button gravity. */
    public int n = Gravity.TOP;
    /** Children hidden while an item is expanded. */
    public final ArrayList<View> E = new ArrayList<>();
    public final ToolbarMenuPresenter K = new ToolbarMenuPresenter(this);
    private OnBackInvokedCallback backCallback;
    private OnBackInvokedDispatcher backDispatcher;

    public Toolbar(Context context) {
        this(context, null);
    }

    public Toolbar(Context context, AttributeSet attrs) {
        super(context, attrs);
        f = getCollapseIcon();
        g = getCollapseContentDescription();
    }

    /** generateDefaultLayoutParams */
    public A0_2 e() {
        return new A0_2(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    protected A0_2 generateDefaultLayoutParams() {
        return e();
    }

    @Override
    public A0_2 generateLayoutParams(AttributeSet attrs) {
        return new A0_2(getContext(), attrs);
    }

    @Override
    protected A0_2 generateLayoutParams(ViewGroup.LayoutParams p) {
        return new A0_2(p);
    }

    @Override
    public void addView(View child, int index, ViewGroup.LayoutParams params) {
        // a nonzero gravity asked for through A0_2.a is what the platform lays out by
        if (params instanceof A0_2 && ((A0_2) params).a != Gravity.NO_GRAVITY) {
            ((A0_2) params).gravity = ((A0_2) params).a;
        }
        super.addView(child, index, params);
    }

    /** updateBackInvokedCallbackState: while an action view is expanded, Back collapses it. */
    public void y() {
        if (Build.VERSION.SDK_INT < 33) {
            return;
        }
        OnBackInvokedDispatcher dispatcher = findOnBackInvokedDispatcher();
        if (i != null && dispatcher != null && backCallback == null) {
            backCallback = () -> {
                if (K.menuItem != null) {
                    K.menuItem.collapseActionView();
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
}
