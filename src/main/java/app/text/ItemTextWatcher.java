/*
 * Tracks whether the edited list name differs from its value at construction, and asks the
 * fragment to refresh its submit button after each edit.
 */
package app.text;

import android.text.Editable;
import android.text.TextWatcher;

import app.randomizer.screens.ItemInputFragment;

/**
 * Watches the list name: keeps the name the list had when editing began, notes that it was
 * changed, and updates the submit button.
 */
public final class ItemTextWatcher implements TextWatcher {
    public final ItemInputFragment fragment;
    public final String originalName;
    public boolean changed;

    public ItemTextWatcher(ItemInputFragment fragment) {
        this.fragment = fragment;
        // Read only once, so the watcher must be created after countInput holds the starting name.
        this.originalName = fragment.countInput.getText().toString();
        this.changed = false;
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public final void afterTextChanged(Editable s) {
        // Typing back to the starting name clears changed again.
        changed = !s.toString().equals(originalName);
        fragment.updateSubmitState();
    }
}
