/*
 * Dialog button listener whose click has no effect; it is used for Cancel in the clear-data
 * dialog. The AlertDialog closes itself after the button is pressed.
 */
package app.prefs;

import android.content.DialogInterface;

public final class NoopClickListener implements DialogInterface.OnClickListener {
    public final int switching_field;

    public NoopClickListener(int switching_field) {
        this.switching_field = switching_field;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        int i = this.switching_field;
    }

    private void onPositive(DialogInterface dialog, int which) {
    }

    private void onNegative(DialogInterface dialog, int which) {
    }
}
