package app.coins.loader;

import toolbar.ActionClickListener;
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

import anim.PivotScaleAnimation;

import java.lang.ref.WeakReference;

import org.mivavan.randomapp.R;

/**
 * List screen for coin mode. It loads with task mode 1 and sets interceptBack so the coin screen
 * animates on return.
 */
public class ListModeFragment extends ModeFragment {
	public ListView resultList;

	public String name = "";


	@Override public final View onCreateView(LayoutInflater inflater, ViewGroup parent, Bundle bundle) {
		// super.onCreateView is not called here, so this method assigns headerContainer, title,
		// closeButton and progressBar itself.
		modeLayout = inflater.inflate(R.layout.mode_list, parent, false);

		headerContainer = (RelativeLayout) modeLayout.findViewById(R.id.mode_layout_header);
		title = (TextView) modeLayout.findViewById(R.id.mode_layout_title);

		closeButton = (Button) modeLayout.findViewById(R.id.mode_list_close);
		resultList = (ListView) modeLayout.findViewById(R.id.mode_list);
		progressBar = (ProgressBar) modeLayout.findViewById(R.id.progress_bar);

		return modeLayout;
	}

	@Override public final void q(Bundle bundle) {
		ScreenSizer ss = randomActivity.mainLayoutHelper;

		PivotScaleAnimation slideLeftAnimation = PivotScaleAnimation.create(ss.leftPadding / 2f, ss.rightPadding / 2f, new DecelerateInterpolator());
		modeLayout.startAnimation(slideLeftAnimation);

		// CoinFragment reads this flag, plays its slide and clears it.
		randomActivity.interceptBack = true;

		new CoinLoadTask(new WeakReference<>(this), 1).execute();

		title.setText(getString(R.string.coin_mode_list));
		headerContainer.setBackgroundResource(R.drawable.ic_header_short);
		closeButton.setText(getString(R.string.close_label));
		closeButton.setOnClickListener(new ActionClickListener(6, this));

		super.q(bundle);
	}
}
