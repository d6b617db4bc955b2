// Stand-in for androidx.core.widget.ListViewAutoScrollHelper: scrolls a ListView.
package androidx.core.widget;

import android.widget.ListView;

public class ListViewAutoScrollHelper extends AutoScrollHelper {
    /** Its own mTarget, the list. */
    public final ListView q;

    public ListViewAutoScrollHelper(ListView target) {
        super(target);
        this.q = target;
    }

    /** shouldAnimate: the list can still scroll in the scroller's vertical direction. */
    @Override
    public boolean e() {
        int direction = (int) Math.signum(mScroller.d);
        return direction != 0 && q.canScrollList(direction);
    }
}
