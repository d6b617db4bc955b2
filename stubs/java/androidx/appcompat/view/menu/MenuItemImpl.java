// Stand-in for androidx.appcompat.view.menu.MenuItemImpl: an item with an expandable action view.
package androidx.appcompat.view.menu;

import android.view.View;

public class MenuItemImpl {
    public boolean mIsActionViewExpanded;
    /** The menu holding this item. */
    public MenuBuilder mMenu;
    public View mActionView;

    public MenuItemImpl(MenuBuilder menu, View actionView) {
        this.mMenu = menu;
        this.mActionView = actionView;
    }

    public boolean collapseActionView() {
        // Skips appcompat's collapse-flag and expand-listener checks before collapsing.
        return mActionView == null || mMenu.collapseItemActionView(this);
    }
}
