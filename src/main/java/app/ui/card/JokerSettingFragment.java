/*
 * Shows the jokers setting page: onCreateView inflates it and binds the title, done button,
 * checkbox and hint. onActivityCreated zooms the page in, fills the texts and ticks the checkbox
 * from the "jokersInDeck" preference, which is the same key the card page reads, with the same
 * default of false. It also sets activity.interceptBack to true, which the card page checks to
 * play its own zoom when it reappears and then clears.
 */
package app.ui.card;

import org.mivavan.randomapp.R;

import app.anim.PivotScaleAnimation;
import app.prefs.AppPrefs;
import app.toolbar.ActionClickListener;
import app.ui2.ModeFragment;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

public class JokerSettingFragment extends ModeFragment {

    public CheckBox jokersCheckBox;
    public TextView hintText;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.joker_setting_page, container, false);
        headerLayout = (RelativeLayout) rootView.findViewById(R.id.title_layout);
        titleView = (TextView) rootView.findViewById(R.id.title);
        tertiaryButton = (Button) rootView.findViewById(R.id.button_c);
        jokersCheckBox = (CheckBox) rootView.findViewById(R.id.jokers_checkbox);
        hintText = (TextView) rootView.findViewById(R.id.jokers_hint);

        return rootView;
    }

    @Override
    public final void onActivityCreated(Bundle savedInstanceState) {
        PivotScaleAnimation zoom = PivotScaleAnimation.create(activity.mainLayoutHelper.leftPadding / 2f, activity.mainLayoutHelper.rightPadding / 2f, new DecelerateInterpolator());
        rootView.startAnimation(zoom);
        activity.interceptBack = true;

        titleView.setText(getString(R.string.jokers_title));
        headerLayout.setBackgroundResource(R.drawable.card_header);
        tertiaryButton.setText(getString(R.string.done_button));

        tertiaryButton.setOnClickListener(new ActionClickListener(4, this));

        SharedPreferences preferences = AppPrefs.prefs(activity);
        // Only reads the preference here; the checkbox starts unticked when the key has never been
        // saved.
        boolean jokersInDeck = preferences.getBoolean("jokersInDeck", false);

        jokersCheckBox.setChecked(jokersInDeck);
        hintText.setText(getString(R.string.jokers_hint));

        super.onActivityCreated(savedInstanceState);
    }
}
