/*
 * Translates a view horizontally by the part of its width that is not shown, interpolating the
 * shown fraction from from to to.
 */
package app.animation;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.Transformation;

/**
 * Slides a view sideways: a shown fraction of 1 is in place, 0 is a full width to the side. With
 * out set the view leaves (or comes back) on the left, otherwise on the right.
 */
public class SlideAnimation extends Animation {
    public final float from;
    public final float to;
    public final View view;
    public final boolean out;

    public SlideAnimation(float from, float to, int duration, View view, boolean out) {
        this.from = from;
        this.to = to;
        this.view = view;
        this.out = out;
        setDuration(duration);
    }

    @Override
    protected void applyTransformation(float interpolatedTime, Transformation t) {
        float shown = from + (to - from) * interpolatedTime;
        // For example shown 0.25 on a 200 px view gives an offset of 150, so with out set it is
        // drawn at -150, otherwise at +150; the width is read on every frame.
        float offset = (1.0F - shown) * view.getWidth();
        t.getMatrix().setTranslate(out ? -offset : offset, 0.0F);
    }
}
