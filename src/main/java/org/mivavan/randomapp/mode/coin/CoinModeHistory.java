/*
 * Keeps a scrolling history of coin results, six coin images per row. Cell size and row height are
 * worked out lazily from the activity's topPadding the first time they are needed. addCoin opens a
 * new row through relayout when there is none or the current one is full, records the coin with
 * its side, and appends an image of the matching face.
 */
package org.mivavan.randomapp.mode.coin;

import app.ui.AppUtil;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Pair;
import android.widget.ImageView;
import android.widget.LinearLayout;

import java.util.ArrayList;

import org.mivavan.randomapp.activity.RandomActivity;
import org.mivavan.randomapp.network.model.Coin;

import app.ui2.ScrollRowLayout;

public class CoinModeHistory extends ScrollRowLayout {

    /**
     * Holds a Pair of coin and side for each added coin, in call order.
     */
    public ArrayList coins;
    public int cellSize;

    public CoinModeHistory(Context c, AttributeSet attr) {
        super(c, attr);
        activity = (RandomActivity)c;
        coins = new ArrayList();
    }

    public final void relayout() {
        // A rowHeight of zero or less means sizes are not set yet; with topPadding 720 the cell is
        // (720 - 60) / 6 = 110 and the row is 120, leaving room for 5-pixel margins.
        if (rowHeight <= 0.0f) {
            cellSize = (int)((activity.mainLayoutHelper.topPadding - 60.0f) /
                6.0f);
            rowHeight = cellSize + 10;
        }
        addRow(createRow());
    }

    public final void addCoin(Coin coin, int side) {
        if (rowHeight <= 0.0f) {
            cellSize = (int)((activity.mainLayoutHelper.topPadding - 60.0f) /
                6.0f);
            rowHeight = cellSize + 10;
        }
        // A row is full at six children, so the seventh coin starts a new row.
        if (currentRow == null || currentRow.getChildCount() == 6) {
            relayout();
        }

        coins.add(new Pair(coin, side));

        ImageView coinView = new ImageView(activity);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
            cellSize, cellSize);
        params.setMargins(5, 5, 5, 5);
        coinView.setLayoutParams(params);
        // Side 0 shows the obverse; every other value shows the reverse.
        if (side == 0) {
            coinView.setImageDrawable(AppUtil.loadDrawable(activity,
                coin.getImageObverse()));
        } else {
            coinView.setImageDrawable(AppUtil.loadDrawable(activity,
                coin.getImageReverse()));
        }
        currentRow.addView(coinView);
    }
}
