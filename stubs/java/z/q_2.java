// Stand-in for androidx.core.view.ViewCompat's API 21 impl (renamed z.q_2): window-insets listener.
package z;

import android.view.View;

public final class q_2 {
    private q_2() {
    }

    /** setOnApplyWindowInsetsListener, handed to the platform View. */
    public static void h(View view, View.OnApplyWindowInsetsListener listener) {
        view.setOnApplyWindowInsetsListener(listener);
    }
}
