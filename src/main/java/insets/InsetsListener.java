/*
 * Turns the system window insets into the view's padding.
 */
package insets;

import android.view.View;
import android.view.WindowInsets;

/**
 * Keeps the system bars' insets clear by giving them to the view as padding.
 */
public final class InsetsListener implements View.OnApplyWindowInsetsListener {

    @Override
    public final WindowInsets onApplyWindowInsets(View v, WindowInsets insets) {
        // All four padding sides are replaced, so any padding set elsewhere is lost.
        v.setPadding(insets.getSystemWindowInsetLeft(), insets.getSystemWindowInsetTop(),
                insets.getSystemWindowInsetRight(), insets.getSystemWindowInsetBottom());
        // The insets are returned unchanged, not consumed.
        return insets;
    }
}
