package app.ui2;

import org.mivavan.randomapp.R;

import app.lotto.DeferredAction;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import org.mivavan.randomapp.activity.RandomActivity;

/**
 * Base class for vertical list layouts.
 * <p/>
 * Layout rows are added subsequently with {@link}addRow method. Each row is followed by
 * a separator image. In cases when the container height is limited, scrolling to last row is made.
 */
public abstract class ScrollRowLayout extends LinearLayout {
    public boolean needsScroll = false;
    public float rowHeight;
    public float spacing;
    public RandomActivity activity;
    /** Current row added to this layout. */
    public LinearLayout currentRow;
    public ScrollView scrollParent;

    public ScrollRowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);

        // The context must be a RandomActivity; any other context throws ClassCastException here.
        activity = (RandomActivity)context;
    }

    /**
     * Add row to this layout.
     * <p/>
     * Currently added row is assigned as {@link}currentRow. Parent scroll layout is tested
     * for overflow to decide if scrolling is necessary.
     *
     * @param rowLayout row layout.
     */
    public final void addRow(LinearLayout rowLayout) {
        currentRow = rowLayout;
        addView(currentRow);

        // getHeight() still reflects the last layout pass, so the check compares the height before
        // this row plus one rowHeight.
        checkScrollOverflow();

        ImageView rowSeparator = new ImageView(activity);
        LinearLayout.LayoutParams rowSeparatorLayoutParams =
                new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.FILL_PARENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT
                );

        rowSeparator.setLayoutParams(rowSeparatorLayoutParams);
        rowSeparator.setBackgroundResource(R.drawable.row_divider);

        addView(rowSeparator);
    }

    /**
     * Create new row layout.
     * <p/>
     * New row has width of the view width, height of {@Link}rowHeight field
     * and centered content vertically.
     *
     * @return created row layout.
     */
    public final LinearLayout createRow() {
        LinearLayout.LayoutParams rowLayoutParams =
                new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.FILL_PARENT,
                        (int)rowHeight
                );

        LinearLayout rowLayout = new LinearLayout(activity);
        rowLayout.setLayoutParams(rowLayoutParams);
        rowLayout.setGravity(Gravity.CENTER_VERTICAL);

        return rowLayout;
    }

    /**
     * Returns true once this layout is at least as tall as its ScrollView parent, and false when
     * there is no parent. Any parent other than a ScrollView throws ClassCastException.
     */
    public final boolean fitsInParent() {
        ScrollView scroll = (ScrollView)getParent();

        if (scroll == null)
            return false;

        return (
                (scroll.getHeight() <= getHeight())
        );
    }

    /**
     * Determines if scrolling is necessary.
     * <p/>
     * If one more row would not fit in the parent scroll view, the scrolling
     * to the last row - by deferred action - is initiated.
     */
    public final void checkScrollOverflow() {
        scrollParent = (ScrollView)getParent();
        if (scrollParent == null)
            return;

        boolean scroll = false;

        // For example, a height of 900, a rowHeight of 100 and a parent height of 950 give 1000 >
        // 950, so scrolling is scheduled.
        if (getHeight() + rowHeight > scrollParent.getHeight())
            scroll = true;

        if (scroll) {
            Runnable scrollAction = new DeferredAction(12, this);

            // Posting defers the scroll until after the pending layout pass on the UI thread, when
            // the new row has a height.
            scrollParent.post(scrollAction);

            // Stays true once set; nothing in this class clears it.
            needsScroll = true;
        }
    }
}
