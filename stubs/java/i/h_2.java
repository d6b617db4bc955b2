// Stand-in for androidx.appcompat.view.menu.MenuItemImpl (renamed i.h_2): an item with an expandable action view.
package i;

import android.view.View;

public class h_2 {
    /** Whether the action view is expanded. */
    public boolean B;
    /** The menu holding this item. */
    public g_2 n;
    /** The action view. */
    public View z;

    public h_2(g_2 menu, View actionView) {
        this.n = menu;
        this.z = actionView;
    }

    public boolean collapseActionView() {
        return z == null || n.d(this);
    }
}
