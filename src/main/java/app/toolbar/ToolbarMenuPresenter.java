/*
 * Presents a toolbar menu item's action view in place of the toolbar's other children.
 * expandItemActionView adds a collapse button and the item's view, and moves every child not
 * marked EXPANDED, apart from mMenuView, into mHiddenViews; for a SearchView it also prepares the
 * text field. collapseItemActionView undoes these steps using what expand left on the toolbar, so
 * it depends on a prior expand. menuItem is the state both share: it is set on expand and set to
 * null on collapse. initForMenu and updateMenuView call collapse when the menu is replaced or no
 * longer holds the item.
 */
package app.toolbar;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import androidx.appcompat.view.CollapsibleActionView;
import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.view.menu.MenuItemImpl;
import androidx.appcompat.view.menu.MenuPresenter;
import androidx.appcompat.view.menu.SubMenuBuilder;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;

import java.util.ArrayList;

public final class ToolbarMenuPresenter implements MenuPresenter {
    /**
     * menu is the MenuBuilder from the last initForMenu call, and menuItem is the item currently
     * expanded, or null.
     */
    public MenuBuilder menu;
    public MenuItemImpl menuItem;
    public final Toolbar toolbar;

    public ToolbarMenuPresenter(Toolbar toolbar) {
        this.toolbar = toolbar;
    }

    @Override // MenuPresenter
    public final void onCloseMenu(MenuBuilder menuBuilder, boolean allMenusAreClosing) { }

    @Override // MenuPresenter
    public final void updateMenuView() {
        if (menuItem != null) {
            MenuBuilder mb = menu;
            if (mb != null) {
                // Matching is by identity, so only the same MenuItemImpl instance counts as still
                // in the menu. With no menu at all, the expanded item is always collapsed.
                int mbCount = mb.mItems.size();
                for (int i = 0; i < mbCount; i++) if (menu.getItem(i) == menuItem) return;
            }
            collapseItemActionView(menuItem);
        }
    }

    /**
     * Undoes expandItemActionView. It clears the search text, restores the IME options saved there,
     * and puts back the children it stashed.
     */
    @Override // MenuPresenter
    public final boolean collapseItemActionView(MenuItemImpl item) {
        Toolbar tb = toolbar;
        View currentExpandedView = tb.i;
        if (currentExpandedView instanceof CollapsibleActionView) {
            SearchView search = (SearchView) currentExpandedView;
            SearchView.SearchAutoComplete mSearchSrcTextView = search.p;
            mSearchSrcTextView.setText("");
            // After setText(""), the length is 0, so this puts the cursor at position 0.
            mSearchSrcTextView.setSelection(mSearchSrcTextView.length());
            search.clearFocus();
            search.updateViewsVisibility(true);
            mSearchSrcTextView.setImeOptions(search.M);
            search.L = false;
        }
        // The collapse button in tb.h is removed but kept on the toolbar, and the next expand
        // reuses it instead of building a new one.
        tb.removeView(tb.i);
        tb.removeView(tb.h);
        tb.i = null;
        final ArrayList child = tb.mHiddenViews;
        // Expanding appended children from the last index down, so the list is reversed.
        // Reading it backwards re-adds them in their original order.
        for (int i = child.size() - 1; i >= 0; i--) tb.addView((View) child.get(i));
        // Clearing the list leaves mHiddenViews empty, ready for the next expand.
        child.clear();
        menuItem = null;
        tb.requestLayout();
        // The flag is cleared before the menu is notified, with structureChanged false.
        item.mIsActionViewExpanded = false;
        item.mMenu.onItemsChanged(false);
        tb.updateBackInvokedCallbackState();
        return true;
    }

    @Override // MenuPresenter
    public final boolean flagActionItems() {
        return false;
    }

    @Override // MenuPresenter
    public final void initForMenu(Context context, MenuBuilder menuBuilder) {
        MenuBuilder mb;
        MenuItemImpl item;
        // Any item expanded in the old menu is collapsed through that menu before the new
        // MenuBuilder replaces it.
        if ((mb = menu) != null && (item = menuItem) != null) {
            mb.collapseItemActionView(item);
        }
        menu = menuBuilder;
    }

