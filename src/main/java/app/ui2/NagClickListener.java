package app.ui2;

import org.mivavan.randomapp.R;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import app.prefs.AppPrefs;

/**
 * This listener handles clicks of nag dialog buttons.
 */
public final class NagClickListener implements View.OnClickListener {
    public final int action;
    public final ModeFragment fragment;

    public NagClickListener(ModeFragment modeFragment, int action) {
        this.action = action;
        this.fragment = modeFragment;
    }

    /**
     * Handles the nag dialog button chosen by {@code action}: 0 opens the store page,
     * 1 resets the nag counter from resources, any other value turns the nag off.
     *
     * @param view clicked button.
     */
    @Override
    public final void onClick(View view) {
        switch (action){
            case 0:{
                // Every branch hides the panel first, so a second click on it is not possible.
                this.fragment.buttonPanel.setVisibility(View.INVISIBLE);

                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(
                        Uri.parse("https://play.google.com/store/apps/details?id=org.mivavan.randomapp&reviewId=0")
                );

                this.fragment.startActivity(intent);

                this.fragment.activity.onNagAnswered();

                break;
            }
            case 1:
            {
                // Re-enables the mode view that ModeFragment disabled when it showed the panel.
                // Only visible views change.
                ModeFragment.setViewTreeEnabled(this.fragment.modeView, true, false);
                this.fragment.buttonPanel.setVisibility(View.INVISIBLE);

                // The counter comes from a string resource, so a value that is not a decimal
                // integer throws NumberFormatException.
                int nagCounter = Integer.parseInt(this.fragment.getResources().getString(R.string.nag_counter));
                AppPrefs.editor(this.fragment.activity).putInt("nagCounter", nagCounter).commit();

                this.fragment.activity.onNagAnswered();

                break;
            }
            default:
            {
                this.fragment.buttonPanel.setVisibility(View.INVISIBLE);

                // -1 can never equal 0, so ModeFragment's check for a nag counter of 0 no longer
                // shows the panel.
                AppPrefs.editor(this.fragment.activity).putInt("nagCounter",  -1).commit();
                this.fragment.activity.onNagAnswered();

                break;
            }
        }
    }
}
