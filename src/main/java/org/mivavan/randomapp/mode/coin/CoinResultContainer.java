/*
 * Shows the chosen side of a coin and moves it into the coin history. showCoin stores the side and
 * coin, shows a toast and stops when the coin is null, and otherwise sets the matching face on the
 * coinView child and can animate it in. animateToHistory moves the coin toward a history cell with
 * a PositionAnimation while running the caller's animation on the container. clearColumns empties
 * the image and drops the coin.
 */
package org.mivavan.randomapp.mode.coin;

import app.ui.AppUtil;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Pair;
import android.view.animation.AnimationSet;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.Toast;

import org.mivavan.randomapp.R;
import org.mivavan.randomapp.activity.RandomActivity;
import org.mivavan.randomapp.network.model.Coin;

import animation.PositionAnimation;

import app.ui2.ColumnLayout;

public class CoinResultContainer extends ColumnLayout {
    public ImageView coinView;
    public Coin coin;
    /**
     * 0 selects the obverse and 1 the reverse; other values leave the previous image.
     */
    public int side;

    public CoinResultContainer(Context c, AttributeSet attr) {
        super(c, attr);
        activity = (RandomActivity)c; 
    }

    @Override
    public final boolean isEmptyLayout() {
        // Counts as empty before the first shown coin or after clearColumns.
        if (coinView == null || (coinView.getDrawable() == null)) {
            return true;
        } else {
            return false;
        }
    }

    @Override
    public final void clearColumns() {
        if (coinView != null) {
            coinView.setImageDrawable(null);
        }
        // side is kept; only the image and coin are reset.
        coin = null;
    }

    public final void showCoin(int side, Coin coin, boolean animate) {
        int aceHeight, viewWidth, destX, destY;
        ScaleAnimation scaleAnim;
        TranslateAnimation transAnim;
        AnimationSet anim;

        this.side = side;
        // The coin is stored before the null check, so a null coin also clears the field.
        this.coin = coin;
        if (coin == null) {
            Toast toast = Toast.makeText(activity, R.string.selectCoinToast, Toast.LENGTH_LONG);
            toast.show();
            return;
        }
        coinView = (ImageView)findViewById(R.id.coinView);
        // Measured before the new image is set, and zero if the view has not been laid out yet.
        aceHeight = Math.min(coinView.getWidth(), coinView.getHeight());
        if (side == 0) {
            coinView.setImageDrawable(AppUtil.loadDrawable(activity,
                coin.getImageObverse()));
        } else if (side == 1) {
            coinView.setImageDrawable(AppUtil.loadDrawable(activity,
                coin.getImageReverse()));
        }
        if (animate) {
            viewWidth = getWidth();
            // Example: width 400 and a 100-pixel view give destX 150 + 50 = 200 and destY 100, so
            // the coin slides in from below and to the right of its place.
            destX = ((viewWidth - aceHeight) / 2) + (aceHeight / 2);
            destY = aceHeight;

            int cardOnTopAnimationInterval = Integer.parseInt(
                getResources().getString(R.string.cardAnimationSpeed));

            scaleAnim = new ScaleAnimation(3.0f, 1.0f, 3.0f, 1.0f);
            transAnim = new TranslateAnimation(
                destX, 0.0f, destY, 0.0f);
            anim = new AnimationSet(true);
            anim.addAnimation(scaleAnim);
            anim.addAnimation(transAnim);

            anim.setDuration(cardOnTopAnimationInterval);

            coinView.startAnimation(anim);
        }
    }

    public final void animateToHistory(TranslateAnimation startAnimation,
        CoinModeHistory history) {
        PositionAnimation animation;

        int cardAnimationInterval = Integer.parseInt(getResources().getString(
            R.string.cardAnimationSpeed));

        //records down our destination coordinates
        Pair destSize = new Pair(history.cellSize, history.cellSize);

        //records down our current coordinates
        int dx = -coinView.getLeft();
        // Negating the view's position gives its offset back to the container's origin.
        int dy = -coinView.getTop();

        //determines the relative displacement of our current coordinates
        //to our destination coordinates
        int boxX = (Integer)destSize.first + dx;
        // Example: cell 110, left 20, top 30 give boxX 90 and boxY 80.
        int boxY = (Integer)destSize.second + dy;

        //performs the animation of our image going towards its effective
        //history position
        animation = new PositionAnimation(coinView, dx, dy, boxX, boxY);

        // The same string resource as the card animation sets the duration, parsed as
        // milliseconds.
        animation.setDuration(cardAnimationInterval);
        coinView.startAnimation(animation);
        // The caller's translation runs on the whole container while the coin animates inside it.
        super.startAnimation(startAnimation);
    }
}