    @Override // MenuPresenter
    public final boolean expandItemActionView(MenuItemImpl item) {
        Toolbar tb = toolbar;
        // The collapse button is created only on the first expand and reused after that.
        if (tb.h == null) {
            AppCompatImageButton imageView = new AppCompatImageButton(tb.getContext());
            tb.h = imageView;
            imageView.setImageDrawable(tb.mCollapseIcon);
            tb.h.setContentDescription(tb.mCollapseDescription);
            Toolbar.LayoutParams lp = tb.generateDefaultLayoutParams();
            // Keeps only the vertical gravity bits (0x70) and adds Gravity.START (0x800003). EXPANDED
            // marks views that stay visible while an item is expanded.
            lp.gravity = (tb.mButtonGravity & 0x70) | 0x800003;
            lp.mViewType = Toolbar.LayoutParams.EXPANDED;
            tb.h.setLayoutParams(lp);
            // Clicking the button runs ActionClickListener case 0, which collapses the toolbar's
            // expanded item.
            tb.h.setOnClickListener(new ActionClickListener(0, tb));
        }
        // A view that already has a parent cannot be added again (IllegalStateException), so it is
        // first removed from any other ViewGroup. It is not added twice when the toolbar already
        // holds it.
        ViewParent expandButtonParent = tb.h.getParent();
        if (expandButtonParent != tb) {
            if (expandButtonParent instanceof ViewGroup) ((ViewGroup) expandButtonParent).removeView(tb.h);
            tb.addView(tb.h);
        }
        View expandedView = item.mActionView;
        if (expandedView == null) expandedView = null;
        tb.i = expandedView;
        menuItem = item;
        // The item must have an action view, or getParent throws NullPointerException.
        ViewParent expandedViewParent = expandedView.getParent();
        if (expandedViewParent != tb) {
            if (expandedViewParent instanceof ViewGroup) ((ViewGroup) expandedViewParent).removeView(tb.i);
            Toolbar.LayoutParams lp = tb.generateDefaultLayoutParams();
            lp.gravity = (tb.mButtonGravity & 0x70) | 0x800003;
            lp.mViewType = Toolbar.LayoutParams.EXPANDED;
            tb.i.setLayoutParams(lp);
            tb.addView(tb.i);
        }
        // Every child not marked EXPANDED, except tb.mMenuView, is detached and kept in
        // mHiddenViews until the collapse. Walking backwards keeps the remaining indices valid
        // during removal.
        for (int i = tb.getChildCount() - 1; i >= 0; i--) {
            View child = tb.getChildAt(i);
            if (((Toolbar.LayoutParams) child.getLayoutParams()).mViewType
                    != Toolbar.LayoutParams.EXPANDED && child != tb.mMenuView) {
                tb.removeViewAt(i);
                tb.mHiddenViews.add(child);
            }
        }
        tb.requestLayout();
        // The item is marked expanded before its menu is notified, so the menu sees the new state.
        item.mIsActionViewExpanded = true;
        item.mMenu.onItemsChanged(false);
        View customView = tb.i;
        if (customView instanceof CollapsibleActionView) {
            SearchView search = (SearchView) customView;
            // L guards against saving the IME options twice. M holds them until the collapse.
            if (!search.L) {
                search.L = true;
                SearchView.SearchAutoComplete mSearchSrcTextView = search.p;
                search.M = mSearchSrcTextView.getImeOptions();
                mSearchSrcTextView.setImeOptions(search.M | 0x2000000);
                mSearchSrcTextView.setText("");
                search.updateViewsVisibility(false);
                mSearchSrcTextView.requestFocus();
                mSearchSrcTextView.setImeVisibility(true);
            }
        }
        // Collapse calls this too, after its own changes, so the back-callback state follows every
        // expand and collapse.
        tb.updateBackInvokedCallbackState();
        return true;
    }

    @Override // MenuPresenter
    public final boolean onSubMenuSelected(SubMenuBuilder subMenu) {
        return false;
    }
}
