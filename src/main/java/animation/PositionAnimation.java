/*
 * Animates a view's drawn bounds from its own box at its own position toward a target rectangle,
 * building a fresh scale-then-translate matrix for each frame. initialize records the laid-out
 * size that applyTransformation interpolates from, and the framework runs it before the first
 * frame.
 */
package animation;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.Transformation;

/**
 * Moves a view into a box toward the history: its bounds go from where it is to the rectangle
 * (fromX, fromY)-(toX, toY), given relative to the view's own left and top.
 */
public class PositionAnimation extends Animation {
    public final View view;
    public final float fromX;
    public final float fromY;
    public final float toX;
    public final float toY;
    /**
     * Size from initialize; it is 0 until then, which the scale step treats as a view not yet laid
     * out.
     */
    public int width;
    public int height;

    public PositionAnimation(View view, float fromX, float fromY, float toX, float toY) {
        this.view = view;
        this.fromX = fromX;
        this.fromY = fromY;
        this.toX = toX;
        this.toY = toY;
    }

    @Override
    public void initialize(int width, int height, int parentWidth, int parentHeight) {
        super.initialize(width, height, parentWidth, parentHeight);
        this.width = width;
        this.height = height;
    }

    @Override
    protected void applyTransformation(float interpolatedTime, Transformation t) {
        float left = fromX * interpolatedTime;
        float top = fromY * interpolatedTime;
        // Right and bottom run from the view's own size to toX and toY; for example width 100,
        // fromX 20 and toX 60 at time 0.5 give left 10, right 80 and a scale of 0.7.
        float right = width + (toX - width) * interpolatedTime;
        float bottom = height + (toY - height) * interpolatedTime;
        // A view not yet laid out has no size to scale from; it is only moved.
        float scaleX = width > 0 ? Math.max(0.0F, right - left) / width : 1.0F;
        float scaleY = height > 0 ? Math.max(0.0F, bottom - top) / height : 1.0F;
        t.getMatrix().setScale(scaleX, scaleY);
        t.getMatrix().postTranslate(left, top);
    }
}
