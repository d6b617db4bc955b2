// Stand-in for androidx.appcompat.widget.Toolbar.LayoutParams (renamed A0_2): platform Toolbar params with androidx's gravity and view type.
package app.toolbar;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;

public class A0_2 extends android.widget.Toolbar.LayoutParams {
    /** Gravity asked for; Toolbar copies a nonzero value into gravity when the view is added. */
    public int a;
    /** View type: 2 marks a view that stays while an item is expanded. */
    public int b;

    public A0_2(int width, int height) {
        super(width, height);
    }

    public A0_2(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public A0_2(ViewGroup.LayoutParams source) {
        super(source);
    }
}
