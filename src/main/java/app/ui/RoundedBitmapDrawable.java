/*
 * Draws a bitmap clipped to a rounded rectangle of the given corner radius. The paint's
 * BitmapShader supplies the pixels, anchored at the canvas origin and not scaled, with CLAMP
 * extending edge pixels beyond the bitmap's size. onBoundsChange keeps the rectangle at (0,0) with
 * the drawable's width and height, and alpha and color filter go straight to the paint.
 */
package app.ui;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.Drawable;

public final class RoundedBitmapDrawable extends Drawable {
    public final Paint paint;
    public final float radius;
    public final RectF bounds;

    public final void draw(Canvas canvas) {
        canvas.drawRoundRect(this.bounds, this.radius, this.radius, this.paint);
    }

    public final int getOpacity() {
        // Reported as translucent because the rounded corners leave pixels uncovered.
        return PixelFormat.TRANSLUCENT;
    }

    public final void onBoundsChange(Rect bounds) {
        super.onBoundsChange(bounds);
        int w = bounds.width();
        int h = bounds.height();
        this.bounds.set(0, 0, w, h);
    }

    public final void setAlpha(int alpha) {
        this.paint.setAlpha(alpha);
    }

    public final void setColorFilter(ColorFilter colorFilter) {
        this.paint.setColorFilter(colorFilter);
    }

    public RoundedBitmapDrawable(Bitmap bitmap, float radius) {
        super();
        this.radius = radius;
        BitmapShader bShader = new BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
        this.bounds = new RectF();
        Paint p = new Paint();
        p.setAntiAlias(true);
        p.setShader(bShader);
        this.paint = p;
    }
}
