package measure;

import android.graphics.Paint;
import android.view.View;
import android.widget.TextView;

import java.util.Collections;
import java.util.List;

/**
 * Sizes of text: of a TextView as it would lay itself out, or of a string drawn at a text size.
 */
public final class TextMeasure {

    /**
     * The view is measured unconstrained; withPadding false leaves its padding out.
     */
    public static float measureWidth(TextView view, boolean withPadding) {
        view.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        int width = view.getMeasuredWidth();
        return withPadding ? width : width - view.getPaddingLeft() - view.getPaddingRight();
    }

    public static float measureHeight(TextView view, boolean withPadding) {
        view.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        int height = view.getMeasuredHeight();
        return withPadding ? height : height - view.getPaddingTop() - view.getPaddingBottom();
    }

    public static float measureTextWidth(String text, float textSize) {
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
        return metrics.descent - metrics.ascent;
    }

    public static List<String> listOf(String element) {
        return Collections.singletonList(element);
    }
}
