/*
 * Builds the saved-lists options screen on the shared ModeFragment frame, turns it in with the
 * second half of a flip, and routes its two buttons: the primary one swaps in the list editor and
 * the other flips back.
 */
package app.randomizer.screens;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;
import android.widget.Button;

import app.anim.PivotScaleAnimation;
import app.ui.ScreenSizer;
import app.ui2.ModeFragment;

import org.mivavan.randomapp.R;
import org.mivavan.randomapp.mode.ModeView;

/**
 * Options screen shown, after a flip, when saved lists exist: go on to a new list in the editor,
 * or flip back to the saved lists.
 */
public class ListOptionsFragment extends ModeFragment implements View.OnClickListener {
	public Button newListButton;
	public Button backButton;

	@Override
	public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// Both fields are set before super.onCreateView runs; the inherited header, title and
		// primary button are read only after that call.
		modeView = (ModeView) inflater.inflate(R.layout.list_options, container, false);
		// flipBack turns this screen away through rootView.
		rootView = modeView;

		super.onCreateView(inflater, container, savedInstanceState);

		headerLayout.setBackgroundResource(R.drawable.sub_pages_header_style);
		titleView.setText(R.string.saved_lists);

		// The new-list button is the inherited primary button under a second name.
		newListButton = primaryButton;
		newListButton.setText(R.string.list_options_new);
		backButton = (Button) modeView.findViewById(R.id.list_options_back);

		return modeView;
	}

	@Override
	public final void onActivityCreated(Bundle savedInstanceState) {
		// Turns in after the flip; interceptBack makes Back flip to the saved lists again.
		ScreenSizer sizer = activity.mainLayoutHelper;
		// Pivot x is half the activity's left padding and pivot y is half its right padding.
		modeView.startAnimation(PivotScaleAnimation.create(sizer.leftPadding / 2.0F,
				sizer.rightPadding / 2.0F, new DecelerateInterpolator()));
		activity.interceptBack = true;

		newListButton.setOnClickListener(this);
		backButton.setOnClickListener(this);

		super.onActivityCreated(savedInstanceState);
	}

	@Override
	public final void onClick(View view) {
		if (view == newListButton) {
			// The editor becomes the front screen, so its save and Back flip back to the lists.
			activity.replaceFragment(activity.bottomFragment = new ItemInputFragment());
		} else {
			// backButton is the only other view given this listener, so this branch handles its
			// clicks.
			activity.flipBack();
		}
	}
}
