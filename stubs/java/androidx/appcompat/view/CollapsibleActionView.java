// Stand-in for androidx.appcompat.view.CollapsibleActionView: marks an action view that expands in a toolbar.
package androidx.appcompat.view;

/**
 * Declares no methods, unlike appcompat, which declares onActionViewExpanded and
 * onActionViewCollapsed.
 */
public interface CollapsibleActionView {
}
