// Stand-in for androidx.appcompat.view.menu.MenuBuilder (renamed i.g_2): its items and presenters.
package i;

import java.util.ArrayList;

public class g_2 {
    /** The items. */
    public final ArrayList<h_2> f = new ArrayList<>();
    public final ArrayList<n_2> presenters = new ArrayList<>();

    public h_2 getItem(int index) {
        return f.get(index);
    }

    /** collapseItemActionView: the first presenter that collapses the item wins. */
    public boolean d(h_2 item) {
        for (n_2 presenter : presenters) {
            if (presenter.d(item)) {
                return true;
            }
        }
        return false;
    }

    /** onItemsChanged: presenters update their views. */
    public void o(boolean structureChanged) {
        for (n_2 presenter : presenters) {
            presenter.b();
        }
    }
}
