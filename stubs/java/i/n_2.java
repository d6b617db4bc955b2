// Stand-in for androidx.appcompat.view.menu.MenuPresenter (renamed i.n_2).
package i;

import android.content.Context;

public interface n_2 {
    /** onCloseMenu */
    void a(g_2 menu, boolean allMenusAreClosing);

    /** updateMenuView */
    void b();

    /** collapseItemActionView */
    boolean d(h_2 item);

    /** flagActionItems */
    boolean g();

    /** initForMenu */
    void h(Context context, g_2 menu);

    /** expandItemActionView */
    boolean j(h_2 item);

    /** onSubMenuSelected */
    boolean k(r subMenu);
}
