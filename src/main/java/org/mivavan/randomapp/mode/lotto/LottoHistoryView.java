/*
 * Shows a scrolling history of lotto draws as rows of bold text cells. initViews measures a sample
 * cell to set the row height and the gap between cells. addRow stores each draw in history and
 * appends its numbers, with separators, to the current row. measureRow reports the width and
 * height of a row's text, which LottoResultContainer uses as animation targets.
 */
package org.mivavan.randomapp.mode.lotto;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.Pair;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;

import measure.TextMeasure;

import org.mivavan.randomapp.R;

import app.ui2.ScrollRowLayout;

public class LottoHistoryView extends ScrollRowLayout {
    /**
     * Each entry pairs a draw's numbers with its bonus count, which is the number of trailing
     * array entries treated as bonus numbers.
     */
    public ArrayList<Pair<int[], Integer>> history;
    /**
     * Still zero when initViews builds its sample cell; it gets the theme text colour only after
     * that cell is measured.
     */
    public int textColor = 0;

    public LottoHistoryView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public final void initViews() {
        history = new ArrayList<>();
        TextView text = createTextView(textColor);
        // Row height is twice the line height of a one-character bold cell.
        rowHeight = TextMeasure.measureHeight(text, true) * 2;
        String dash = "-";
        text.setText(dash);
        // spacing is the width of a single dash; measureRow adds it once for each gap between
        // cells.
        spacing = TextMeasure.measureWidth(text, true);
        textColor = getResources().getColor(R.color.colorText);
        ImageView left_border = new ImageView(activity);
        left_border.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        left_border.setBackgroundResource(R.drawable.left_border);
        // The border image is added to this layout itself, not to a row.
        addView(left_border);
    }

    public final TextView createTextView(int textColor) {
        TextView textView = new TextView(activity);
        textView.setText("0");
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(R.dimen.lotto_history_font_height));
        textView.setTextColor(textColor);
        textView.setTypeface(null, Typeface.BOLD);
        textView.setGravity(Gravity.CENTER_VERTICAL);
        return textView;
    }

    /**
     * The separator cell is added only when sep is non-empty, so the last number of a draw gets no
     * trailing cell.
     */
    public final void addNumberCell(int number, String sep) {
        TextView textView = createTextView(textColor);
        textView.setText(String.valueOf(number));
        currentRow.addView(textView);
        TextView textNumbers = createTextView(textColor);
        textNumbers.setText(sep);
        if (!sep.equals("")) {
            currentRow.addView(textNumbers);
        }
    }

    public final void addRow(int[] numbers, int bonus) {
        checkScrollOverflow();
        history.add(new Pair<>(numbers, bonus));
        // With 7 numbers and bonus 2, endIndex is 5 and the row reads a-b-c-d-e / f-g; with bonus
        // 0 no slash appears and the second loop runs zero times.
        int endIndex = numbers.length - bonus;
        int length = endIndex + bonus;
        for (int i = 0; i < endIndex; i++) {
            if (i == endIndex - 1 && bonus == 0) {
                addNumberCell(numbers[i], "");
            } else if (i == endIndex - 1 && bonus != 0) {
                addNumberCell(numbers[i], " / ");
            } else {
                addNumberCell(numbers[i], "-");
            }
        }
        for (int i = endIndex; i < length; i++) {
            if (i == length - 1) {
                addNumberCell(numbers[i], "");
                continue;
            }
            addNumberCell(numbers[i], "-");
        }
    }

    public final Pair<Integer, Integer> measureRow(View view) {
        int colWidth = 0;
        int colHeight = 0;
        LinearLayout column = (LinearLayout) view;
        int count = column.getChildCount();
        // A row with no children measures as zero by zero.
        if (count < 1) {
            return new Pair<>(0, 0);
        }
        TextView textView = null;
        for (int i = 0; i < count; i++) {
            textView = createTextView(textColor);
            textView.setText(((TextView) column.getChildAt(i)).getText().toString());
            colWidth = (int) (TextMeasure.measureWidth(textView, true) + colWidth);
        }
        // Three cells of widths 20, 10 and 20 with spacing 8 give 50 + 16 = 66; the height is that
        // of the last cell's text alone.
        colWidth = (int) (spacing * (count - 1) + colWidth);
        colHeight = (int) TextMeasure.measureHeight(textView, true);
        return new Pair<>(colWidth, colHeight);
    }
}
