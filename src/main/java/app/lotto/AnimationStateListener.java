/*
 * Drives each mode screen's state around its result animation. onAnimationStart marks the target
 * busy and, for lotto, card and dice, prepares a history row. onAnimationEnd copies the shown
 * result into the history, clears the result area and resets the busy flag. Mode 1 instead swaps
 * the activity's fragment, and mode 5 only toggles hasAnimated. End writes into the row that start
 * created, so for one animation start must come first.
 */
package app.lotto;

import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.ui.card.CardModeFragment;
import app.coins.loader.CoinFragment;
import dice.DiceModeFragment;
import integer.IntegerFragment;
import org.mivavan.randomapp.activity.RandomActivity;
import org.mivavan.randomapp.mode.dice.DiceHistoryView;
import org.mivavan.randomapp.mode.dice.DiceResultContainer;
import org.mivavan.randomapp.mode.lotto.LottoHistoryView;
import app.ui2.ColumnLayout;
import app.ui2.ScrollRowLayout;

/**
 * <code>AnimationListener</code> manages the animation start and stop messages.
 */
public final class AnimationStateListener implements Animation.AnimationListener {

    /**
     * 0 lotto, 1 RandomActivity, 2 card, 3 coin, 4 dice, 5 DiceResultContainer, any other value
     * IntegerFragment; these numbers differ from ActionClickListener's, where card is 1 and coin
     * is 2.
     */
    public final int mode;
    /**
     * Typed Object because modes 1 and 5 target an activity and a container rather than a
     * fragment.
     */
    public final Object target;

    public AnimationStateListener(int mode, Object ok) {
        this.mode = mode;
        this.target = ok;
    }

    /**
     * Animation ended; store the result and re-enable buttons.
     *
     * @see android.view.animation.Animation.AnimationListener#onAnimationEnd(android.view.animation.Animation)
     */

    @Override
    public void onAnimationEnd(Animation anim) {
        switch (mode) {
            case 0:
                LottoResultFragment lotto = (LottoResultFragment) target;
                LottoHistoryView history = lotto.historyView;
                ColumnLayout columns = lotto.resultContainer;
                // Read the shown numbers of all three groups; null if one can't be parsed
                int[] numbers;
                try {
                    int firstCount = columns.firstColumn.getChildCount();
                    int secondCount = columns.secondColumn.getChildCount();
                    int thirdCount = columns.thirdColumn.getChildCount();
                    // The columns are laid end to end: with 5, 5 and 2 children the array has 12
                    // slots, and the third column fills indexes 10 and 11.
                    int offset = firstCount + secondCount;
                    numbers = new int[offset + thirdCount];
                    for (int n = 0; n < firstCount; n++) {
                        numbers[n] = Integer.parseInt(((TextView) columns.firstColumn.getChildAt(n)).getText().toString());
                    }
                    for (int n = 0; n < secondCount; n++) {
                        numbers[firstCount + n] = Integer.parseInt(((TextView) columns.secondColumn.getChildAt(n)).getText().toString());
                    }
                    for (int n = 0; n < thirdCount; n++) {
                        numbers[offset + n] = Integer.parseInt(((TextView) columns.thirdColumn.getChildAt(n)).getText().toString());
                    }
                } catch (Exception e) {
                    // A child that is not a TextView, or text that is not an int, lands here, and
                    // the row is added with null.
                    numbers = null;
                }
                // Runs before clearColumns, because the loops above read the columns that it
                // empties.
                history.addRow(numbers, lotto.resultContainer.offset);
                lotto.resultContainer.clearColumns();

                // Clearing this last lets the lotto start button and the clear button act again.
                lotto.waitingForTask = false;
                break;
            case 1:
                RandomActivity sa = (RandomActivity) target;
                // The activity's animating flag picks the bottom fragment when set and the top one
                // when clear.
                if (sa.animating) {
                    sa.replaceFragment(sa.bottomFragment);
                } else {
                    sa.replaceFragment(sa.topFragment);
                }
                break;
            case 2:
                CardModeFragment sc = (CardModeFragment) target;

                // publish result to history
                sc.modeHistory.addCard(sc.resultContainer.cardIndex, sc.resultContainer);

                // Cleared only after addCard has read cardIndex and the container.
                sc.resultContainer.clearColumns();

                sc.waitingForTask = false;
                break;
            case 3:
                CoinFragment sfc = (CoinFragment) target;
                // Unlike the other modes, the busy flag is cleared here before the history is
                // updated.
                sfc.waitingForTask = false;

                sfc.historyView.addCoin(sfc.resultContainer.coin, sfc.resultContainer.side);
                sfc.resultContainer.clearColumns();
                break;
            case 4:
                DiceModeFragment dm = (DiceModeFragment) target;
                dm.historyView.addRoll(dm.resultContainer.columnWidths);
                dm.resultContainer.clearColumns();
                // Clearing animating lets ActionClickListener start the next dice roll.
                dm.animating = false;
                break;
            case 5:
                ((DiceResultContainer) target).hasAnimated = false;
                break;
            default:
                IntegerFragment le = (IntegerFragment) target;
                // getValue() must hold decimal int text; otherwise parseInt throws from this
                // callback before the history and the flag are updated.
                le.historyView.addValue(Integer.parseInt(le.resultContainer.getValue()), le.hitColor);

                le.updateHistory();
                le.resultContainer.clearColumns();

                le.animating = false;
                break;
        }
    }

