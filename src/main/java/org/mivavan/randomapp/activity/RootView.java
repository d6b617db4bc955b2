/*
 * Lays out the root frame's two child frames from its own measured size and passes the derived
 * sizes to the activity. Each measure pass builds a fresh ScreenSizer from the width and height
 * and stores it in the activity. It computes a content frame inset by a side margin and an icon
 * frame centred at the bottom. While the activity has no background bitmap, it also prepares one.
 * onLayout then places the first and second children at the computed positions.
 */
package org.mivavan.randomapp.activity;

import org.mivavan.randomapp.R;

import app.ui.ScreenSizer;

import util.DimensionUtils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class RootView extends FrameLayout {
    public final float sideMargin = 10;
    public final float topMargin = 32;

    public float centerX;
    public float leftPosition;
    public float centerY;
    public float bottomPosition;
    public float measuredWidth;
    public float measuredHeight;
    public float firstLeft;
    public float firstTop;
    public float firstRight;
    public float firstBottom;
    public RootView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        measuredWidth = getMeasuredWidth();
        measuredHeight = getMeasuredHeight();

        float sideMarginPx = DimensionUtils.dpToPx(sideMargin, getContext());
        float topMarginPx = DimensionUtils.dpToPx(topMargin, getContext());

        // The context must be a RandomActivity, or this cast throws ClassCastException.
        RandomActivity activity = (RandomActivity) getContext();
        ScreenSizer mainLayoutHelper = new ScreenSizer();
        mainLayoutHelper.activity = activity;
        mainLayoutHelper.rootLayout = (FrameLayout) activity.findViewById(R.id.root_view);
        // Width and height go in leftPadding and rightPadding, which the activity's flips halve to
        // find their pivot.
        mainLayoutHelper.leftPadding = measuredWidth;
        mainLayoutHelper.rightPadding = measuredHeight;
        mainLayoutHelper.configureLayout();
        activity.mainLayoutHelper = mainLayoutHelper;
        // For example, with a 1080×1920 view, a half icon width of 100 and margins of 30 and 96
        // px: centerX = 540 − 100 = 440, centerY = 1920 − 80 = 1840, leftPosition = 640 and
        // bottomPosition = 2040, so the icon frame runs 120 px past the bottom edge.
        centerX = (measuredWidth / 2) - mainLayoutHelper.getHalfIconWidth();
        centerY = measuredHeight - mainLayoutHelper.getHalfIconWidth() * 0.80f;
        leftPosition = mainLayoutHelper.getHalfIconWidth() * 2.0f + centerX;
        bottomPosition = mainLayoutHelper.getHalfIconWidth() * 2.0f + centerY;
        firstLeft = sideMarginPx;
        firstTop = sideMarginPx;
        firstRight = measuredWidth - sideMarginPx;
        // With those numbers firstRight is 1050 and firstBottom is 1744, above the icon. topPadding
        // becomes 1020 and bottomPadding 1714.
        firstBottom = centerY - topMarginPx;
        mainLayoutHelper.topPadding = firstRight - sideMarginPx;
        mainLayoutHelper.bottomPadding = firstBottom - sideMarginPx;

        // A BitmapDrawable's own bitmap is used as it is. Other drawables are drawn into a new
        // topPadding×bottomPadding bitmap, which createBitmap rejects if either size is zero or
        // negative.
        if (activity.backgroundBitmap == null) {
            Drawable drawable = getResources().getDrawable(R.drawable.background);
            int width = (int) mainLayoutHelper.topPadding;
            int height = (int) mainLayoutHelper.bottomPadding;
            Bitmap bitmap;
            if (drawable instanceof BitmapDrawable) {
                bitmap = ((BitmapDrawable) drawable).getBitmap();
            } else {
                bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
                Canvas canvas = new Canvas(bitmap);
                drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
                drawable.draw(canvas);
            }
            activity.backgroundBitmap = bitmap;
        }
    }

    @Override
    public final void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);

        // Needs at least two children, both FrameLayouts. The first gets the inset content box and
        // the second the icon box, with float edges truncated to int.
        FrameLayout firstFrame = (FrameLayout) getChildAt(0);
        FrameLayout secondFrame = (FrameLayout) getChildAt(1);

        firstFrame.layout((int)firstLeft, (int)firstTop, (int)firstRight, (int)firstBottom);
        secondFrame.layout((int)centerX, (int)centerY, (int)leftPosition, (int)bottomPosition);
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
    }
}
