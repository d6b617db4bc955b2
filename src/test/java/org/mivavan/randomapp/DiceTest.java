/*
 * Tests the dice screen (screen 3): the dice count from the spinner, how rolled dice are split
 * over three rows, the handover of the shown roll into history, history row packing, and keeping
 * state, resetting and a failed request. The roll helper checks every die value and image on each
 * call, so each test only checks counts.
 */
package org.mivavan.randomapp;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.os.AsyncTask;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import dice.DiceModeFragment;

import java.util.concurrent.ThreadPoolExecutor;

import org.junit.Test;
import org.mivavan.randomapp.mode.dice.DiceResultContainer;
import org.robolectric.shadows.ShadowToast;

import server.RandomServer;

public class DiceTest extends AppTestBase {
    private DiceModeFragment dice;

    private void open() {
        startActivity();
        activity.selectFragment(3);
        idle();
        dice = activity.diceFragment;
    }

    /** Chooses how many dice and rolls; returns the dice shown per row (top, middle, bottom). */
    private int[] roll(int count) {
        // Spinner position is the count minus one, so position 0 means one die.
        dice.diceSpinner.setSelection(count - 1);
        idle();
        dice.primaryButton.performClick();
        dice.primaryButton.performClick(); // ignored while loading
        idle();
        DiceResultContainer result = dice.resultContainer;
        // columnWidths holds one value per die, each a face from 1 to 6.
        assertEquals(count, result.columnWidths.length);
        for (int value : result.columnWidths) assertTrue(value >= 1 && value <= 6);
        ViewGroup[] rows = {result.firstColumn, result.secondColumn, result.thirdColumn};
        for (ViewGroup row : rows)
            for (int i = 0; i < row.getChildCount(); i++)
                // each die is drawn, inside the result area
                assertTrue(((ImageView) row.getChildAt(i)).getDrawable() != null && row.getHeight() > 0 && row.getTop() >= 0);
        return new int[] {rows[0].getChildCount(), rows[1].getChildCount(), rows[2].getChildCount()};
    }

    private ViewGroup historyRow(int i) {
        // History rows sit at even child indices, with separators between them.
        return (ViewGroup) dice.historyView.getChildAt(2 * i);
    }

    @Test
    public void rollsFiveDiceAsThreeAndTwoAndMovesEarlierRollToHistory() throws Exception {
        open();
        // Five dice go three on the top row and two on the bottom, with the middle row empty.
        assertArrayEquals(new int[] {3, 0, 2}, roll(5));
        int[] first = dice.resultContainer.columnWidths;
        assertEquals(View.VISIBLE, dice.modeView.findViewById(R.id.date).getVisibility());
        assertEquals(View.VISIBLE, dice.modeView.findViewById(R.id.time).getVisibility());
        assertTrue(dice.historyView.history.isEmpty());

        // The answer arrives before any animation frame runs; it must still wait for the shown
        // roll to reach the history.
        dice.primaryButton.performClick();
        // Waits for the background request to finish before idle runs the main looper, so the
        // answer is posted before any animation frame.
        ThreadPoolExecutor pool = (ThreadPoolExecutor) AsyncTask.THREAD_POOL_EXECUTOR;
        for (long end = System.currentTimeMillis() + 1000; System.currentTimeMillis() < end
                && pool.getActiveCount() + pool.getQueue().size() > 0; ) {
            Thread.sleep(10);
        }
        idle();
        assertEquals(5, dice.resultContainer.columnWidths.length);
        assertEquals(1, dice.historyView.history.size());
        // The first roll, unchanged, is the one history received.
        assertArrayEquals(first, dice.historyView.history.get(0));
        assertEquals(5, historyRow(0).getChildCount());
    }

    @Test
    public void splitsRowsAndFillsHistoryRows() {
        open();
        // sm_d1 is 16 px with 10 px padding each side: 36 px a die, 300 px a history row
        assertEquals(300, (int) activity.mainLayoutHelper.topPadding);
        assertArrayEquals(new int[] {3, 0, 2}, roll(5));
        // One die or four dice sit in the middle row alone; six split evenly over the top and
        // bottom rows.
        assertArrayEquals(new int[] {0, 1, 0}, roll(1));
        assertArrayEquals(new int[] {0, 4, 0}, roll(4));
        assertArrayEquals(new int[] {3, 0, 3}, roll(6));
        // 5 dice, separator, 1 die; the 4 dice did not fit and began the second row
        assertEquals(7, historyRow(0).getChildCount());
        assertEquals(4, historyRow(1).getChildCount());
        // Two rows and their separators make four children; history has three rolls because the
        // last roll is still shown.
        assertEquals(4, dice.historyView.getChildCount());
        assertEquals(3, dice.historyView.history.size());
    }

    @Test
    public void keepsStateAcrossScreensResetsAndReportsAFailedRequest() throws Exception {
        open();
        roll(2);
        roll(3);
        int[] shown = dice.resultContainer.columnWidths;
        // Leaving for the card screen and returning keeps the shown roll of three in the middle
        // row and the roll of two in history.
        activity.selectFragment(1);
        idle();
        activity.selectFragment(3);
        idle();
        assertArrayEquals(shown, dice.resultContainer.columnWidths);
        assertEquals(3, dice.resultContainer.secondColumn.getChildCount());
        assertEquals(1, dice.historyView.history.size());
        assertEquals(2, historyRow(0).getChildCount());

        // Reset clears history and result and brings back the first dice message.
        dice.secondaryButton.performClick();
        assertTrue(dice.historyView.history.isEmpty());
        assertEquals(0, dice.historyView.getChildCount());
        assertTrue(dice.resultContainer.isEmptyLayout());
        assertEquals(View.VISIBLE, dice.messageView.getVisibility());
        assertTrue(dice.messageView.getText().toString().contains(activity.getString(R.string.dice_message_1)));

        roll(1);
        // After one fresh roll, a failed request leaves no result and clears loading, yet history
        // keeps that roll, since it moved there when the tap was taken.
        RandomServer.stop();
        dice.primaryButton.performClick();
        idle();
        assertEquals(activity.getString(2131624038), ShadowToast.getTextOfLatestToast());
        assertFalse(dice.loading);
        assertNull(dice.resultContainer.columnWidths);
        assertEquals(1, dice.historyView.history.size());
    }
}
