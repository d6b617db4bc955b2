// Stand-in for androidx.core.view.accessibility.AccessibilityNodeInfoCompat (renamed A.n_2): wraps the platform node info.
package A;

import android.view.accessibility.AccessibilityNodeInfo;

public final class n_2 {
    public final AccessibilityNodeInfo a;

    public n_2(AccessibilityNodeInfo info) {
        this.a = info;
    }
}
