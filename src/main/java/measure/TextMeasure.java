/*
 * Static helpers that measure text width and line height, using a view's paint or a default paint
 * at a given size, plus a one-element list helper.
 */
package measure;

import android.graphics.Paint;
import android.widget.TextView;

import java.util.Collections;
import java.util.List;

/**
 * Sizes of text: of a TextView as it would lay itself out, or of a string drawn at a text size.
 */
public final class TextMeasure {

    /**
     * One line of the view's text in its paint; withPadding false leaves its padding out. The view
     * itself is not measured: a measured TextView without layout params (a fresh one, not yet in a
     * parent) throws on its next setText.
     */
    public static float measureWidth(TextView view, boolean withPadding) {
        // The width is rounded up to whole pixels before padding is added: 40.3 px of text with 8
        // px on each side gives 57.
        int width = (int) Math.ceil(view.getPaint().measureText(view.getText().toString()));
        return withPadding ? width + view.getPaddingLeft() + view.getPaddingRight() : width;
    }

    public static float measureHeight(TextView view, boolean withPadding) {
        // Measures one line only, however many lines the text has.
        int height = view.getLineHeight();
        return withPadding ? height + view.getPaddingTop() + view.getPaddingBottom() : height;
    }

    public static float measureTextWidth(String text, float textSize) {
        // A default paint, so its typeface can differ from a view's.
        Paint paint = new Paint();
        paint.setTextSize(textSize);
        return paint.measureText(text);
    }

    /**
     * One line's height at the given text size.
     */
    public static float measureTextHeight(float textSize) {
        Paint paint = new Paint();
        paint.setTextSize(textSize);
        Paint.FontMetrics metrics = paint.getFontMetrics();
        // Ascent is negative, so this is the full span from ascent to descent.
        return metrics.descent - metrics.ascent;
    }

    public static List<String> listOf(String element) {
        return Collections.singletonList(element);
    }
}
