// Stand-in for androidx.appcompat.view.menu.MenuBuilder: its items and presenters.
package androidx.appcompat.view.menu;

import java.util.ArrayList;

public class MenuBuilder {
    public final ArrayList<MenuItemImpl> mItems = new ArrayList<>();
    public final ArrayList<MenuPresenter> mPresenters = new ArrayList<>();

    public MenuItemImpl getItem(int index) {
        return mItems.get(index);
    }

    /** The first presenter that collapses the item wins. */
    public boolean collapseItemActionView(MenuItemImpl item) {
        for (MenuPresenter presenter : mPresenters) {
            if (presenter.collapseItemActionView(item)) {
                return true;
            }
        }
        return false;
    }

    /** Presenters update their views. */
    public void onItemsChanged(boolean structureChanged) {
        // structureChanged is ignored here, unlike appcompat, which hands it on to each
        // presenter's update.
        for (MenuPresenter presenter : mPresenters) {
            presenter.updateMenuView();
        }
    }
}