    /**
     * Animation Repeated.
     *
     * @see android.view.animation.Animation.AnimationListener#onAnimationRepeat(android.view.animation.Animation)
     */

    @Override
    public void onAnimationRepeat(Animation a) {
       // Just ignore
    }

    /**
     * Animation started, disable input.
     *
     * @see android.view.animation.Animation.AnimationListener#onAnimationStart(android.view.animation.Animation)
     */

    @Override
    public void onAnimationStart(Animation arg0) {
        switch (mode) {
            case 0:
                LottoResultFragment lotto = (LottoResultFragment) target;

                // While this is set, ActionClickListener mode 0 and the lotto clear button do
                // nothing.
                lotto.waitingForTask = true;

                final ScrollRowLayout history = lotto.historyView;
                final LinearLayout currentRow = history.createRow();
                // Left padding of 8 pixels, since setPadding takes pixel values.
                currentRow.setPadding(8, 0, 0, 0);
                history.addRow(currentRow);

                break;
            case 1:
                break;
            case 2:
                CardModeFragment sc = (CardModeFragment) target;
                // disable the input
                sc.waitingForTask = true;
                ViewGroup cardRow = sc.modeHistory.currentRow;
                // A new row starts when there is none or the current one already has six cards, so
                // the seventh card begins the second row.
                if (cardRow == null || cardRow.getChildCount() == 6) {
                    sc.modeHistory.addRow(sc.modeHistory.createRow());
                }
                break;
            case 3:
                ((CoinFragment) target).waitingForTask = true;
                break;
            case 4:
                DiceModeFragment dm = (DiceModeFragment) target;

                dm.animating = true;

                DiceHistoryView view = dm.historyView;
                ColumnLayout container = dm.resultContainer;
                // A new row starts, and separatorCount resets to 0, when there is no current row or
                // fitsRoll returns true for the pending roll.
                if (view.currentRow == null || view.fitsRoll(container.columnWidths)) {
                    view.addRow(view.createRow());
                    view.separatorCount = 0;
                }
                break;
            // ActionClickListener checks this flag on the dice fragment's result container before
            // it starts a roll.
            case 5:
                ((DiceResultContainer) target).hasAnimated = true;
                break;
            // Blocks ActionClickListener mode 4 until onAnimationEnd clears the flag.
            default:
                ((IntegerFragment) target).animating = true;
        }
    }

}
