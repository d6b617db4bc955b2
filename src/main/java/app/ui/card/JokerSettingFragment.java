package app.ui.card;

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
        // Unlike CardModeFragment, this does not call super.u and looks up the header, title and
        // button itself.
        rootView = inflater.inflate(2131492894, container, false);
        headerLayout = (RelativeLayout) rootView.findViewById(2131296563);
        titleView = (TextView) rootView.findViewById(2131296560);
        tertiaryButton = (Button) rootView.findViewById(2131296350);
        jokersCheckBox = (CheckBox) rootView.findViewById(2131296437);
        hintText = (TextView) rootView.findViewById(2131296337);

        return rootView;
    }

    @Override
    public final void onActivityCreated(Bundle savedInstanceState) {
        PivotScaleAnimation zoom = PivotScaleAnimation.create(activity.mainLayoutHelper.leftPadding / 2f, activity.mainLayoutHelper.rightPadding / 2f, new DecelerateInterpolator());
        rootView.startAnimation(zoom);
        // Setting this makes CardModeFragment play its zoom and clear the flag when it is shown
        // again.
        activity.interceptBack = true;

        titleView.setText(getString(2131624102));
        headerLayout.setBackgroundResource(2131230974);
        tertiaryButton.setText(getString(2131624034));

        tertiaryButton.setOnClickListener(new ActionClickListener(4, this));

        SharedPreferences preferences = AppPrefs.prefs(activity);
        // Key and default must match the read in CardModeFragment, so both screens agree when
        // nothing is stored.
        boolean jokersInDeck = preferences.getBoolean("jokersInDeck", false);

        // This screen only reads the preference here to set the checkbox's initial state.
        jokersCheckBox.setChecked(jokersInDeck);
        hintText.setText(getString(2131623989));

        super.onActivityCreated(savedInstanceState);
    }
}
