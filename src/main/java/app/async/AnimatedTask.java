/*
 * Runs one of three jobs on an AsyncTask, chosen by mode: 0 installs the security provider for the
 * application, 1 draws a card for the card fragment, and any other value rolls dice for the dice
 * fragment. For the card and dice jobs, onPreExecute runs on the main thread, starts sliding the
 * shown result into the history and sets a busy flag. doInBackground then fetches numbers and
 * polls that flag until it is cleared, and onPostExecute shows the new card or roll. The target
 * field must hold the type that the mode expects, or the casts throw ClassCastException.
 */
package app.async;

import org.mivavan.randomapp.R;

import app.lotto.AnimationStateListener;

import app.prefs.AppPrefs;
import app.ui2.ModeFragment;
import app.ui.card.CardModeFragment;
import dice.DiceModeFragment;

import com.google.android.gms.common.GoogleApiAvailabilityLight;
import com.google.android.gms.common.GooglePlayServicesNotAvailableException;
import com.google.android.gms.common.GooglePlayServicesRepairableException;

import com.google.android.gms.security.ProviderInstaller;

import android.app.Activity;
import android.content.ComponentCallbacks;
import android.graphics.Rect;
import android.os.AsyncTask;
import android.util.Log;
import android.util.Pair;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Toast;

import java.util.List;
import java.util.Random;

import org.mivavan.randomapp.RandomApplication;
import org.mivavan.randomapp.activity.RandomActivity;
import org.mivavan.randomapp.mode.card.CardModeHistory;
import org.mivavan.randomapp.mode.dice.DiceHistoryView;
import org.mivavan.randomapp.mode.dice.DiceResultContainer;

/**
 * Raw AsyncTask, so the result type depends on mode: an Integer status code for 0, null or an
 * Exception for 1, and a List<Integer> of rolls for dice.
 */
public final class AnimatedTask extends AsyncTask {
    /**
     * In doInBackground and onPostExecute, 0 means provider install, 1 means cards and any other
     * value means dice; onPreExecute prepares dice only for 2, so dice tasks need mode 2 to get
     * the slide and the progress bar.
     */
    public final int mode;
    /**
     * Typed as ComponentCallbacks so it can hold either the application or a fragment; each branch
     * casts it to the type its mode needs.
     */
    public final ComponentCallbacks target;

    /**
     * Builds the provider-install task for the application, with mode fixed at 0.
     */
    public AnimatedTask(RandomApplication application, ProviderInstaller.ProviderInstallListener callback) {
        this.mode = 0;
        this.target = application;
    }

