// Stand-in for androidx.core.widget.TextViewCompat.
package androidx.core.widget;

import android.widget.TextView;

public final class TextViewCompat {
    private TextViewCompat() {
    }

    /** On API 28+ handed to the platform. */
    public static void setFirstBaselineToTopHeight(TextView textView, int firstBaselineToTopHeight) {
        // No below-28 padding fallback, unlike androidx.
        textView.setFirstBaselineToTopHeight(firstBaselineToTopHeight);
    }
}
