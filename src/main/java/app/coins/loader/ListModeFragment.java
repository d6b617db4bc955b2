/*
 * Coin mode list screen. It inflates its own layout, plays a slide animation, marks the activity
 * so the coin screen knows it is being returned to, and starts a CoinLoadTask in mode 1. Its close
 * button is set up last, just before the superclass call.
 */
package app.coins.loader;

import app.toolbar.ActionClickListener;
import app.ui.ScreenSizer;
import app.ui2.ModeFragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;
import android.widget.Button;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.anim.PivotScaleAnimation;

import java.lang.ref.WeakReference;

import org.mivavan.randomapp.R;

public class ListModeFragment extends ModeFragment {
	public ListView resultList;

	public String name = "";


	@Override public final View onCreateView(LayoutInflater inflater, ViewGroup parent, Bundle bundle) {
		// super.onCreateView is not called here, so this method assigns headerLayout, titleView,
		// tertiaryButton and progressBar itself.
		rootView = inflater.inflate(R.layout.mode_list, parent, false);

		headerLayout = (RelativeLayout) rootView.findViewById(R.id.mode_layout_header);
		titleView = (TextView) rootView.findViewById(R.id.mode_layout_title);

		tertiaryButton = (Button) rootView.findViewById(R.id.mode_list_close);
		resultList = (ListView) rootView.findViewById(R.id.mode_list);
		progressBar = (ProgressBar) rootView.findViewById(R.id.progress_bar);

		return rootView;
	}

	@Override public final void onActivityCreated(Bundle bundle) {
		ScreenSizer ss = activity.mainLayoutHelper;

		// Built from the same half paddings and interpolator that CoinFragment uses for its
		// animation when the user returns to it.
		PivotScaleAnimation slideLeftAnimation = PivotScaleAnimation.create(ss.leftPadding / 2f, ss.rightPadding / 2f, new DecelerateInterpolator());
		rootView.startAnimation(slideLeftAnimation);

		// CoinFragment.onActivityCreated plays its entry animation only while this flag is true,
		// then resets it to false.
		activity.interceptBack = true;

		// The task gets only a weak reference to this fragment, so a pending load does not keep
		// the fragment reachable after it is gone.
		new CoinLoadTask(new WeakReference<>(this), 1).execute();

		titleView.setText(getString(R.string.coin_mode_list));
		headerLayout.setBackgroundResource(R.drawable.ic_header_short);
		tertiaryButton.setText(getString(R.string.close_label));
		tertiaryButton.setOnClickListener(new ActionClickListener(6, this));

		super.onActivityCreated(bundle);
	}
}
