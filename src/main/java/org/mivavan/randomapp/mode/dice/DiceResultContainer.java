/*
 * Lays out the current dice roll as large die images spread over three columns of a ColumnLayout,
 * animates them in, and later moves them towards the history view. showDice clears the columns and
 * picks how many dice each column gets from the roll size. It records which columns are in use in
 * the inherited visible, animated and resizable flags (first, second, third column).
 * animateToHistory reads the same flags to move only those columns, and it sizes each move with
 * DiceHistoryView.measureRoll. animateToHistory works on the column views that showDice looked up
 * by id.
 */
package org.mivavan.randomapp.mode.dice;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.Pair;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import java.util.ArrayList;

import org.mivavan.randomapp.R;
import org.mivavan.randomapp.activity.RandomActivity;

import animation.PositionAnimation;

import app.lotto.AnimationStateListener;
import app.ui.ScreenSizer;
import app.ui2.ColumnLayout;

public class DiceResultContainer extends ColumnLayout {

	public boolean hasAnimated = false;

	public final Activity activity3;

	public DiceResultContainer(Context context, AttributeSet attrs) {
		super(context, attrs);
		activity3 = (Activity) context;
	}

	public final void showDice(int[] results, boolean animate) {

		int rollsCountColumn1 = 0;
		int rollsCountColumn2 = 0;
		int rollsCountColumn3 = 0;

		this.columnWidths = results;
		firstColumn = (LinearLayout) findViewById(R.id.rr_column0);
		secondColumn = (LinearLayout) findViewById(R.id.rr_column1);
		thirdColumn = (LinearLayout) findViewById(R.id.rr_column2);
		// All three flags are cleared here and then set below only for the columns that receive
		// dice, so a previous roll's flags never carry over.
		this.visible = false;
		this.animated = false;
		this.resizable = false;
		firstColumn.removeAllViews();
		secondColumn.removeAllViews();
		thirdColumn.removeAllViews();

		RelativeLayout.LayoutParams params;

		// For five or six dice the middle column gets full width and a height of 1 px, so it
		// stands as a thin line between the first and third columns; otherwise it wraps its dice,
		// centred, with a 10 px bottom margin.
		if (results.length == 5 || results.length == 6) {
			params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, 1);
			params.addRule(RelativeLayout.CENTER_IN_PARENT);
		} else {
			params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
			params.addRule(RelativeLayout.CENTER_IN_PARENT);
			params.setMargins(0, 0, 0, 10);
			secondColumn.setLayoutParams(params);
		}

		// up to four dice go into the middle row, five or six are split between the first and third row
		switch (results.length) {

		case 1:
			rollsCountColumn2 = 1;
			this.animated = true;
			break;
		case 2:
			rollsCountColumn2 = 2;
			this.animated = true;
			break;
		case 3:
			rollsCountColumn2 = 3;
			this.animated = true;
			break;
		case 4:
			rollsCountColumn2 = 4;
			this.animated = true;
			break;
		case 5:
			rollsCountColumn1 = 3;
			rollsCountColumn3 = 2;
			this.resizable = true;
			this.visible = true;
			secondColumn.setLayoutParams(params);
			break;
		case 6:
			rollsCountColumn1 = 3;
			rollsCountColumn3 = 3;
			this.resizable = true;
			this.visible = true;
			secondColumn.setLayoutParams(params);
			break;
		}

		ArrayList<ImageView> diceArray = new ArrayList<ImageView>();
		for (int roll : results) {
			ImageView image = new ImageView(activity3);
			switch (roll) {
			case 1:
				image.setImageDrawable(getResources().getDrawable(R.drawable.d1));
				break;
			case 2:
				image.setImageDrawable(getResources().getDrawable(R.drawable.d2));
				break;
			case 3:
				image.setImageDrawable(getResources().getDrawable(R.drawable.d3));
				break;
			case 4:
				image.setImageDrawable(getResources().getDrawable(R.drawable.d4));
				break;
			case 5:
				image.setImageDrawable(getResources().getDrawable(R.drawable.d5));
				break;
			case 6:
				image.setImageDrawable(getResources().getDrawable(R.drawable.d6));
				break;
			}
			diceArray.add(image);
		}
		// pos walks diceArray in order: the first rollsCountColumn1 dice go to the first column,
		// the next ones to the second, and the rest to the third. For a length outside 1 to 6 all
		// counts stay 0, so the images are built but none is added.
		int pos = 0;
		for (int count = 0; count < rollsCountColumn1; count++, pos++) {
			ImageView image = diceArray.get(pos);
			image.setPadding(5, 0, 5, 0);
			firstColumn.addView(image);
		}
		for (int count = 0; count < rollsCountColumn2; count++, pos++) {
			ImageView image = diceArray.get(pos);
			image.setPadding(5, 0, 5, 0);
			secondColumn.addView(image);
		}
		for (int count = 0; count < rollsCountColumn3; count++, pos++) {
			ImageView image = diceArray.get(pos);
			image.setPadding(5, 0, 5, 0);
			thirdColumn.addView(image);
		}

