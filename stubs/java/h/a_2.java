// Stand-in for androidx.appcompat.view.CollapsibleActionView (renamed h.a_2): marks an action view that expands in a toolbar.
package h;

public interface a_2 {
}
