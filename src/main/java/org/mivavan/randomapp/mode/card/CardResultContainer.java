/*
 * Shows one drawn card and moves it into the card history. showCard looks up the cardView child,
 * sets the image for the given index, tilts it by its position in the hand and, if asked, shrinks
 * it into place from three times its size while sliding it down from the container's top.
 * animateToHistory starts a PositionAnimation that takes the card toward a history thumbnail's
 * size, and at the same time runs the caller's animation on the whole container. getCardDrawable
 * maps indices 0 to 53 to the card images. isEmptyLayout and clearColumns work on the same
 * cardView, which stays null until the first showCard.
 */
package org.mivavan.randomapp.mode.card;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.Pair;
import android.view.animation.AnimationSet;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;

import org.mivavan.randomapp.R;
import org.mivavan.randomapp.activity.RandomActivity;

import animation.PositionAnimation;

import app.ui2.ColumnLayout;

public class CardResultContainer extends ColumnLayout {
    /**
     * Found by id in showCard; null before that, which is why the two overrides check it.
     */
    public CardResult cardView;
    /**
     * The last index passed to showCard; clearColumns does not reset it.
     */
    public int cardIndex;

    public CardResultContainer(Context c, AttributeSet attr) {
        super(c, attr);
        activity = (RandomActivity)c;
    }

    @Override
    public final boolean isEmptyLayout() {
        // Counts as empty when no card has been shown or its image was cleared.
        if (cardView == null || (cardView.getDrawable() == null)) {
            return true;
        } else {
            return false;
        }
    }

    @Override
    public final void clearColumns() {
        if (cardView == null) {
            return;
        } else {
            // Only the image is removed; the view stays so the next showCard can reuse it.
            cardView.setImageDrawable(null);
        }
    }

    public final void showCard(int cardIndex, int cardNum, boolean animate) {
        double angle = 0.0;
        int destY;
        Drawable cardDrawable;
        ScaleAnimation scaleAnim;
        TranslateAnimation transAnim;
        AnimationSet anim;

        this.cardIndex = cardIndex;
        cardView = (CardResult)findViewById(R.id.cardView);
        cardDrawable = getCardDrawable(cardIndex);
        cardView.setImageDrawable(cardDrawable);
        // Tilts the card by its position in the hand
        switch (cardNum) {
            // Angles step by 5 degrees around position 2; a cardNum outside 0 to 4 keeps the card
            // upright.
            case 0: angle = -10.0; break;
            case 1: angle = -5.0; break;
            case 2: angle = 0.0; break;
            case 3: angle = 5.0; break;
            case 4: angle = 10.0; break;
            default: break;
        }
        // setRotation exists from API level 11, so on older devices the card is not tilted.
        if (activity.sdkVersion >= 11) {
            cardView.setRotation((float)angle);
        }
        // Negating the view's top makes the slide start at the container's top edge; with a top of
        // 40 the card starts 40 pixels up and moves to its place.
        destY = -cardView.getTop();
        if (animate) {
            // The four-argument constructor pivots on the view's top-left corner, so the card
            // shrinks from three times its size toward that corner.
            scaleAnim = new ScaleAnimation(3.0f, 1.0f, 3.0f, 1.0f);
            transAnim = new TranslateAnimation(0,
                0.0f, destY, 0.0f);

            // Passing true makes both animations share the set's interpolator, and the duration
            // set on the set applies to both.
            anim = new AnimationSet(true);
            anim.addAnimation(scaleAnim);
            anim.addAnimation(transAnim);

            // The duration is a string resource parsed as milliseconds; a non-numeric value throws
            // NumberFormatException.
            anim.setDuration(Integer.parseInt(
                getResources().getString(R.string.cardAnimationSpeed)));

            cardView.startAnimation(anim);
        }
    }

    public final void animateToHistory(TranslateAnimation startAnimation,
        CardModeHistory history) {
        PositionAnimation animation;

        int cardAnimationInterval = Integer.parseInt(getResources().getString(
            R.string.cardAnimationSpeed));

        // The target size is the history thumbnail size, so the moving card matches what the
        // history shows.
        Pair destSize = new Pair(history.computeCardSize().first,
            history.computeCardSize().second);
                                    
        // Negating the card's position gives its offset back to the container's origin.
        int dx = -cardView.getLeft();
        int dy = -cardView.getTop();

        // Example: left 30, top 50 and a 110 x 154 thumbnail give dx -30, dy -50, boxX 80 and boxY
        // 104.
        int boxX = (Integer)destSize.first + dx;
        int boxY = (Integer)destSize.second + dy;

        animation = new PositionAnimation(cardView, dx, dy, boxX, boxY);
        animation.setDuration(cardAnimationInterval);

        cardView.startAnimation(animation);
        // The caller's translation moves the whole container while the card animates inside it.
        super.startAnimation(startAnimation);
    }

