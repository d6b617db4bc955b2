// Stand-in for androidx.appcompat.view.menu.SubMenuBuilder: a menu opened from an item.
package androidx.appcompat.view.menu;

public class SubMenuBuilder extends MenuBuilder {
}
