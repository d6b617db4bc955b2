// Stand-in for androidx.core.view.AccessibilityDelegateCompat (renamed z.b_2): hands each call to a platform delegate.
package z;

import android.os.Bundle;
import android.view.View;
import android.view.accessibility.AccessibilityEvent;

public class b_2 {
    /** The platform delegate doing the default work. */
    public final View.AccessibilityDelegate a = new View.AccessibilityDelegate();

    /** onInitializeAccessibilityEvent */
    public void a(View host, AccessibilityEvent event) {
        a.onInitializeAccessibilityEvent(host, event);
    }

    /** onInitializeAccessibilityNodeInfo; A.n_2 wraps the platform node info in its field a. */
    public void b(View host, A.n_2 info) {
        a.onInitializeAccessibilityNodeInfo(host, info.a);
    }

    /** performAccessibilityAction */
    public boolean c(View host, int action, Bundle args) {
        return a.performAccessibilityAction(host, action, args);
    }
}
