// Stand-in for androidx.appcompat.widget.DropDownListView (renamed d0): a ListView that defers its drawable state while a hover is pending.
package app.toolbar;

import android.content.Context;
import android.widget.ListView;

public class d0 extends ListView {
    /** Pending hover-resolving runnable; while set, drawable state changes wait. */
    public Runnable l;

    public d0(Context context) {
        super(context);
    }

    @Override
    public void drawableStateChanged() {
        if (l == null) {
            super.drawableStateChanged();
        }
    }
}
