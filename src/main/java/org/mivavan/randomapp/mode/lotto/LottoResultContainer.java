/*
 * Lays out a drawn lotto ticket as coloured number circles over three stacked rows and later
 * slides those rows toward the history list. showResult splits the flat numbers array into groups
 * by ticket format, sorts each group as configured, builds one AutoSizeTextView per number,
 * records the text form in resultText and spreads the views over the first, second and third rows
 * by total count. The visible, animated and resizable flags it sets decide which rows hold
 * numbers. animateResult reads the same flags to move only those rows, then sets all three back to
 * true, so showResult must run before each animateResult.
 */
package org.mivavan.randomapp.mode.lotto;

import app.lotto.SortComparator;
import app.lotto.DeferredAction;
import app.lotto.AutoSizeTextView;

import measure.TextMeasure;

import util.DimensionUtils;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.os.Handler;
import android.util.AttributeSet;
import android.util.Pair;
import android.view.Gravity;
import android.view.View;
import android.view.animation.TranslateAnimation;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import java.util.ArrayList;
import java.util.Arrays;

import org.mivavan.randomapp.R;
import org.mivavan.randomapp.activity.RandomActivity;
import org.mivavan.randomapp.network.model.Sort;
import org.mivavan.randomapp.network.model.TicketFormat;

import animation.PositionAnimation;

import app.ui2.ColumnLayout;

public class LottoResultContainer extends ColumnLayout {
    /**
     * Sum of the lengths of every group after the first; group lengths 5 and 2 give 2.
     */
    public int offset;
    /**
     * The unsplit, unsorted input of the last showResult call.
     */
    public String[] numbers;
    /**
     * Milliseconds between successive number reveals, read again from a string resource on each
     * showResult.
     */
    public int animDelay = 0;
    /**
     * Groups joined by dashes and separated by " / ", e.g. 3-14-27 / 9.
     */
    public String resultText = "";
    public final SortComparator mComparator = new SortComparator(0);

