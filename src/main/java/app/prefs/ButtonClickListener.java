/*
 * Click handler for the three buttons of LanguageFragment, told apart by switching_field. Value 0
 * asks for confirmation before wiping saved results. Value 1 opens a donation web page, and any
 * other value opens the app's store review page. The host fragment supplies the Activity, the
 * strings and startActivity.
 */
package app.prefs;

import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import org.mivavan.randomapp.R;

public final class ButtonClickListener implements View.OnClickListener {
    public final int switching_field;
    public final LanguageFragment host;

    public ButtonClickListener(LanguageFragment languageFragment, int switching_field) {
        this.switching_field = switching_field;
        this.host = languageFragment;
    }

    @Override
    public final void onClick(View view) {
        // LanguageFragment passes 0, 1 and 2. Any value other than 0 or 1 falls through to the
        // review link.
        switch (this.switching_field) {
            case 0:
                AlertDialog.Builder builder = new AlertDialog.Builder(this.host.getActivity());
                builder.setMessage(this.host.getString(R.string.pref_clear_alert));
                // Only the Yes button wipes data. ClearDataListener reaches the activity back
                // through this listener's host.
                builder.setPositiveButton(R.string.button_yes, new ClearDataListener(this));
                builder.setNegativeButton(R.string.cancel, new NoopClickListener(0));
                builder.show();
                return;
            case 1:
                Intent intent = new Intent("android.intent.action.VIEW", Uri.parse("https://www.site.example/donate"));
                this.host.startActivity(intent);
                return;
            default:
                Intent intent2 = new Intent("android.intent.action.VIEW", Uri.parse("https://play.google.com/store/apps/details?id=org.mivavan.randomapp&reviewId=0"));
                this.host.startActivity(intent2);
                return;
        }
    }
}
