// Stand-in for androidx.appcompat.widget.ActionMenuView: the platform ActionMenuView with its presenter in s.
package androidx.appcompat.widget;

import android.content.Context;
import android.util.AttributeSet;

import j.h_2;

public class ActionMenuView extends android.widget.ActionMenuView {
    public final h_2 s = new h_2(this);

    public ActionMenuView(Context context) {
        super(context);
    }

    public ActionMenuView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
