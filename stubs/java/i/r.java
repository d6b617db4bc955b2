// Stand-in for androidx.appcompat.view.menu.SubMenuBuilder (renamed i.r): a menu opened from an item.
package i;

public class r extends g_2 {
}
