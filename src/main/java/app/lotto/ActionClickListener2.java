/*
 * Handles the two clickable parts of the lottery list screen, chosen by mode. Mode 0 stores the
 * chosen country and resets the lottery index to 0, then flips the activity back. Any other mode
 * returns at once when the network is off; otherwise it opens an email chooser built from string
 * resources.
 */
package app.lotto;

import android.content.Intent;
import android.view.View;

import app.prefs.AppPrefs;
import org.mivavan.randomapp.R;

public final class ActionClickListener2 implements View.OnClickListener {
    public final int mode;
    public final LotteryListFragment fragment;

    public ActionClickListener2(LotteryListFragment fragment, int mode) {

        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        LotteryListFragment fragment;
        switch(this.mode) {
        case 0:
            fragment = this.fragment;
            // An empty selectedCountry means nothing was picked in the list, so the country stored
            // earlier stays as it is.
            if (!fragment.selectedCountry.equals("")) {
                String name = fragment.selectedCountry;
                AppPrefs.editor(fragment.activity).putString("lotteryCountry", name).commit();
            }

            // The index is reset even when no country was picked, so the first lottery is chosen
            // next time.
            AppPrefs.editor(fragment.activity).putInt("lotteryIndex", 0).commit();
            fragment.activity.flipBack();
            return;
        default:

            fragment = this.fragment;
            if (!fragment.activity.isNetworkConnected()) {
                return;
            }

            String[] email = new String[]{fragment.getString(R.string.lotto_email)};
            String message = fragment.getString(R.string.lotto_email_message);
            String button = fragment.getString(R.string.lotto_email_button);
            Intent emailIntent = new Intent("android.intent.action.SEND");
            emailIntent.setType("text/plain");
            emailIntent.putExtra("android.intent.extra.EMAIL", email);
            emailIntent.putExtra("android.intent.extra.SUBJECT", button);
            emailIntent.putExtra("android.intent.extra.TEXT", message + "\n\n");
            // The second setType call replaces "text/plain", so the chooser is offered
            // "message/rfc822".
            emailIntent.setType("message/rfc822");
            fragment.startActivity(Intent.createChooser(emailIntent, "Choose app to send email"));

        }
    }
}
