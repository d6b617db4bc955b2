// Stand-in for androidx.appcompat.widget.DropDownListView (public here, package-private in appcompat): a
// ListView that defers its drawable state while a hover is pending.
package androidx.appcompat.widget;

import android.content.Context;
import android.widget.ListView;

public class DropDownListView extends ListView {
    /** Pending hover-resolving runnable; while set, drawable state changes wait. */
    public Runnable mResolveHoverRunnable;

    public DropDownListView(Context context) {
        super(context);
    }

    @Override
    public void drawableStateChanged() {
        if (mResolveHoverRunnable == null) {
            // Appcompat also re-enables and refreshes its selector after this.
            super.drawableStateChanged();
        }
    }
}
