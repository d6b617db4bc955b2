/*
 * Abstract base for a relative layout holding up to three column LinearLayouts, with cached column
 * widths and visible, animated and resizable flags. clearColumns empties whichever columns are
 * set, drops the widths and sets all three flags back to true. isEmptyLayout reads the layout's
 * first two children directly rather than the column fields.
 */
package app.ui2;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import org.mivavan.randomapp.activity.RandomActivity;

public abstract class ColumnLayout extends RelativeLayout {
    public RandomActivity activity;
    public boolean visible = true;
    public boolean animated = true;
    public boolean resizable = true;
    /**
     * Null until a width array is stored here, and null again after clearColumns.
     */
    public int[] columnWidths;
    public LinearLayout firstColumn;
    public LinearLayout secondColumn;
    public LinearLayout thirdColumn;

    public ColumnLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void clearColumns() {
        if (this.firstColumn != null) {
            this.firstColumn.removeAllViews();
        }

        if (this.secondColumn != null) {
            this.secondColumn.removeAllViews();
        }

        if (this.thirdColumn != null) {
            this.thirdColumn.removeAllViews();
        }

        // The columns stay attached; their contents and the cached widths are cleared, and every
        // column counts as shown again.
        this.columnWidths = null;
        this.visible = this.animated = this.resizable = true;
    }

    /**
     * Only children 0 and 1 are checked, and both must be LinearLayouts. A layout whose first two
     * children have no views counts as empty even when thirdColumn holds views.
     */
    public boolean isEmptyLayout() {
        LinearLayout column1 = (LinearLayout)this.getChildAt(0);
        LinearLayout column2 = (LinearLayout)this.getChildAt(1);

        if((column1.getChildCount() == 0) && (column2.getChildCount() == 0))
            return true;
        else
            return false;
    }
}
