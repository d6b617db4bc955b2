/*
 * Handles any keyboard action on its field, whatever the action id, by hiding the soft keyboard
 * and clearing the field's focus.
 */
package app.toolbar;

import android.content.Context;
import android.view.KeyEvent;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import app.ui2.ModeFragment;

/**
 * The keyboard's action key on the list name field (mode 3): the keyboard is hidden and the field
 * loses focus.
 */
public final class EditorActionListener implements TextView.OnEditorActionListener {
    public final int mode;
    public final ModeFragment fragment;

    public EditorActionListener(int mode, ModeFragment fragment) {
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public final boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        InputMethodManager imm = (InputMethodManager) v.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        // getSystemService can return null; in that case only the focus is cleared.
        if (imm != null) {
            imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
        }
        v.clearFocus();
        // Returning true marks the action handled, so the platform's default handling for it does
        // not run.
        return true;
    }
}
