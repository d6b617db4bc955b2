/*
 * A text view that shrinks its text to fit its bounds and a width limit from the hosting
 * RandomActivity's ScreenSizer. It can also paint a filled circle, or a ring, behind the text.
 * Both setTextSize overrides copy the resulting size into autoTextSize, which autoSizeText uses as
 * its starting size. onSizeChanged sets needsResize and onLayout then resizes against the padded
 * bounds. onTextChanged resizes against the sizer's paddings. The view must be hosted by a
 * RandomActivity, or the context casts throw ClassCastException.
 */
package app.lotto;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.TypedValue;

import org.mivavan.randomapp.activity.RandomActivity;

import measure.TextMeasure;
import app.ui.ScreenSizer;
import app.ui2.CustomTextView;

public final class AutoSizeTextView extends CustomTextView {
    public float autoTextSize;
    public float radius;
    public boolean needsResize;
    public boolean drawCircle;
    public Rect clipRect;
    public boolean filled;
    public Paint circlePaint;
    public int strokeWidth;
    public Paint ringPaint;
    public boolean sized;

    public AutoSizeTextView(Context context) {

        super(context);
    }

    // Shrinks the text in 2px steps until it fits the given bounds and the screen's width limit.
    public final void autoSizeText(int width, int height) {
        CharSequence txt = this.getText();
        // Empty text, a zero or negative bound, or a zero starting size leaves the text size
        // unchanged.
        if (txt != null && txt.length() != 0 && height > 0 && width > 0 && this.autoTextSize != 0.0F) {
            // The sizer's topPadding serves as an extra width cap, checked on each pass together
            // with the given width.
            float maxWidth = ((RandomActivity) getContext()).mainLayoutHelper.topPadding;
            float size = this.autoTextSize;
            int textWidth = (int) TextMeasure.measureWidth(this, false);
            int textHeight = (int) TextMeasure.measureHeight(this, false);
            // Each step removes 2px and adds 3px of slack to both measurements. For example, 40
            // becomes 36 after two steps.
            // It stops above 0px when even the smallest text cannot fit.
            while ((textHeight > height || textWidth > width || textWidth > maxWidth) && size > 2.0F) {
                size -= 2.0F;
                textWidth = (int) TextMeasure.measureTextWidth(getText().toString(), size) + 3;
                textHeight = (int) TextMeasure.measureTextHeight(size) + 3;
            }

            // This goes through the overridden setTextSize, which sets autoTextSize to the fitted
            // size. Later calls therefore start from that smaller size, and this method alone
            // never grows the text back.
            setTextSize(TypedValue.COMPLEX_UNIT_PX, size);

            TextMeasure.measureTextWidth(getText().toString(), getTextSize());
            TextMeasure.measureTextHeight(getTextSize());
            // Clearing the flag stops onLayout from resizing again until the next size change.
            needsResize = false;
        }
    }

    @Override
    public final void onDraw(Canvas canvas) {

        // clipRect, circlePaint and ringPaint must be set before a draw with drawCircle on. The
        // circle is centered on the clip bounds.
        canvas.getClipBounds(this.clipRect);
        int width = this.clipRect.centerX();
        int height = this.clipRect.centerY();
        if (this.drawCircle) {
            canvas.drawCircle((float) width, (float) height, this.radius, this.circlePaint);
            if (!this.filled) {
                // The second circle is strokeWidth pixels smaller and painted over the first, so
                // only an outer band of circlePaint shows. For example, radius 30 and stroke 4
                // give an inner radius of 26.
                canvas.drawCircle((float) width, (float) height, this.radius - (float) this.strokeWidth, this.ringPaint);
            }
        }

        super.onDraw(canvas);

    }

    @Override
    public final void onLayout(boolean changed, int left, int top, int right, int bottom) {
        if (changed || this.needsResize) {

            // The limits exclude compound padding, so the text fits the drawable area. For
            // example, a width of 300 with 10 px of padding on each side leaves 280.
            int widthLimit = right - left - this.getCompoundPaddingLeft() - this.getCompoundPaddingRight();
            int heightLimit = bottom - top - this.getCompoundPaddingBottom() - this.getCompoundPaddingTop();
            this.autoSizeText(widthLimit, heightLimit);
        }
        super.onLayout(changed, left, top, right, bottom);
    }

    @Override
    public final void onSizeChanged(int w, int h, int oldw, int oldh) {
        // The radius is recomputed on every size callback, even when the size is unchanged. It is
        // half the width of "88" plus 10, so 40 px gives 30.
        radius = TextMeasure.measureTextWidth("88", getTextSize()) / 2.0F + 10;
        if (w == oldw && h == oldh) {
            return;
        }
        this.needsResize = true;

    }

    @Override
    public final void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {

        ScreenSizer mSizer = ((RandomActivity) getContext()).mainLayoutHelper;
        // topPadding is passed as the width bound and bottomPadding as the height bound.
        this.autoSizeText((int) mSizer.topPadding, (int) mSizer.bottomPadding);

        super.onTextChanged(text, start, lengthBefore, lengthAfter);
    }

    @Override
    public final void setTextSize(float size) {
        super.setTextSize(size);
        // The size is read back from getTextSize(), which is in pixels whatever unit the caller
        // used.
        this.autoTextSize = this.getTextSize();
    }

    @Override
    public final void setTextSize(int unit, float size) {
        super.setTextSize(unit, size);
        this.autoTextSize = this.getTextSize();
    }
}
