package app.ui;

import android.content.DialogInterface;

import java.util.ArrayList;

import org.mivavan.randomapp.activity.RandomActivity;

/**
 * Confirmation handler for a dialog: it replaces the list with the stored title, description and
 * items, then flips the activity back.
 */
public final class ConfirmClickListener implements DialogInterface.OnClickListener {

    public final RandomActivity activity;
    public final String label;
    public final String message;
    /**
     * The list is held by reference, so later changes to it reach the replacement.
     */
    public final ArrayList items;

    /**
     * @param activity The parent activity
     * @param title    Passed on to the list replacement
     * @param desc     Passed on to the list replacement
     * @param list     The list passed on to the list replacement
     */
    public ConfirmClickListener(RandomActivity activity, String title, String desc, ArrayList list) {
        this.activity = activity;
        this.label = title;
        this.message = desc;
        this.items = list;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        // The clicked button index is ignored, and the replacement happens before flipBack.
        AppUtil.replaceList(activity, label, message, items);
        activity.flipBack();
    }
}
