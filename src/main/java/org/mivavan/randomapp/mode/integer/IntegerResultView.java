/*
 * Shows a number as bold text and shrinks its font until the text fits the available box. Each
 * text change, and each layout after the bounds or size change, calls fitText. The setTextSize
 * overrides store the resulting pixel size in baseTextSize, and fitText starts shrinking from that
 * size. setFormattedText turns a plain digit string into locale-grouped text.
 */
package org.mivavan.randomapp.mode.integer;

import measure.TextMeasure;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.TypedValue;

import java.text.NumberFormat;
import java.util.Locale;

import org.mivavan.randomapp.R;
import org.mivavan.randomapp.activity.RandomActivity;

import app.ui.ScreenSizer;
import app.ui2.CustomTextView;

public class IntegerResultView extends CustomTextView {

	public float baseTextSize;
	public boolean needsResize = false;

	public IntegerResultView(Context context, AttributeSet attrs) {
		super(context, attrs);

		// set the default text size to the minimum text size
		int defaultTextSize = Integer.parseInt(getResources().getString(R.string.ICON_MINIMUM_TEXT_SIZE));
		setTextSize(defaultTextSize);
		int color = getResources().getColor(R.color.black);
		setTextColor(color);
		setTextAppearance(getContext(), R.style.BiggerText);

		// give the text some style
		setTypeface(null, Typeface.BOLD);
		setPadding(0, 0, 0, 0);

		// determine the size of the text content
		float width = TextMeasure.measureTextWidth(getText().toString(), getTextSize());
		float height = TextMeasure.measureTextHeight(getTextSize());
		fitText((int) width, (int) height);
	}

	public final void fitText(int width, int height) {
		CharSequence txt = getText();
		// A baseTextSize of 0 means no size has been recorded yet, so nothing is fitted.
		if (txt == null || txt.length() == 0 || height <= 0 || width <= 0 || baseTextSize == 0) {
			// there is nothing we could do
			return;
		}

		ScreenSizer helper = ((RandomActivity) getContext()).mainLayoutHelper;
		float horizontalSpace = helper.topPadding;

		int spacing = 3;
		float newTextSize = baseTextSize;
		int newHeight = (int) TextMeasure.measureHeight(this, false);
		int newWidth = (int) TextMeasure.measureWidth(this, false);

		// shrink the text size until the text fits, stopping above 0 px
		while ((newHeight > height || newWidth > width || newWidth > horizontalSpace) && newTextSize > 2) {
			newTextSize -= 2;
			newWidth = (int) TextMeasure.measureTextWidth(getText().toString(), newTextSize) + spacing;
			newHeight = (int) TextMeasure.measureTextHeight(newTextSize) + spacing;
		}

		// This goes through the override below, so baseTextSize becomes the fitted size and the
		// next call shrinks from it rather than from the earlier size.
		setTextSize(TypedValue.COMPLEX_UNIT_PX, newTextSize);

		// Calculating the width & height
		newWidth = (int) TextMeasure.measureTextWidth(getText().toString(), getTextSize());
		newHeight = (int) TextMeasure.measureTextHeight(getTextSize());

		needsResize = false;
	}

	public final boolean setFormattedText(String text) {
		if (text == null || text.isEmpty()) {
			setText("");
			return true;
		} else {
			NumberFormat nf = NumberFormat.getNumberInstance(Locale.getDefault());
			nf.setGroupingUsed(true);
			try {
				// Only a plain long string is accepted: "1234567" shows as "1,234,567" in a
				// comma-grouping locale, while "12a" or an already grouped "1,000" throws, returns
				// false and leaves the old text.
				setText(nf.format(Long.parseLong(text)));
			} catch (Exception nfe) {
				return false;
			}
			return true;
		}
	}

	@Override
	public final void onLayout(boolean changed, int left, int top, int right, int bottom) {
		if (changed || needsResize) {
			int widthLimit = (right - left) - getCompoundPaddingLeft() - getCompoundPaddingRight();
			int heightLimit = (bottom - top) - getCompoundPaddingBottom() - getCompoundPaddingTop();
			fitText(widthLimit, heightLimit);
		}
		super.onLayout(changed, left, top, right, bottom);
	}

	@Override
	public final void onSizeChanged(int w, int h, int oldw, int oldh) {
		if (w != oldw || h != oldh) {
			// This only raises the flag; the refit happens in the next onLayout.
			needsResize = true;
		}
	}

	@Override
	public final void onTextChanged(final CharSequence text, final int start, final int before, final int after) {
		ScreenSizer helper = ((RandomActivity) getContext()).mainLayoutHelper;
		// The width and height limits here come from topPadding and bottomPadding, not from the
		// view's own bounds.
		fitText((int) helper.topPadding, (int) helper.bottomPadding);
		super.onTextChanged(text, start, before, after);
	}

	@Override
	public final void setTextSize(float size) {
		super.setTextSize(size);
		baseTextSize = getTextSize();
	}

	@Override
	public final void setTextSize(int unit, float size) {
		super.setTextSize(unit, size);
		baseTextSize = getTextSize();
	}

}
