/*
 * Keeps a scrolling row history of drawn card thumbnails. The constructor stores the
 * RandomActivity and calls setUp, which sets the row height and opens the first row. addCard
 * records the card index and appends an ImageView sized by computeCardSize to the current row,
 * with the drawable taken from the given CardResultContainer. computeCardSize fits six cards
 * across the activity's topPadding width.
 */
package org.mivavan.randomapp.mode.card;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Pair;
import android.widget.ImageView;
import android.widget.LinearLayout;

import java.util.ArrayList;

import org.mivavan.randomapp.R;
import org.mivavan.randomapp.activity.RandomActivity;

import app.ui2.ScrollRowLayout;

public class CardModeHistory extends ScrollRowLayout {

    public final int marginLeft = 5;
    public final int marginTop = 5;
    public final int marginRight = 5;
    public final int marginBottom = 5;

    /**
     * Holds each index passed to addCard, in call order.
     */
    public ArrayList addedIndices;

    public CardModeHistory(Context c, AttributeSet attr) {
        super(c, attr);
        // activity has to be set before setUp, which reads it through computeCardSize.
        activity = (RandomActivity)c;
        setUp();
    }

    public final void setUp() {
        rowHeight = marginTop + marginBottom +
            (Integer)computeCardSize().second;
        addRow(createRow());
        addedIndices = new ArrayList();
    }

    public final void addCard(int index, CardResultContainer cResCon) {
        ImageView card;
        // Recomputed on each add, so the row height follows the current card size.
        rowHeight = marginTop + marginBottom +
            (Integer)computeCardSize().second;
        addedIndices.add(index);
        card = new ImageView(activity);
        LinearLayout.LayoutParams param = new LinearLayout.LayoutParams(
            (Integer)computeCardSize().first,
            (Integer)computeCardSize().second);
        param.setMargins(marginLeft, marginTop, marginRight, marginBottom);
        card.setLayoutParams(param);
        card.setImageDrawable(cResCon.getCardDrawable(index));
        currentRow.addView(card);
    }

    // Fits six cards per row, keeping the card image's aspect ratio
    public final Pair computeCardSize() {
        float x = activity.mainLayoutHelper.topPadding;
        // Each card takes 10 pixels of horizontal margin, so with topPadding 720 the width is (720
        // - 60) / 6 = 110.
        int width = (int)((x - (float)(marginLeft * 6 + marginRight * 6)) / 6.0f);
        // The seven of hearts serves as the reference image; for a 100 x 140 intrinsic size, ratio
        // 1.1 gives a height of 154.
        float ratio = (float)width /
            (float)activity.getResources().getDrawable(R.drawable.seven_hearts).
                getIntrinsicWidth();
        int height = (int)((float)activity.getResources().
            getDrawable(R.drawable.seven_hearts).getIntrinsicHeight() * ratio);
        return new Pair(width, height);
    }
}
