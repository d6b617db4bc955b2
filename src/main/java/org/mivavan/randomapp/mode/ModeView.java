/*
 * Sizes and decorates a RelativeLayout from state held by the hosting RandomActivity instead of
 * from its parent. onMeasure forces an exact width from the activity's mainLayoutHelper topPadding
 * and an exact height from its bottomPadding. onLayout then wraps the activity's backgroundBitmap
 * in a RoundedBitmapDrawable whose corner radius comes from a string resource.
 */
package org.mivavan.randomapp.mode;

import app.ui.ScreenSizer;
import app.ui.RoundedBitmapDrawable;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import org.mivavan.randomapp.R;
import org.mivavan.randomapp.activity.RandomActivity;

public class ModeView extends RelativeLayout {

    public final RandomActivity activity;
    public Bitmap background;
    public ScreenSizer screenSize;

    public ModeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The context must be a RandomActivity; any other context throws ClassCastException here.
        activity = (RandomActivity)context;
    }

    @Override
    public final void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);

        background = activity.backgroundBitmap;
        // The radius is read and parsed on every layout pass, so a non-numeric resource value
        // throws NumberFormatException.
        float roundPixel = Float.parseFloat(getResources().getString(R.string.roundedImageRadius));
        RoundedBitmapDrawable roundedBackground = new RoundedBitmapDrawable(background, roundPixel);
        setBackgroundDrawable(roundedBackground);
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        screenSize = activity.mainLayoutHelper;
        // EXACTLY specs make the size ignore whatever the parent offered.
        widthMeasureSpec = MeasureSpec.makeMeasureSpec((int)screenSize.topPadding, MeasureSpec.EXACTLY);
        heightMeasureSpec = MeasureSpec.makeMeasureSpec((int)screenSize.bottomPadding, MeasureSpec.EXACTLY);
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
