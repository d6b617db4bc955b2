/*
 * Shows past integer results as bold 20 sp text views, in rows that wrap when the next number
 * would not fit. init measures a sample entry to set rowHeight and adds the first row. addValue
 * records each result, measures its locale-grouped text, and starts a new row when the remaining
 * width is too small. The remaining width is the RandomActivity ScreenSizer's topPadding minus the
 * measured widths of the row's entries.
 */
package org.mivavan.randomapp.mode.integer;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.Pair;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Locale;

import org.mivavan.randomapp.R;
import org.mivavan.randomapp.activity.RandomActivity;

import measure.TextMeasure;
import app.ui.ScreenSizer;
import app.ui2.ScrollRowLayout;

public class IntegerHistoryView extends ScrollRowLayout {
	public ArrayList<Integer> history;
	public int textColor = 0;

	public IntegerHistoryView(Context context, AttributeSet attrs) {
		super(context, attrs);
		
		init();
	}

	/**
	 * The fit test measures the grouped form in textColor, while the view that gets added shows
	 * it in hitColor.
	 */
	public final void addValue(int result, int hitColor) {
		history.add(result);
		checkScrollOverflow();

		if (currentRow != null) {
			TextView text = createTextView(textColor);
			text.setText(NumberFormat.getNumberInstance(Locale.getDefault()).format(result));
			float width = TextMeasure.measureWidth(text, true);
			// Example: a 480 px budget with entries of 100 and 120 px leaves 260, so a 260 px
			// number starts a new row while a 259 px one stays in the current row.
			if (remainingWidth(currentRow) <= width) {
				addRow(createRow());
			}
		} else {
			addRow(createRow());
		}
		TextView text = createTextView(hitColor);
		NumberFormat nf = NumberFormat.getNumberInstance(Locale.getDefault());
		nf.setGroupingUsed(true);
		text.setText(nf.format(result));
		currentRow.addView(text);
	}

	public final TextView createTextView(int textColor2) {
		TextView text = new TextView(activity);
		text.setText("0");
		int paddingLeft = 10;
		int paddingTop = 5;
		int paddingRight = 10;
		int paddingBottom = 5;
		text.setPadding(paddingLeft, paddingTop, paddingRight, paddingBottom);
		text.setTextSize(20);
		text.setTextColor(textColor2);
		text.setTypeface(null, Typeface.BOLD);
		return text;
	}

	public final Pair<Integer, Integer> measureView(View view) {
		// Measures with the same style as a history entry, so the size matches how the shown
		// result will look once it lands in the history.
		TextView text = createTextView(textColor);
		text.setText(((IntegerResultView) view).getText().toString());
		float measuredWidth = TextMeasure.measureWidth(text, true);
		float measuredHeight = TextMeasure.measureHeight(text, true);
		Pair<Integer, Integer> size = new Pair<Integer, Integer>((int) measuredWidth, (int) measuredHeight);
		return size;
	}

	public final float remainingWidth(LinearLayout row) {
		float width = 0;
		for (int count = 0; count < row.getChildCount(); count++) {
			width += TextMeasure.measureWidth((TextView) row.getChildAt(count), true);
		}
		
		ScreenSizer hourglass = ((RandomActivity) activity).mainLayoutHelper;
		width = ((int) hourglass.topPadding) - width;
		
		return width;
	}

	public final void init() {
		history = new ArrayList<Integer>();
		needsScroll = false;
		int wrongColor = 0;
		TextView demoText = createTextView(wrongColor);
		// The sample text is the "0" that createTextView sets, in the entry style; colour does not
		// change its height, so textColor can be assigned afterwards.
		rowHeight = TextMeasure.measureHeight(demoText, true);
		LinearLayout row = createRow();
		textColor = getResources().getColor(R.color.black);
		addRow(row);
	}
}