		if (animate) {
			ScreenSizer helper = ((RandomActivity) activity3).mainLayoutHelper;

			int bottomPadding = (int) helper.bottomPadding;
			Drawable dr = getResources().getDrawable(R.drawable.d1);
			int imageWidth = dr.getIntrinsicWidth();
			Animation anim;

			// The duration comes from a string resource, which must parse as an integer or
			// parseInt throws.
			int animTime = Integer.parseInt(getResources().getString(R.string.standard_animation_time));

			if (visible) {
				// Each used column starts shifted right by half its width, where width = count *
				// (icon width + 10); e.g. three 60 px dice give 210, so fromX is 105. The vertical
				// start is bottomPadding - getBottom() + getHeight() - the column's top, and each
				// animation ends at the column's laid-out position.
				int width = rollsCountColumn1 * imageWidth + rollsCountColumn1 * 5 + rollsCountColumn1 * 5;
				int fromX = width / 2;
				int fromY = this.getHeight() - firstColumn.getTop();
				anim = new TranslateAnimation(fromX, 0, bottomPadding - this.getBottom() + fromY, 0);
				anim.setAnimationListener(new AnimationStateListener(5, this));
				anim.setDuration(animTime);
				firstColumn.startAnimation(anim);
			}
			if (animated) {
				int width = rollsCountColumn2 * imageWidth + rollsCountColumn2 * 5 + rollsCountColumn2 * 5;
				int fromX = width / 2;
				int fromY = this.getHeight() - secondColumn.getTop();
				anim = new TranslateAnimation(fromX, 0, bottomPadding - this.getBottom() + fromY, 0);
				anim.setAnimationListener(new AnimationStateListener(5, this));
				anim.setDuration(animTime);
				secondColumn.startAnimation(anim);
			}
			if (resizable) {
				int width = rollsCountColumn3 * imageWidth + rollsCountColumn3 * 5 + rollsCountColumn3 * 5;
				int fromX = width / 2;
				int fromY = this.getHeight() - thirdColumn.getTop();
				anim = new TranslateAnimation(fromX, 0, bottomPadding - this.getBottom() + fromY, 0);
				anim.setAnimationListener(new AnimationStateListener(5, this));
				anim.setDuration(animTime);
				thirdColumn.startAnimation(anim);
			}
		}

	}

	/**
	 * Each used column moves from its own place towards the history view, and the columns are
	 * lined up side by side. startLeft adds up the width that measureRoll reports for each earlier
	 * column. For example, a first column of three 40 px dice measures 180, so the second column's
	 * start x becomes -left + 180. PositionAnimation gets the start (-left + startLeft, -top) and
	 * an end that adds the measured width and height.
	 */
	public final void animateToHistory(TranslateAnimation anim, DiceHistoryView history) {

		int startLeft = 0;
		int animTime = Integer.parseInt(getResources().getString(R.string.standard_animation_time));
		if (visible) {
			Pair<Integer, Integer> size = history.measureRoll(firstColumn);
			int left = firstColumn.getLeft();
			int top = firstColumn.getTop();
			int realX = -left;
			int realY = -top;
			int endX = size.first + realX;
			int endY = size.second + realY;
			startLeft = size.first;

			Animation anim2 = new PositionAnimation(firstColumn, realX, realY, endX, endY);
			anim2.setDuration(animTime);
			firstColumn.startAnimation(anim2);
		}
		if (animated) {
			Pair<Integer, Integer> size = history.measureRoll(secondColumn);
			int left = secondColumn.getLeft();
			int top = secondColumn.getTop();
			int realX = -left + startLeft;
			int realY = -top;
			int endX = size.first + realX;
			int endY = size.second + realY;
			startLeft += size.first;

			Animation anim2 = new PositionAnimation(secondColumn, realX, realY, endX, endY);
			anim2.setDuration(animTime);
			secondColumn.startAnimation(anim2);
		}
		if (resizable) {
			Pair<Integer, Integer> size = history.measureRoll(thirdColumn);
			int left = thirdColumn.getLeft();
			int top = thirdColumn.getTop();
			int realX = -left + startLeft;
			int realY = -top;
			int endX = size.first + realX;
			int endY = size.second + realY;

			Animation anim2 = new PositionAnimation(thirdColumn, realX, realY, endX, endY);
			anim2.setDuration(animTime);
			thirdColumn.startAnimation(anim2);
		}
		// Setting all three flags true leaves every column marked as in use until the next
		// showDice resets them.
		visible = true;
		animated = true;
		resizable = true;
		super.startAnimation(anim);
	}
}
