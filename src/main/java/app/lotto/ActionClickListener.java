/*
 * Starts the result task of the mode screen this listener is attached to. The mode number decides
 * which fragment type target is cast to and which task runs. Every branch first sets
 * showingDefault from network connectivity, then starts a task only if the fragment shows its
 * default view and is not already busy. The integer mode also checks and normalizes its min and
 * max inputs before it passes them to the task.
 */
package app.lotto;

import android.util.Pair;
import android.view.View;
import android.widget.Toast;

import java.lang.ref.WeakReference;

import app.async.AnimatedTask;
import app.ui.card.CardModeFragment;
import app.coins.loader.CoinFragment;
import dice.DiceModeFragment;
import integer.IntegerFragment;
import org.mivavan.randomapp.R;
import app.randomizer.screens.LoadItemsTask;
import app.randomizer.screens.RandomResultFragment;
import app.ui2.ModeFragment;

public final class ActionClickListener implements View.OnClickListener {


    /**
     * 0 lotto, 1 card, 2 coin, 3 dice, 4 integer, any other value a RandomResultFragment; the
     * fragment passed in must match, or the cast in onClick throws ClassCastException.
     */
    public final int mode;
    public final ModeFragment target;
    /**
     * Both fields hold the same fragment: owner is used for the connectivity flag and target for
     * the mode-specific cast.
     */
    public final ModeFragment owner;

    public ActionClickListener(ModeFragment q, int listener) {
        mode = listener;
        target = q;
        owner = q;
    }

    /**
     * showingDefault ends up equal to the connectivity result, so being offline blocks every
     * branch of onClick that checks it.
     */
    public final void updateConnectionState(View view) {
        boolean connected = owner.activity.isNetworkConnected();
        if (!connected) {
            owner.showingDefault = false;
            // messageView may be null, and then only the flag changes.
            if (owner.messageView != null) {
                owner.messageView.setLines(3);
                owner.messageView.setText(owner.getString(R.string.internet_connect_required));
            }
        } else {
            owner.showingDefault = true;
        }
    }

    @Override
    public void onClick(View view) {
        switch (mode) {
            case 0:
                // Runs before the check below so that the check sees the current connectivity.
                updateConnectionState(view);
                LottoResultFragment lotto =
                        (LottoResultFragment) target;
                if (lotto.showingDefault && !lotto.loading && !lotto.waitingForTask) {
                    new RandomTask(new WeakReference<>(lotto), 4).execute(new Void[0]);
                }
                break;
            case 1:
                updateConnectionState(view);
                CardModeFragment cm =
                        (CardModeFragment) target;
                if (cm.showingDefault && !cm.loading && !cm.waitingForTask) {
                    new AnimatedTask(cm, 1).execute(new Void[0]);
                }
                break;
            case 2:
                updateConnectionState(view);
                CoinFragment fm = (CoinFragment) target;
                WeakReference<CoinFragment> ref = new WeakReference<>(fm);

                // Unlike the lotto and card branches, this one does not check waitingForTask.
                if (fm.showingDefault && !fm.loading) {
                    new RandomTask(fm.activity, ref, 2).execute(new Void[0]);
                }

                break;
            case 3:
                DiceModeFragment dm = (DiceModeFragment) target;

                updateConnectionState(view);
                // AnimationStateListener mode 5 sets hasAnimated when the animation starts and
                // clears it when it ends, on the DiceResultContainer it was given.
                if (dm.showingDefault && !dm.loading && !dm.animating && !dm.resultContainer.hasAnimated) {
                    new AnimatedTask(dm, 2).execute(new Void[0]);
                }
                break;
            case 4:
                IntegerFragment gmc = (IntegerFragment) target;

                updateConnectionState(view);
                if (gmc.showingDefault && !gmc.loading && !gmc.animating) {

                    String minValue = gmc.minInput.getText().toString();
                    String maxValue = gmc.maxInput.getText().toString();

                    Pair<String, String> values = null;
                    try {
                        // Read as decimal, as the task below reads them once the leading zeros are
                        // stripped. parseInt throws on an empty string, so both inputs are
                        // non-empty below and charAt(0) is in range.
                        final int min = Integer.parseInt(minValue);
                        // Example: "-007" and "0050" parse to -7 and 50; the signs are split off
                        // and the zeros stripped to "7" and "50", so the fields then show "-7" and
                        // "50". The loops keep one digit, so "000" stays "0".
                        final int max = Integer.parseInt(maxValue);

                        // normalize numbers
                        boolean negA = minValue.charAt(0) == '-';
                        boolean negB = maxValue.charAt(0) == '-';

                        String aVal = negA ? minValue.substring(1) : minValue;
                        String bVal = negB ? maxValue.substring(1) : maxValue;

                        while (aVal.length() > 1 && aVal.startsWith("0")) {
                            aVal = aVal.substring(1);
                        }
                        while (bVal.length() > 1 && bVal.startsWith("0")) {
                            bVal = bVal.substring(1);
                        }

                        minValue = negA ? "-" + aVal : aVal;
                        maxValue = negB ? "-" + bVal : bVal;

                        // Stripping "-000" leaves "-0", which is shown as "0" instead.
                        if ("-0".equals(minValue)) {
                            minValue = "0";
                        }
                        if ("-0".equals(maxValue)) {
                            maxValue = "0";
                        }

                        // Equal bounds are rejected too: min 5 and max 5 give the difference toast
                        // and start no task.
                        values = min >= max ? null : new Pair<>(minValue, maxValue);
                        if (values == null) {
                            Toast.makeText(gmc.activity, R.string.p_max_min_diff, Toast.LENGTH_LONG).show();
                        }
                    } catch (NumberFormatException nfe) {
                        // Also reached for text outside the int range, such as "3000000000".
                        Toast.makeText(gmc.activity, R.string.invalid_min_max,
                            Toast.LENGTH_LONG).show();
                    }

                    // values stays null after either toast, so bad input starts no task.
                    if (values != null) {
                        // Update display with the normalized values
                        gmc.minInput.setText(values.first);
                        gmc.maxInput.setText(values.second);

                        // The task receives 1, then the normalized min and max read again from the
                        // text shown.
                        new
                            RandomTask(
                                gmc.activity, new
                                WeakReference<>(gmc), 3)
                            .execute(new Integer[]{1, Integer.parseInt(values.first), Integer.parseInt(values.second)});
                    }
                }
                break;
            default:
                updateConnectionState(view);
                RandomResultFragment tm = (RandomResultFragment) target;
                if (tm.showingDefault && !tm.loading) {
                    // Like the coin branch, this one does not check waitingForTask.
                    new LoadItemsTask(tm).execute(new Void[0]);
                }
                break;

        }

    }

}
