/*
 * A plain ImageView subclass with the two constructors needed to create it in code and to inflate
 * it from layout XML.
 */
package org.mivavan.randomapp.mode.card;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * The card image of the card layout.
 */
public class CardResult extends ImageView {

    public CardResult(Context context) {
        super(context);
    }

    public CardResult(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
