// Stand-in for androidx.appcompat.widget.ActionMenuPresenter: overflow handled by the platform menu view.
package androidx.appcompat.widget;

public class ActionMenuPresenter {
    private final android.widget.ActionMenuView menuView;

    public ActionMenuPresenter(android.widget.ActionMenuView menuView) {
        this.menuView = menuView;
    }

    public boolean showOverflowMenu() {
        return menuView.showOverflowMenu();
    }
}
