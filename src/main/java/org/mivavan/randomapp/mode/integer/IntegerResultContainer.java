/*
 * Holds the single IntegerResultView that shows the current integer result. setInput binds the
 * first child as resultView and shows the input grouped for the locale, with a toast when the
 * input is not a whole number. getValue parses the shown text back, and animateToHistory moves the
 * view into the IntegerHistoryView.
 */
package org.mivavan.randomapp.mode.integer;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Pair;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.Toast;

import java.text.NumberFormat;
import java.text.ParseException;
import java.util.Locale;

import org.mivavan.randomapp.R;
import org.mivavan.randomapp.activity.RandomActivity;

import animation.PositionAnimation;

import app.ui2.ColumnLayout;

public class IntegerResultContainer extends ColumnLayout {

	public IntegerResultView resultView;
	public String inputText;

	public IntegerResultContainer(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.activity = (RandomActivity) context;
	}

	@Override
	public final void clearColumns() {
		if (resultView != null) {
			resultView.setFormattedText("");
		}
	}

	@Override
	public final boolean isEmptyLayout() {
		boolean empty = true;
		// Before the first setInput there is no resultView, so the container counts as empty.
		if (resultView == null || resultView.getText().length() == 0) {
			empty = true;
		} else {
			empty = false;
		}
		return empty;
	}

	public final String getValue() {
		String value;
		String readableValue = resultView.getText().toString();
		NumberFormat nf = NumberFormat.getNumberInstance(Locale.getDefault());
		try {
			// Example: in a locale that groups with commas, "1,234" parses to 1234 and is returned
			// as "1234"; unparsable text returns "". resultView must already be set by setInput.
			value = nf.parse(readableValue).toString();
		} catch (ParseException e) {
			e.printStackTrace();
			value = "";
		}
		return value;
	}
	
	public final void setInput(String input) {
		inputText = input;
		resultView = (IntegerResultView) getChildAt(0);
		boolean valid = resultView.setFormattedText(input);
		// On rejected input the view keeps its previous text, but inputText is cleared.
		if (!valid) {
			inputText = "";
			Toast.makeText(activity, R.string.integer_number_format_exception, Toast.LENGTH_SHORT).show();
		}
	}

	public final void animateToHistory(TranslateAnimation anim, IntegerHistoryView history) {
		int animTime = Integer.parseInt(getResources().getString(R.string.standard_animation_time));

		Pair<Integer, Integer> size = history.measureView(resultView);
		int left = resultView.getLeft();
		int top = resultView.getTop();
		int realX = -left;
		int realY = -top;
		int endX = realX + size.first;
		int endY = realY + size.second;

		Animation anim2 = new PositionAnimation(resultView, realX, realY, endX, endY);
		anim2.setDuration(animTime);
		resultView.startAnimation(anim2);

		super.startAnimation(anim);
	}
}
