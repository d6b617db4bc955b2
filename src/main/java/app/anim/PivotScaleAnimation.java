/*
 * Rotates a view about a vertical axis through a pivot by projecting a Camera rotation into each
 * frame's matrix. create gives the preset for the returning half of a flip. initialize must run
 * before any frame so that the camera exists.
 */
package app.anim;

import android.graphics.Camera;
import android.graphics.Matrix;
import android.view.animation.Animation;
import android.view.animation.Interpolator;
import android.view.animation.Transformation;

/**
 * Turns a view about the vertical axis through (pivotX, pivotY), like a card being flipped. The
 * first half of a flip goes 0 to 90 degrees (edge-on); create builds the second half, 90 back to 0.
 */
public class PivotScaleAnimation extends Animation {
    public final float fromDegrees;
    public final float toDegrees;
    public final float pivotX;
    public final float pivotY;
    public Camera camera;

    public PivotScaleAnimation(float fromDegrees, float toDegrees, float pivotX, float pivotY) {
        this.fromDegrees = fromDegrees;
        this.toDegrees = toDegrees;
        this.pivotX = pivotX;
        this.pivotY = pivotY;
    }

    /**
     * The second half of a flip: from edge-on back to flat in 250 ms, kept at its end.
     */
    public static PivotScaleAnimation create(float pivotX, float pivotY, Interpolator interpolator) {
        PivotScaleAnimation animation = new PivotScaleAnimation(90.0F, 0.0F, pivotX, pivotY);
        animation.setDuration(250);
        animation.setFillAfter(true);
        animation.setInterpolator(interpolator);
        return animation;
    }

    @Override
    public void initialize(int width, int height, int parentWidth, int parentHeight) {
        super.initialize(width, height, parentWidth, parentHeight);
        camera = new Camera();
    }

    @Override
    protected void applyTransformation(float interpolatedTime, Transformation t) {
        // For create's 90 to 0, time 0.5 gives 45 degrees.
        float degrees = fromDegrees + (toDegrees - fromDegrees) * interpolatedTime;
        Matrix matrix = t.getMatrix();
        // save and restore return the reused camera to rest between frames, so rotations do not
        // add up.
        camera.save();
        camera.rotateY(degrees);
        camera.getMatrix(matrix);
        camera.restore();
        // Shifting the pivot to the origin before the rotation and back after it makes the turn
        // happen about the pivot instead of the view's top left corner.
        matrix.preTranslate(-pivotX, -pivotY);
        matrix.postTranslate(pivotX, pivotY);
    }
}
