// Stand-in for androidx.core.widget.ListViewAutoScrollHelper (renamed C.d_2): the state its scroll runnable (DeferredAction kind 1) reads.
package C;

import android.view.View;

import app.toolbar.ListHost;

public class d_2 {
    public final a_2 a = new a_2();
    public final View c;
    public final ListHost q;
    /** m: restart timing on the next frame; n: cancel the target's touch once; o: animating. */
    public boolean m;
    public boolean n;
    public boolean o;

    public d_2(ListHost target) {
        this.c = target;
        this.q = target;
    }

    /** shouldAnimate: the list can still scroll in the scroller's vertical direction. */
    public boolean e() {
        int direction = (int) Math.signum(a.d);
        return direction != 0 && q.canScrollList(direction);
    }
}
