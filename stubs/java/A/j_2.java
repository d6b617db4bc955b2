// Stand-in for androidx.core.view.accessibility.AccessibilityNodeInfoCompat.AccessibilityActionCompat (renamed A.j_2): the scroll actions.
package A;

import android.view.accessibility.AccessibilityNodeInfo.AccessibilityAction;

public final class j_2 {
    /** ACTION_SCROLL_FORWARD. */
    public static final j_2 c = new j_2(AccessibilityAction.ACTION_SCROLL_FORWARD);
    /** ACTION_SCROLL_BACKWARD. */
    public static final j_2 d = new j_2(AccessibilityAction.ACTION_SCROLL_BACKWARD);
    /** ACTION_SCROLL_UP. */
    public static final j_2 e = new j_2(AccessibilityAction.ACTION_SCROLL_UP);
    /** ACTION_SCROLL_DOWN. */
    public static final j_2 f = new j_2(AccessibilityAction.ACTION_SCROLL_DOWN);

    /** The platform AccessibilityAction. */
    public final Object a;

    public j_2(Object action) {
        this.a = action;
    }
}
