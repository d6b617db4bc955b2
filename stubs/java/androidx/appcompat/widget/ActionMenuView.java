// Stand-in for androidx.appcompat.widget.ActionMenuView: the platform ActionMenuView with its presenter.
package androidx.appcompat.widget;

import android.content.Context;
import android.util.AttributeSet;

public class ActionMenuView extends android.widget.ActionMenuView {
    /**
     * Always set here; appcompat leaves it null until getMenu.
     */
    public final ActionMenuPresenter mPresenter = new ActionMenuPresenter(this);

    public ActionMenuView(Context context) {
        super(context);
    }

    public ActionMenuView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