    /**
     * Indices run through clubs, diamonds, hearts and spades, ace to king within each suit, so
     * index = suit * 13 + rank - 1; for example 32 = 2 * 13 + 6 gives the seven of hearts.
     */
    public final Drawable getCardDrawable(int i) {
        Resources res = getResources();
        switch (i) {
            case 0: return res.getDrawable(R.drawable.ace_clubs);
            case 1: return res.getDrawable(R.drawable.two_clubs);
            case 2: return res.getDrawable(R.drawable.three_clubs);
            case 3: return res.getDrawable(R.drawable.four_clubs);
            case 4: return res.getDrawable(R.drawable.five_clubs);
            case 5: return res.getDrawable(R.drawable.six_clubs);
            case 6: return res.getDrawable(R.drawable.seven_clubs);
            case 7: return res.getDrawable(R.drawable.eight_clubs);
            case 8: return res.getDrawable(R.drawable.nine_clubs);
            case 9: return res.getDrawable(R.drawable.ten_clubs);
            case 10: return res.getDrawable(R.drawable.jack_clubs);
            case 11: return res.getDrawable(R.drawable.queen_clubs);
            case 12: return res.getDrawable(R.drawable.king_clubs);
            case 13: return res.getDrawable(R.drawable.ace_diamonds);
            case 14: return res.getDrawable(R.drawable.two_diamonds);
            case 15: return res.getDrawable(R.drawable.three_diamonds);
            case 16: return res.getDrawable(R.drawable.four_diamonds);
            case 17: return res.getDrawable(R.drawable.five_diamonds);
            case 18: return res.getDrawable(R.drawable.six_diamonds);
            case 19: return res.getDrawable(R.drawable.seven_diamonds);
            case 20: return res.getDrawable(R.drawable.eight_diamonds);
            case 21: return res.getDrawable(R.drawable.nine_diamonds);
            case 22: return res.getDrawable(R.drawable.ten_diamonds);
            case 23: return res.getDrawable(R.drawable.jack_diamonds);
            case 24: return res.getDrawable(R.drawable.queen_diamonds);
            case 25: return res.getDrawable(R.drawable.king_diamonds);
            case 26: return res.getDrawable(R.drawable.ace_hearts);
            case 27: return res.getDrawable(R.drawable.two_hearts);
            case 28: return res.getDrawable(R.drawable.three_hearts);
            case 29: return res.getDrawable(R.drawable.four_hearts);
            case 30: return res.getDrawable(R.drawable.five_hearts);
            case 31: return res.getDrawable(R.drawable.six_hearts);
            case 32: return res.getDrawable(R.drawable.seven_hearts);
            case 33: return res.getDrawable(R.drawable.eight_hearts);
            case 34: return res.getDrawable(R.drawable.nine_hearts);
            case 35: return res.getDrawable(R.drawable.ten_hearts);
            case 36: return res.getDrawable(R.drawable.jack_hearts);
            case 37: return res.getDrawable(R.drawable.queen_hearts);
            case 38: return res.getDrawable(R.drawable.king_hearts);
            case 39: return res.getDrawable(R.drawable.ace_spades);
            case 40: return res.getDrawable(R.drawable.two_spades);
            case 41: return res.getDrawable(R.drawable.three_spades);
            case 42: return res.getDrawable(R.drawable.four_spades);
            case 43: return res.getDrawable(R.drawable.five_spades);
            case 44: return res.getDrawable(R.drawable.six_spades);
            case 45: return res.getDrawable(R.drawable.seven_spades);
            case 46: return res.getDrawable(R.drawable.eight_spades);
            case 47: return res.getDrawable(R.drawable.nine_spades);
            case 48: return res.getDrawable(R.drawable.ten_spades);
            case 49: return res.getDrawable(R.drawable.jack_spades);
            case 50: return res.getDrawable(R.drawable.queen_spades);
            case 51: return res.getDrawable(R.drawable.king_spades);
            // Indices 52 and 53 are the two jokers; any other index returns null, which leaves the
            // view empty.
            case 52: return res.getDrawable(R.drawable.red_joker);
            case 53: return res.getDrawable(R.drawable.black_joker);
            default: return null;
        }
    }
}
