/*
 * Drives the card screen as a user would: opening it through the activity, tapping its buttons and
 * reading its fields, views and status text after each idle. The tests check that a deck is drawn
 * from its last index down, that history fills rows of six cards, that the jokers setting is saved
 * and grows the deck to 54, and that state survives leaving the screen while reset and a stopped
 * server clear it.
 */
package org.mivavan.randomapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;

import app.prefs.AppPrefs;
import app.ui.card.CardModeFragment;
import app.ui.card.JokerSettingFragment;

import java.util.HashSet;
import java.util.Set;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import server.RandomServer;

public class CardTest extends AppTestBase {
    private CardModeFragment cards;

    /**
     * Screen index 1 is the card mode; the field is kept so the helpers below can read it.
     */
    private CardModeFragment open() {
        startActivity();
        activity.selectFragment(1);
        idle();
        return cards = activity.cardFragment;
    }

    private void tap(View button) {
        button.performClick();
        idle();
    }

    /**
     * Builds the status text for n cards left, such as 49 followed by the cards_drawn string after
     * three draws.
     */
    private String left(int n) {
        return n + " " + activity.getString(R.string.cards_drawn);
    }

    /** Every card row of the history, in order (rows and separators alternate). */
    private void assertRowsOfSix(int cardsInHistory) {
        // Stepping by two visits only rows; for 51 cards that gives eight full rows and a last row
        // of three.
        ViewGroup history = cards.modeHistory;
        int total = 0;
        for (int i = 0; i < history.getChildCount(); i += 2) {
            int n = ((ViewGroup) history.getChildAt(i)).getChildCount();
            assertTrue(n <= 6);
            // only the last row may be short
            if (i + 2 < history.getChildCount()) assertEquals(6, n);
            total += n;
        }
        assertEquals(cardsInHistory, total);
    }

    @Test
    public void drawsWholeShuffledDeckFromTheEndIntoRowsOfSix() {
        open();
        assertEquals(activity.getString(R.string.start), cards.primaryButton.getText().toString());
        Set<Integer> shown = new HashSet<>();
        // n counts down from 51 because each draw takes deck[n], the last undrawn index, and the
        // status then shows n left.
        for (int n = 51; n >= 0; n--) {
            cards.primaryButton.performClick();
            cards.primaryButton.performClick(); // ignored while loading
            idle();
            int card = cards.resultContainer.cardIndex;
            assertEquals(card, cards.deck[n]);
            assertTrue(card >= 0 && card <= 51);
            assertTrue(shown.add(card));
            assertTrue(cards.resultContainer.cardView.getDrawable() != null);
            // The shown card is tilted by a multiple of 5 degrees, at most 10 either way.
            assertTrue(Math.abs(cards.resultContainer.cardView.getRotation()) % 5 == 0
                    && Math.abs(cards.resultContainer.cardView.getRotation()) <= 10);
            assertEquals(left(n), cards.statusText.getText().toString());
            // The card just drawn is the result, not history, so after k draws history holds k-1
            // cards, which is 51 - n.
            assertEquals(51 - n, cards.modeHistory.addedIndices.size());
        }
        assertEquals(52, shown.size());
        // All 52 are drawn and the last is still shown, so history holds 51.
        assertRowsOfSix(51);
        assertEquals(activity.getString(R.string.start), cards.primaryButton.getText().toString());
        // the next tap fetches a new deck
        tap(cards.primaryButton);
        assertEquals(left(51), cards.statusText.getText().toString());
        // The 52nd card enters history when the new deck's first draw replaces it.
        assertEquals(52, cards.modeHistory.addedIndices.size());
    }

    @Test
    public void jokersSettingIsSavedAndGivesA54CardDeck() {
        open();
        tap(cards.refreshButton);
        // The refresh button opened the joker setting as the bottom fragment; its tertiary button
        // saves the choice and returns to the mode view.
        JokerSettingFragment setting = (JokerSettingFragment) activity.bottomFragment;
        assertFalse(setting.jokersCheckBox.isChecked());
        setting.jokersCheckBox.setChecked(true);
        tap(setting.tertiaryButton);
        assertTrue(AppPrefs.prefs(activity).getBoolean("jokersInDeck", false));
        assertEquals(cards.modeView, ((ViewGroup) activity.findViewById(R.id.mode_container)).getChildAt(0));

        tap(cards.primaryButton);
        // 53 left means the deck grew to 54 with one drawn; the jokers take indices 52 and 53,
        // right after the standard 0 to 51.
        assertEquals(left(53), cards.statusText.getText().toString());
        Set<Integer> deck = new HashSet<>();
        for (int card : cards.deck) deck.add(card);
        assertEquals(54, cards.deck.length);
        assertEquals(54, deck.size());
        assertTrue(deck.contains(52) && deck.contains(53) && !deck.contains(54));

        tap(cards.refreshButton);
        assertTrue(((JokerSettingFragment) activity.bottomFragment).jokersCheckBox.isChecked());
    }

    @Test
    public void keepsStateAcrossScreensResetsAndReportsAFailedRequest() throws Exception {
        open();
        tap(cards.primaryButton);
        tap(cards.primaryButton);
        tap(cards.primaryButton);
        int card = cards.resultContainer.cardIndex;
        // Switching to screen 3 and back must keep the shown card, the two history cards and 49
        // left.
        activity.selectFragment(3);
        idle();
        activity.selectFragment(1);
        idle();
        assertEquals(card, cards.resultContainer.cardIndex);
        assertFalse(cards.resultContainer.isEmptyLayout());
        assertEquals(2, cards.modeHistory.addedIndices.size());
        assertRowsOfSix(2);
        assertEquals(left(49), cards.statusText.getText().toString());

        // The secondary button resets history, result and status to the start and shows the first
        // message again.
        tap(cards.secondaryButton);
        assertEquals(0, cards.modeHistory.addedIndices.size());
        assertRowsOfSix(0);
        assertTrue(cards.resultContainer.isEmptyLayout());
        assertEquals(activity.getString(R.string.deck52), cards.statusText.getText().toString());
        assertEquals(activity.getString(R.string.start), cards.primaryButton.getText().toString());
        assertEquals(View.VISIBLE, cards.messageView.getVisibility());
        assertTrue(cards.messageView.getText().toString().contains(activity.getString(R.string.card_message_1)));

        // With the server stopped the draw fails: a toast appears, loading is cleared so later
        // taps still work, and the result stays empty; after restart one tap draws a new deck.
        RandomServer.stop();
        tap(cards.primaryButton);
        assertEquals(activity.getString(2131624038), ShadowToast.getTextOfLatestToast());
        assertFalse(cards.loading);
        assertTrue(cards.resultContainer.isEmptyLayout());
        RandomServer.start(RandomServer.DEFAULT_PORT);
        tap(cards.primaryButton);
        assertEquals(left(51), cards.statusText.getText().toString());
    }
}