    @Override
    public final Object doInBackground(Object[] voidArr) {
        switch (mode) {
            case 0:
                try {
                    // A synchronous call, so it runs here off the main thread; if it returns
                    // normally the task yields 0.
                    ProviderInstaller.installIfNeeded((RandomApplication) target);
                } catch (GooglePlayServicesRepairableException e) {
                    // The status code becomes the result, which onPostExecute logs; 0 is kept for
                    // success.
                    return e.getConnectionStatusCode();
                } catch (GooglePlayServicesNotAvailableException e) {
                    return e.errorCode;
                }
                return 0;

            case 1:
                Void[] voidArrForCard = (Void[]) voidArr;
                CardModeFragment cardFragment = (CardModeFragment) target;

                try {
                    int[] drawn;
                    // pickCount 0 means no deck is loaded or the last one is used up, so a new one
                    // is requested. pickCount is set to the deck size before the request, so a
                    // failing request leaves it nonzero until the catch resets it.
                    if (cardFragment.pickCount == 0) {
                        if (cardFragment.jokersInDeck) {
                            cardFragment.pickCount = 54;
                            // Requests 54 values in 0..53 from the view state (52 values in 0..51
                            // without jokers) and converts the list to an int array.
                            drawn = AppPrefs.toIntArray(
                                    cardFragment.activity.getViewState().generateIntegers(54, 0, 53, false));
                        } else {
                            cardFragment.pickCount = 52;
                            drawn = AppPrefs.toIntArray(
                                    cardFragment.activity.getViewState().generateIntegers(52, 0, 51, false));
                        }
                    } else {
                        // Cards remain, so the existing deck is kept and the next card comes from
                        // it.
                        drawn = null;
                    }
                    if (drawn != null) {
                        cardFragment.deck = drawn;
                    }

                    // Polls every 100 ms until waitingForTask is cleared, so the new result
                    // waits for the previous card's slide to finish. If it is never cleared, this
                    // never returns.
                    while (cardFragment.waitingForTask) {
                        try {
                            Thread.sleep(100);
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                    }
                } catch (Exception e) {
                    // A toast needs the main thread, so onPostExecute shows it; the deck counts as
                    // used up, so the next tap asks again.
                    cardFragment.pickCount = 0;
                    // Returning the exception instead of throwing it lets onPostExecute handle it
                    // on the main thread.
                    return e;
                }
                // A null result marks success for onPostExecute.
                return null;

            default:
                Void[] voidArrForDice = (Void[]) voidArr;
                DiceModeFragment diceFragment = (DiceModeFragment) target;

                // Requests diceCount values in 1..6 before waiting, so the request overlaps the
                // slide animation. The rolls are returned once the animating flag is cleared.
                List<Integer> rolls = diceFragment.activity.getViewState().generateIntegers(diceFragment.diceCount, 1, 6, true);

                while (diceFragment.animating) {
                    try {
                        Thread.sleep(100);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
                return rolls;
        }
    }

    @Override // android.os.AsyncTask
    public final void onPostExecute(Object obj) {
        ComponentCallbacks componentCallbacks = target;
        switch (mode) {
            case 0:
                // Mode 0 always yields an Integer, so this unboxing cannot see null.
                Integer num = (Integer) obj;
                if (num.intValue() != 0) {
                    GoogleApiAvailabilityLight availability = GoogleApiAvailabilityLight.getInstance();
                    availability.getErrorResolutionIntent((RandomApplication) componentCallbacks, num, "pi");
                    Log.i("ContentValues", "Provider install failed (" + num + ") : SSL Problems may occurs");
                }
                return;
            case 1:
                // The deck request failed in doInBackground.
                if (obj instanceof Exception) {
                    ((CardModeFragment) componentCallbacks).setProgressVisible(false);
                    ((CardModeFragment) componentCallbacks).primaryButton.setText(R.string.start);
                    Toast.makeText(((CardModeFragment) componentCallbacks).activity, R.string.random_service_error, Toast.LENGTH_LONG).show();
                    return;
                }
                // On success the result is null, so this cast to Void passes.
                Void result = (Void) obj;
                CardModeFragment cardFragment = (CardModeFragment) componentCallbacks;

                cardFragment.loading = false;
                cardFragment.progressBar.setVisibility(View.INVISIBLE);
                // Cards are taken from the end: with pickCount 54 this shows deck[53]. The
                // random value is in 0..4.
                cardFragment.resultContainer.showCard(cardFragment.deck[cardFragment.pickCount - 1], new Random().nextInt(5), true);
                // Counts down after showing: 54 becomes 53, and the status text shows the new
                // count.
                cardFragment.pickCount--;
                cardFragment.statusText.setText(cardFragment.pickCount + " " + cardFragment.getString(R.string.cards_drawn));
                // Deck used up: the button reads start again, and because pickCount is 0 the next
                // task fetches a fresh deck.
                if (cardFragment.pickCount == 0) {
                    cardFragment.primaryButton.setText(R.string.start);
                }
                super.onPostExecute(result);
                return;
            default:
                List<Integer> rolls = (List<Integer>) obj;
                DiceModeFragment diceFragment = (DiceModeFragment) componentCallbacks;

                // GONE here matches the VISIBLE set in onPreExecute for dice.
                diceFragment.progressBar.setVisibility(View.GONE);
                diceFragment.loading = false;
                try {

                    // Any exception thrown while showing the roll or the date ends in the error
                    // toast instead of crashing.
                    diceFragment.resultContainer.showDice(AppPrefs.toIntArray(rolls), true);
                    diceFragment.showDateAndTime();
                    super.onPostExecute(rolls);

                } catch (Exception e) {
                    Toast.makeText(diceFragment.activity, R.string.random_service_error, Toast.LENGTH_LONG).show();
                }
        }
    }

    @Override // android.os.AsyncTask
    public void onPreExecute() {
        switch (mode) {
            case 1:
                CardModeFragment cardFragment = (CardModeFragment) target;
                // loading stays true until onPostExecute clears it.
                cardFragment.loading = true;
                cardFragment.messageView.setVisibility(View.INVISIBLE);
                // The button label changes before the result arrives; onPostExecute sets it back
                // to start when the deck is used up.
                cardFragment.primaryButton.setText(R.string.next_card);

                // The current card slides into the history only when a card is shown.
                // waitingForTask makes doInBackground wait for it.
                if (!cardFragment.resultContainer.isEmptyLayout()) {
                    cardFragment.waitingForTask = true;
                    View dest = (View) cardFragment.resultContainer;
                    CardModeHistory history = cardFragment.modeHistory;
                    // Called only for its side effect: a null reference throws
                    // NullPointerException here.
                    dest.getClass();
                    // computeCardSize gives a pair of card width (first) and card height (second).
                    int cardHeight = (Integer) history.computeCardSize().second;
                    int marginTop = history.marginTop;

                    // Full slot height: for a card 150 high with margins 8 and 8, rowHeight is
                    // 166.
                    history.rowHeight = cardHeight + marginTop + history.marginBottom;
                    // Target coordinates are offset down by the banner height plus the top margin
                    // so they match the frame of the result container.
                    float offsetY = history.activity.mainLayoutHelper.getBannerHeight();
                    int marginLeft = history.marginLeft;
                    float x = marginLeft;
                    float topMargin = marginTop;
                    float y = offsetY + topMargin;
                    Rect realCard;
                    ViewGroup viewGroup = history.currentRow;

                    // No history row exists yet, so the card goes to the first slot at
                    // (marginLeft, banner height + marginTop).
                    if (viewGroup == null) {
                        realCard = new Rect((int) x, (int) y, (int) (x + ((Integer) history.computeCardSize().first).intValue()), (int) (y + ((Integer) history.computeCardSize().second).intValue()));
                    } else {
                        // Slot of the next card in the history row
                        int cardCount = viewGroup.getChildCount();
                        // Each earlier card takes width plus both margins: with width 100, margins
                        // 8 and 8, and 2 cards, x is 2*100 + 2*16 = 232.
                        int spacing = history.marginRight * cardCount + marginLeft * cardCount;
                        float revisedRight = ((Integer) history.computeCardSize().first).intValue() * cardCount + spacing;
                        // With 0 cards, or a full row of 6, x stays at marginLeft because the card
                        // starts a row.
                        if (cardCount != 0 && cardCount != 6) {
                            x = revisedRight;
                        }
                        float containerTop = history.currentRow.getTop();
                        // A full row of 6 puts the card one card height lower; otherwise it sits
                        // at the current row's top.
                        float top = y + (cardCount == 6 ? ((Integer) history.computeCardSize().second).intValue() : containerTop);

                        boolean alignToBottom;
                        // The card is pinned to the bottom row when the history fits its parent,
                        // or when the scroll view has no room for another row and the current row
                        // is full.
                        if (history.fitsInParent()) {
                            alignToBottom = true;
                        } else {
                            View parent = (ScrollView) history.getParent();
                            alignToBottom = parent != null && parent.getHeight() <= history.getHeight() + history.rowHeight
                                    && cardCount == 6;
                        }
                        if (alignToBottom) {
                            // The scroll parent is looked up once and kept on the history for
                            // later calls.
                            if (history.scrollParent == null) {
                                history.scrollParent = (ScrollView) history.getParent();
                            }
                            // Bottom slot: with banner 50, scroll height 800, rowHeight 166 and
                            // marginTop 8, top is 50 + 800 - 166 + 8 = 692.
                            top = offsetY + history.scrollParent.getHeight() - history.rowHeight + topMargin;
                        }
                        realCard = new Rect((int) x, (int) top, (int) (x + ((Integer) history.computeCardSize().first).intValue()), (int) (top + ((Integer) history.computeCardSize().second).intValue()));
                    }

                    // The deltas move the container from its own position to the target slot: toX
                    // is realCard.left minus the container's left, and toY is realCard.top minus
                    // its top.
                    TranslateAnimation translateAnim = new TranslateAnimation(0.0f, -((float) (cardFragment.resultContainer.getLeft() - realCard.left)), 0.0f, -((float) (dest.getTop() - realCard.top)));

                    // The duration is a string resource parsed as an int; a non-numeric value
                    // throws NumberFormatException.
                    translateAnim.setDuration(Integer.parseInt(cardFragment.getString(R.string.history_anim_duration)));
                    translateAnim.setAnimationListener(new AnimationStateListener(2, cardFragment));
                    cardFragment.resultContainer.animateToHistory(translateAnim, history);
                }

                // The progress bar is shown only when a new deck is fetched; otherwise
                // doInBackground only waits for the slide.
                if (cardFragment.pickCount == 0) {
                    cardFragment.progressBar.setVisibility(View.VISIBLE);
                    cardFragment.showDateAndTime();
                }
                super.onPreExecute();
                return;
            case 2:
                DiceModeFragment diceFragment = (DiceModeFragment) target;
                diceFragment.loading = true;
                diceFragment.messageView.setVisibility(View.GONE);
                if (!diceFragment.resultContainer.isEmptyLayout()) {
                    // Set here as the card path sets waitingForTask, so doInBackground waits for
                    // the shown roll to reach the history before the new one is shown.
                    diceFragment.animating = true;
                    DiceResultContainer resultContainer = diceFragment.resultContainer;
                    DiceHistoryView historyView = diceFragment.historyView;
                    // Both calls work only as null checks that throw NullPointerException.
                    resultContainer.getClass();
                    historyView.getClass();

                    Activity activity = historyView.activity2;
                    float offsetY = ((RandomActivity) activity).mainLayoutHelper.getBannerHeight();
                    // Width still free in the last history row; compared below against the
                    // measured width of the roll.
                    int remainingWidth = historyView.remainingWidth(historyView.currentRow);
                    // Only the number of entries matters here: the loop below adds one placeholder
                    // image per entry and ignores the values.
                    int[] diceRolls = resultContainer.columnWidths;

                    ViewGroup tempContainer = new LinearLayout(activity);

                    for (int roll : diceRolls) {
                        ImageView diceImage = new ImageView(activity);
                        diceImage.setImageDrawable(historyView.getResources().getDrawable(R.drawable.sm_d1));
                        tempContainer.addView(diceImage);
                    }
                    // The placeholder row is measured to learn the roll's width (first) and height
                    // (second) in the history.
                    Pair<Integer, Integer> size2 = historyView.measureRoll(tempContainer);
                    int diceWidth = ((Integer) size2.first).intValue();
                    int diceHeight = ((Integer) size2.second).intValue();


                    float left, top;
                    left = historyView.paddingLeft;
                    top = historyView.paddingTop + offsetY;

                    Rect translateTo;

                    // No history row yet, so the roll goes to the padded origin.
                    if (historyView.currentRow == null) {
                        translateTo = new Rect((int) (left), (int) (top), (int) (left + ((Integer) size2.first).intValue()), (int) (top + ((Integer) size2.second).intValue()));

                    } else {
                        // Either append the roll to the last row or start a new row below it
                        int rowCount = historyView.currentRow.getChildCount();
                        float top2 = historyView.currentRow.getTop();

                        // An empty row puts the roll at that row's start.
                        if (rowCount == 0) {
                            top += top2;
                        } else {

                            // Strictly greater: with 120 px remaining and a roll 120 px wide, the
                            // roll starts a new row one rowHeight lower at the left padding.
                            if (remainingWidth > diceWidth) {
                                left += (float) ((ImageView) historyView.currentRow.getChildAt(rowCount - 1)).getRight();
                                top += top2;

                            } else if (remainingWidth <= diceWidth) {
                                top += top2 + historyView.rowHeight;
                            }
                        }

                        // When the history scrolls, the roll is pinned to the last visible row, as
                        // the card path does with its bottom slot.
                        if (historyView.needsScroll) {
                            top = offsetY + historyView.scrollParent.getHeight() - historyView.rowHeight + historyView.paddingTop;
                        }
                        translateTo = new Rect((int) (left), (int) (top), (int) (left + diceWidth), (int) (top + diceHeight));
                    }

                    // Same delta rule as the card slide: the target's left and top minus the
                    // container's own.
                    TranslateAnimation translateAnim2 = new TranslateAnimation(0.0f, -((float) (resultContainer.getLeft() - translateTo.left)), 0.0f, -((float) (resultContainer.getTop() - translateTo.top)));
                    translateAnim2.setDuration(Integer.parseInt(diceFragment.getContext().getString(R.string.history_anim_duration)));
                    translateAnim2.setAnimationListener(new AnimationStateListener(4, diceFragment));
                    diceFragment.resultContainer.animateToHistory(translateAnim2, diceFragment.historyView);

                }
                // Shown for every dice task, whether or not a slide ran; onPostExecute hides it.
                diceFragment.progressBar.setVisibility(View.VISIBLE);
                super.onPreExecute();
                return;
            // Mode 0 and other unhandled modes need no main-thread preparation.
            default:
                super.onPreExecute();
                return;
        }
    }

    /**
     * Builds a fragment task; mode 1 needs a CardModeFragment and mode 2 a DiceModeFragment, or
     * the casts fail.
     */
    public AnimatedTask(ModeFragment target, int mode) {
        this.mode = mode;
        this.target = target;
    }
}
