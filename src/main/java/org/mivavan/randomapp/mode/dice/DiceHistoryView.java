/*
 * Shows past dice rolls as rows of small die icons. addRoll records each roll and appends one icon
 * per die to the current row, putting a separator image first when the row already holds
 * something. Widths are computed rather than measured: each icon counts as the small face
 * drawable's intrinsic width plus 20 px of side padding. That is set against a row budget taken
 * from the RandomActivity ScreenSizer's topPadding.
 */
package org.mivavan.randomapp.mode.dice;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.Pair;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import java.util.ArrayList;

import org.mivavan.randomapp.R;
import org.mivavan.randomapp.activity.RandomActivity;

import app.ui.ScreenSizer;
import app.ui2.ScrollRowLayout;

public class DiceHistoryView extends ScrollRowLayout {
	public ArrayList<int[]> history;
	/**
	 * Counts every separator added over the life of the view, across all rows; remainingWidth
	 * subtracts it from a row's child count so that only dice are counted.
	 */
	public int separatorCount = 0;
	
	public final int paddingLeft = 10;
	public final int paddingTop = 5;
	public final int paddingRight = 10;
	public final int paddingBottom = 5;

	/**
	 * The constructor casts the context, so the view must be inflated with an Activity, and
	 * remainingWidth further needs that Activity to be a RandomActivity.
	 */
	public final Activity activity2;

	public DiceHistoryView(Context context, AttributeSet attrs) {
		super(context, attrs);
		activity2 = (Activity) context;

		init();
	}

	/**
	 * checkScrollOverflow runs first; currentRow must already exist when it is read. A separator
	 * is added only when the row already has children, so the first roll in a row has none.
	 */
	public final void addRoll(int[] results) {
		checkScrollOverflow();
		history.add(results);

		if (currentRow.getChildCount() != 0) {
			ViewGroup.LayoutParams lp;
			ImageView image = new ImageView(activity);
			lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT);
			image.setLayoutParams(lp);
			image.setBackgroundResource(R.drawable.rowseparator);
			currentRow.addView(image);
			separatorCount++;
		}

		// A value outside 1 to 6 matches no case and still adds a padded icon with no image.
		for (int roll : results) {
			ImageView image = new ImageView(activity2);
			switch (roll) {
			case 1:
				image.setImageDrawable(getResources().getDrawable(R.drawable.sm_d1));
				break;
			case 2:
				image.setImageDrawable(getResources().getDrawable(R.drawable.sm_d2));
				break;
			case 3:
				image.setImageDrawable(getResources().getDrawable(R.drawable.sm_d3));
				break;
			case 4:
				image.setImageDrawable(getResources().getDrawable(R.drawable.sm_d4));
				break;
			case 5:
				image.setImageDrawable(getResources().getDrawable(R.drawable.sm_d5));
				break;
			case 6:
				image.setImageDrawable(getResources().getDrawable(R.drawable.sm_d6));
				break;
			}
			image.setPadding(paddingLeft, paddingTop, paddingRight, paddingBottom);
			currentRow.addView(image);
		}
	}

	public final Pair<Integer, Integer> measureRoll(View view) {
		LinearLayout row = (LinearLayout) view;

		int count = row.getChildCount();
		Drawable dr = getResources().getDrawable(R.drawable.sm_d1);
		// Example: three children with a 40 px wide icon give 3*40 + 3*10 + 3*10 = 180 px, every
		// child counted as an icon; the height is the bare icon height without padding.
		int measuredWidth = count * dr.getIntrinsicWidth() + count * paddingLeft + count * paddingRight;
		int measuredHeight = dr.getIntrinsicHeight();
		return new Pair<Integer, Integer>(measuredWidth, measuredHeight);
	}

	public final int remainingWidth(LinearLayout row) {

		ScreenSizer helper = ((RandomActivity) activity2).mainLayoutHelper;

		if (row == null) {
			return ((int) helper.topPadding);
		}

		// Example: a row holding two three-die rolls has 7 children; with separatorCount 1 that
		// leaves 6 dice, which take 6*60 = 360 px at 40 px icons, so a 480 px budget leaves 120.
		int countRollChildren = row.getChildCount() - separatorCount;
		Drawable dr = getResources().getDrawable(R.drawable.sm_d1);
		int measuredWidth = countRollChildren * dr.getIntrinsicWidth() + countRollChildren * paddingLeft + countRollChildren * paddingRight;

		return ((int) helper.topPadding) - measuredWidth;
	}

	public final void init() {

		history = new ArrayList<int[]>();
		Drawable dr = getResources().getDrawable(R.drawable.sm_d1);
		int imageHeight = dr.getIntrinsicHeight();
		rowHeight = paddingTop + imageHeight + paddingBottom;
	}

	// returns true when there is no row yet or the roll does not fit into the current row
	public final boolean fitsRoll(int[] roll) {
		if (currentRow != null) {
			int count = roll.length;
			Drawable dr = getResources().getDrawable(R.drawable.sm_d1);
			int measuredWidth = count * dr.getIntrinsicWidth() + count * paddingLeft + count * paddingRight;
			// The test is strictly less: a 3-die roll needing exactly 180 px with 180 px left is
			// treated as not fitting.
			if (measuredWidth < remainingWidth(currentRow)) {
				return false;
			}
		}
		return true;
	}
}