    public LottoResultContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The context must be a RandomActivity; any other context fails this cast.
        this.activity = (RandomActivity) context;
    }

    public final void showResult(String[] numbers, TicketFormat mTicketFormat, boolean animate) {
        // ROW is the number of groups; getLength must supply at least ROW lengths, and their sum
        // must fit within numbers.
        final int ROW = mTicketFormat.getN();
        this.numbers = numbers;
        this.offset = 0;
        int start=0, len;
        String[][] combinations = new String[ROW][];
        ArrayList<AutoSizeTextView> mNumbers = new ArrayList<>();
        resultText = "";
        animDelay = Integer.parseInt(getResources().getString(R.string.result_animation_delay));
        int fontHeight = (int) getResources().getDimension(R.dimen.lotto_number_font_height);
        for (int i = 0 ; i < ROW; i++) {
            len = mTicketFormat.getLength().get(i);
            combinations[i] = new String[len];
            // Groups are consecutive slices: lengths 5 and 2 copy indices 0 to 4, then 5 to 6.
            System.arraycopy(numbers, start, combinations[i], 0, len);
            start += len;
            Sort sort = Sort.NONE;
            // With no sort entries a group keeps its drawn order; when there are fewer entries
            // than groups, the extra groups use the first entry.
            if (mTicketFormat.getSort().size() > 0)
                sort = mTicketFormat.getSort().get((mTicketFormat.getSort().size() > i ? i : 0 )) ;
            if (sort == Sort.ASCENDING)
                Arrays.sort(combinations[i], mComparator);
            if (sort == Sort.DESCENDING) {
                // Descending order comes from the ascending comparator sort followed by the
                // in-place reversal below.
                Arrays.sort(combinations[i], mComparator);
                // Reverse the ascending order in place
                String[] sorted = combinations[i];
                for (int k = 0; k < sorted.length / 2; k++) {
                    String temp = sorted[k];
                    sorted[k] = sorted[sorted.length - 1 - k];
                    sorted[sorted.length - 1 - k] = temp;
                }
            }
            for (int j = 0; j < len; j++) {
                int color = 0;
                AutoSizeTextView aTV = new AutoSizeTextView(activity);
                aTV.needsResize = false;
                aTV.drawCircle = true;
                aTV.filled = true;
                aTV.sized = false;
                aTV.autoTextSize = fontHeight;
                // Cells start invisible so they can be revealed later.
                aTV.setVisibility(View.INVISIBLE);
                aTV.setTextSize(aTV.autoTextSize);
                aTV.setTextColor(aTV.getResources().getColor(R.color.colorText));
                aTV.setTextAppearance(aTV.getContext(), R.style.LottoResultText);
                aTV.setTypeface(null, Typeface.BOLD);
                aTV.setGravity(Gravity.CENTER);
                aTV.autoSizeText((int) TextMeasure.measureTextWidth(aTV.getText().toString(), aTV.getTextSize()), (int) TextMeasure.measureTextHeight(aTV.getTextSize()));
                aTV.circlePaint = new Paint();
                aTV.ringPaint = new Paint();
                aTV.circlePaint.setAntiAlias(true);
                aTV.ringPaint.setAntiAlias(true);
                aTV.strokeWidth = (int) DimensionUtils.dpToPx(Integer.parseInt(aTV.getResources().getString(R.string.result_stroke_width)), aTV.getContext());
                aTV.clipRect = new Rect();
                // Radius is half the text width of "88" plus 10, so every circle has the same size
                // whatever its digits.
                aTV.radius = TextMeasure.measureTextWidth("88", aTV.getTextSize())/2 + 10;
                // Group 0 is drawn filled and the later groups as rings. Even-numbered groups are
                // flagged alternate (sized).
                if (i == 0)
                    aTV.filled = true;
                else
                    aTV.filled = false;
                if (i % 2 == 0)
                    aTV.sized = true;
                else
                    aTV.sized = false;
                aTV.setText(String.valueOf(combinations[i][j]));
                Paint mCirclePaint = aTV.circlePaint;
                // Each entry must parse as an int or this throws; a negative value leaves color at
                // 0.
                int number = Integer.parseInt(combinations[i][j]);
                if (number >= 0) {
                    // Ring groups take the background colour when the group index is even and
                    // background_odd_rows when it is odd.
                    if (!aTV.filled)
                        color = aTV.sized ? aTV.getResources().getColor(R.color.background) : aTV.getResources().getColor(R.color.background_odd_rows);
                    else {
                        // Filled circles are coloured by decade: 1-9, 10-19, 20-29, 30-39 and
                        // 40-49 each have a colour, and 0 or 50 and above share the sixth; 27, for
                        // example, takes group 3.
                        if ((number > 0) && (number < 10))
                            color = aTV.getResources().getColor(R.color.circleColor_group_1);
                        else if ((number >= 10) && (number < 20))
                            color = aTV.getResources().getColor(R.color.circleColor_group_2);
                        else if ((number >= 20) && (number < 30))
                            color = aTV.getResources().getColor(R.color.circleColor_group_3);
                        else if ((number >= 30) && (number < 40))
                            color = aTV.getResources().getColor(R.color.circleColor_group_4);
                        else if ((number >= 40) && (number < 50))
                            color = aTV.getResources().getColor(R.color.circleColor_group_5);
                        else
                            color = aTV.getResources().getColor(R.color.circleColor_group_6);
                    }
                }
                mCirclePaint.setColor(color);
                aTV.ringPaint.setColor(aTV.getResources().getColor(R.color.strokeColor));
                mNumbers.add(aTV);
            }

            // Only groups after the first add to offset.
            if (i > 0)
                offset += len;
        }
        StringBuilder sb = new StringBuilder(25);
        for (int i = 0; i < ROW; i++) {
            String group = "";
            for (int j = 0, len1 = combinations[i].length; j < len1; j++) {
                if (j == 0)
                    group += combinations[i][j];
                else
                    group += "-" + combinations[i][j];
            }
            sb.append(group);
            if (i < (ROW - 1))
                sb.append(" / ");
        }
        resultText = sb.toString();
        // Rows are looked up by id on every call, so the inflated layout must contain first_row,
        // second_row and third_row.
        firstColumn = (LinearLayout) findViewById(R.id.first_row);
        secondColumn = (LinearLayout) findViewById(R.id.second_row);
        thirdColumn = (LinearLayout) findViewById(R.id.third_row);
        int cols = mNumbers.size();
        // For five or seven numbers the middle row is set to one pixel high while the cells are
        // placed; it gets wrap-content height again at the end.
        if ((cols == 5) || (cols == 7)) {
            final RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, 1);
            params.addRule(RelativeLayout.CENTER_IN_PARENT);
            secondColumn.setLayoutParams(params);
        }
        // Every cell shares this one square LayoutParams, sized to the first cell's diameter, with
        // 5-pixel side margins.
        int size = (int) (mNumbers.get(0).radius * 2F);
        LinearLayout.LayoutParams params2 = new LinearLayout.LayoutParams(size, size);
        params2.setMargins(5, 0, 5, 0);
        // Split the numbers over the three rows
        int number_1 = 0, number_2 = 0, number_3 = 2;
        // Up to four numbers go in the middle row alone. Five and seven leave the middle row empty
        // (3 + 2 and 4 + 3). Other counts fill top, middle and bottom, so 9 becomes 4, 3, 2.
        // Counts above 15 place no cells.
        switch (cols) {
            case 1:
                number_2 = 1;
                number_3 = 0;
                visible = false;
                resizable = false;
                break;
            case 2:
                number_2 = 2;
                number_3 = 0;
                visible = false;
                resizable = false;
                break;
            case 3:
                number_2 = 3;
                number_3 = 0;
                visible = false;
                resizable = false;
                break;
            case 4:
                number_2 = 4;
                number_3 = 0;
                visible = false;
                resizable = false;
                break;
            case 5:
                number_1 = 3;
                animated = false;
                break;
            case 6:
                number_1 = 3;
                number_2 = 2;
                number_3 = 1;
                break;
            case 7:
                number_1 = 4;
                number_3 = 3;
                animated = false;
                break;
            case 8:
                number_1 = 4;
                number_2 = 2;
                break;
            case 9:
                number_1 = 4;
                number_2 = 3;
                break;
            case 10:
                number_1 = 5;
                number_2 = 3;
                break;
            case 11:
                number_1 = 5;
                number_2 = 4;
                break;
            case 12:
                number_1 = 5;
                number_2 = 4;
                number_3 = 3;
                break;
            case 13:
                number_1 = 5;
                number_2 = 4;
                number_3 = 4;
                break;
            case 14:
                number_1 = 5;
                number_2 = 5;
                number_3 = 4;
                break;
            case 15:
                number_1 = 5;
                number_2 = 5;
                number_3 = 5;
                break;
            default:
                number_3 = 0;
                break;
        }
        // Each row is filled only when its flag is set, taking the next slice of mNumbers after
        // the rows above it.
        if (visible) {
            for (int i = 0; i < number_1; i++) {
                AutoSizeTextView aTV = mNumbers.get(i);
                aTV.setLayoutParams(params2);
                firstColumn.addView(aTV);
            }
        }
        if (animated) {
            for (int i = number_1; i < number_1 + number_2; i++) {
                AutoSizeTextView aTV = mNumbers.get(i);
                aTV.setLayoutParams(params2);
                secondColumn.addView(aTV);
            }
        }
        if (resizable) {
            for (int i = number_1 + number_2; i < number_1 + number_2 + number_3; i++) {
                AutoSizeTextView aTV = mNumbers.get(i);
                aTV.setLayoutParams(params2);
                thirdColumn.addView(aTV);
            }
        }
        if (animate) {
            for (int i = 0, len1 = mNumbers.size(); i < len1; i++) {
                View view = mNumbers.get(i);
                // Each view goes to a DeferredAction posted animDelay * i ms later, so with a 100
                // ms delay the cells go at 0, 100, 200 ms and so on.
                new Handler().postDelayed(new DeferredAction(0, view), animDelay * i);
            }
        } else {
            // Without animation every cell shows at once.
            for (AutoSizeTextView number : mNumbers) {
                number.setVisibility(View.VISIBLE);
            }
        }
        // Calculate the position of second row in vertical middle
        if ((cols == 5) || (cols == 7)) {
            // Restores a wrap-content, centred middle row with a 10 dp bottom margin.
            final RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            params.addRule(RelativeLayout.CENTER_IN_PARENT);
            params.setMargins(0, 0, 0, (int) DimensionUtils.dpToPx(10F, activity));
            secondColumn.setLayoutParams(params);
        }
    }

    /**
     * Removes the circles from every placed cell and moves each active row by offsets measured
     * from its text in the history view, then runs the given translation on the whole container.
     */
    public final void animateResult(TranslateAnimation translate, LottoHistoryView mLottoHistory) {
        ArrayList<AutoSizeTextView> mNumbers = new ArrayList<>();
        int parentLeft = 0;
        // Every child of the three rows is cast to AutoSizeTextView, so only cells added by
        // showResult may be there.
        for (int i = 0, len = firstColumn.getChildCount(); i < len; i++) {
            mNumbers.add((AutoSizeTextView) firstColumn.getChildAt(i));
        }
        for (int i = 0, len = secondColumn.getChildCount(); i < len; i++) {
            mNumbers.add((AutoSizeTextView) secondColumn.getChildAt(i));
        }
        for (int i = 0, len = thirdColumn.getChildCount(); i < len; i++) {
            mNumbers.add((AutoSizeTextView) thirdColumn.getChildAt(i));
        }
        // With drawCircle off, only the digits are drawn, matching the plain text rows of the
        // history.
        for (AutoSizeTextView number : mNumbers) {
            number.drawCircle = false;
            number.invalidate();
        }
        String value = getResources().getString(R.string.animation_duration);
        final int duration = Integer.parseInt(value);
        if (visible) {
            // The from deltas are the negated left and top of the row, and the to deltas add the
            // row's measured width and height.
            Pair<Integer, Integer> dim = mLottoHistory.measureRow(firstColumn);
            int left = firstColumn.getLeft();
            int top = firstColumn.getTop();
            int fromXDelta = -left;
            int fromYDelta = -top;
            int toXDelta = fromXDelta + dim.first;
            int toYDelta = fromYDelta + dim.second;
            // parentLeft accumulates widths so the next row's start shifts past the rows before
            // it: a first row 120 wide moves the second row's fromXDelta by 120.
            parentLeft = dim.first;
            PositionAnimation moveAnim = new PositionAnimation(firstColumn, fromXDelta, fromYDelta, toXDelta, toYDelta);
            moveAnim.setDuration(duration);
            firstColumn.startAnimation(moveAnim);
        }
        if (animated) {
            Pair<Integer, Integer> dim = mLottoHistory.measureRow(secondColumn);
            int left = secondColumn.getLeft();
            int top = secondColumn.getTop();
            int fromXDelta = -left + parentLeft;
            int fromYDelta = -top;
            int toXDelta = fromXDelta + dim.first;
            int toYDelta = fromYDelta + dim.second;
            parentLeft += dim.first;
            PositionAnimation moveAnim = new PositionAnimation(secondColumn, fromXDelta, fromYDelta, toXDelta, toYDelta);
            moveAnim.setDuration(duration);
            secondColumn.startAnimation(moveAnim);
        }
        // The third row's width is not added to parentLeft because no row follows it.
        if (resizable) {
            Pair<Integer, Integer> dim = mLottoHistory.measureRow(thirdColumn);
            int left = thirdColumn.getLeft();
            int top = thirdColumn.getTop();
            int fromXDelta = -left + parentLeft;
            int fromYDelta = -top;
            int toXDelta = fromXDelta + dim.first;
            int toYDelta = fromYDelta + dim.second;
            PositionAnimation moveAnim = new PositionAnimation(thirdColumn, fromXDelta, fromYDelta, toXDelta, toYDelta);
            moveAnim.setDuration(duration);
            thirdColumn.startAnimation(moveAnim);
        }
        // Resetting the flags lets the next showResult start with every row enabled, unless its
        // count turns some off.
        visible = true;
        animated = true;
        resizable = true;
        super.startAnimation(translate);
    }
}
