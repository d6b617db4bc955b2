// Stand-in for androidx.core.widget.TextViewCompat (renamed C.j_2).
package C;

import android.widget.TextView;

public final class j_2 {
    private j_2() {
    }

    /** setFirstBaselineToTopHeight, on API 28+ handed to the platform. */
    public static void j(TextView textView, int firstBaselineToTopHeight) {
        textView.setFirstBaselineToTopHeight(firstBaselineToTopHeight);
    }
}
