// Stand-in for androidx.appcompat.widget.ActionMenuPresenter (renamed j.h_2): overflow handled by the platform menu view.
package j;

import android.widget.ActionMenuView;

public class h_2 {
    private final ActionMenuView menuView;

    public h_2(ActionMenuView menuView) {
        this.menuView = menuView;
    }

    /** showOverflowMenu */
    public boolean f() {
        return menuView.showOverflowMenu();
    }
}
