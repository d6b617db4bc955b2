// Stand-in for androidx.core.view.ViewCompat: its cached reflective field (read and unused by callers) and
// its Api21Impl's window-insets listener.
package androidx.core.view;

import android.view.View;

import java.lang.reflect.Field;

public final class ViewCompat {
    /** A cached reflective field of ViewCompat; which one use does not show. Never looked up here, so it stays null. */
    public static Field a;

    private ViewCompat() {
    }

    /** ViewCompat.Api21Impl. */
    public static final class Api21Impl {
        private Api21Impl() {
        }

        /** Handed to the platform View. */
        public static void setOnApplyWindowInsetsListener(View view, View.OnApplyWindowInsetsListener listener) {
            // androidx wraps its own listener type and, below API 30, tags the view.
            view.setOnApplyWindowInsetsListener(listener);
        }
    }
}
