package app.coins.loader;

import app.lotto.ClickHandler;
import app.ui2.ModeFragment;
import app.toolbar.ActionClickListener;
import app.ui.ScreenSizer;

import android.os.Bundle;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Spinner;

import app.anim.PivotScaleAnimation;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

import org.mivavan.randomapp.R;
import org.mivavan.randomapp.mode.ModeView;
import org.mivavan.randomapp.mode.coin.CoinModeHistory;
import org.mivavan.randomapp.mode.coin.CoinResultContainer;
import org.mivavan.randomapp.network.model.Coin;

/**
 * Coin mode screen. onPause() saves the shown coin and the history, and onResume() rebinds them
 * after the views are rebuilt.
 */
public class CoinFragment extends ModeFragment {
	public Spinner modeSpinner;
	public CoinResultContainer resultContainer;
	public CoinModeHistory historyView;

	public Coin currentCoin;
	public ArrayList<Pair<Coin, Integer>> savedHistory;
	public Coin savedCoin;
	public int savedIndex;
	public CoinLoadTask loadTask;


	/**
	 * Cancels the running load, allowing interruption, then sets mCalled.
	 */
	@Override public final void onStop() {
		loadTask.cancel(true);
		mCalled = true;
	}

	@Override public final View onCreateView(LayoutInflater inflater, ViewGroup parent, Bundle bundle) {
		// modeView and refreshButton are assigned before the super call so they are already set when
		// it runs.
		modeView = (ModeView) inflater.inflate(R.layout.mode_layout_coin, parent, false);
		refreshButton = (Button) modeView.findViewById(R.id.mode_layout_button_fourth);

		super.onCreateView(inflater, parent, bundle);

		headerLayout.setBackgroundResource(R.drawable.ic_header_short);
		titleView.setText(R.string.coin_mode);

		// rowContainer is only read after super.onCreateView has run.
		historyView = (CoinModeHistory) rowContainer;
		modeSpinner = (Spinner) modeView.findViewById(R.id.coin_spinner);
		resultContainer = (CoinResultContainer) modeView.findViewById(R.id.coin_coin);

		messageLines = new String[2];
		messageLines[0] = getString(R.string.coin_message_1);
		messageLines[1] = getString(R.string.coin_message_2);

		return modeView;
	}

	@Override public final void onActivityCreated(Bundle bundle) {
		ScreenSizer ss = activity.mainLayoutHelper;

		// Set only by ListModeFragment, so the slide plays once when returning from the list and
		// the flag is cleared.
		if (activity.interceptBack) {
			PivotScaleAnimation slideRightAnimation = PivotScaleAnimation.create(ss.leftPadding / 2f, ss.rightPadding / 2f, new DecelerateInterpolator());
			modeView.startAnimation(slideRightAnimation);

			activity.interceptBack = false;
		}

		showMessages(messageLines);

		// give the history's scroll view a height when it has none
		if (((ScrollView) historyView.getParent()).getLayoutParams().height == 0) {
			// The height is iconSize truncated, for example 48.7 becomes 48 pixels.
			int closestInt = (int) activity.mainLayoutHelper.iconSize;
			RelativeLayout.LayoutParams historyLayout = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, closestInt);
			historyLayout.addRule(RelativeLayout.BELOW, R.id.mode_layout_header);
			((ScrollView) historyView.getParent()).setLayoutParams(historyLayout);
		}

		// Load mode 0; the list screen uses mode 1.
		loadTask = new CoinLoadTask(new WeakReference<>(this), 0);
		loadTask.execute();

		refreshButton.setOnClickListener(new ClickHandler(this, this, 2));
		secondaryButton.setOnClickListener(new ActionClickListener(5, this));

		primaryButton.setOnClickListener(new app.lotto.ActionClickListener(this, 2));

		super.onActivityCreated(bundle);
	}

	@Override public final void onResume() {
		// rebind last coin
		if (savedCoin != null) {
			messageView.setVisibility(View.INVISIBLE);
			resultContainer.showCoin(savedIndex, savedCoin, false);
		}
		
		if (savedHistory != null) {
			// clear the history before refilling it
			historyView.coins.clear();
			historyView.removeAllViews();
			historyView.currentRow = null;
			historyView.needsScroll = false;
			historyView.coins = new ArrayList<>();

			for (Pair<Coin, Integer> historyItem : savedHistory) {
				// start a new row when there is none or the current one is full
				ViewGroup row = historyView.currentRow;
				// A row holds at most six coins.
				if (row == null || row.getChildCount() == 6) {
					historyView.relayout();
				}
				historyView.addCoin(historyItem.first, historyItem.second);
			}
		}

		mCalled = true;
	}

	@Override public final void onPause() {
		savedCoin = resultContainer.coin;
		savedIndex = resultContainer.side;
		// This copies the list, so later changes to historyView.coins do not change the saved
		// history.
		savedHistory = new ArrayList(historyView.coins);
		mCalled = true;
	}
}
