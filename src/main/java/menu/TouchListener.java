/*
 * Hides the soft keyboard whenever the view it is set on is touched, by closing input for the
 * window of whichever view of the activity holds focus.
 */
package menu;

import android.app.Activity;
import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/**
 * Set on every view but EditTexts: a touch there hides the soft keyboard. The touch is not
 * consumed.
 */
public final class TouchListener implements View.OnTouchListener {
    public final int mode;
    public final Activity activity;

    public TouchListener(int mode, Activity activity) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        View focus = activity.getCurrentFocus();
        // Skipped when no view has focus, since there is then no window token to close input for.
        if (imm != null && focus != null) {
            imm.hideSoftInputFromWindow(focus.getWindowToken(), 0);
        }
        return false;
    }
}
