// Stand-in for androidx.appcompat.view.menu.MenuPresenter; arguments that the implementations here never read
// are left out (updateMenuView's cleared flag, the menu given to collapseItemActionView and expandItemActionView).
package androidx.appcompat.view.menu;

import android.content.Context;

public interface MenuPresenter {
    void onCloseMenu(MenuBuilder menu, boolean allMenusAreClosing);

    void updateMenuView();

    boolean collapseItemActionView(MenuItemImpl item);

    boolean flagActionItems();

    void initForMenu(Context context, MenuBuilder menu);

    boolean expandItemActionView(MenuItemImpl item);

    boolean onSubMenuSelected(SubMenuBuilder subMenu);
}
