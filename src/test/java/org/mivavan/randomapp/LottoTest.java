/*
 * Robolectric tests for the lottery screen. Each test opens LottoResultFragment through the
 * activity, then works its spinner and buttons and checks the shown ticket, the history rows, the
 * saved preferences, toasts and started intents. Draws run on AsyncTask.SERIAL_EXECUTOR. holdTasks
 * queues a blocking task before a tap, and release lets the main looper run first, so the old
 * result moves to the history before any answer arrives. checkResult parses a ticket string into
 * its number sets and checks each against its own bounds. The tests share the keys lotteryCountry
 * and lotteryIndex, which the fragment reads on every load and rewrites when the choice changes.
 */
package org.mivavan.randomapp;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Rect;
import android.net.ConnectivityManager;
import android.os.AsyncTask;
import android.os.Looper;
import android.telephony.TelephonyManager;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import java.lang.ref.WeakReference;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CountDownLatch;

import app.lotto.AutoSizeTextView;
import app.lotto.LotteryListFragment;
import app.lotto.LotteryLoadTask;
import app.lotto.LottoResultFragment;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import server.RandomServer;

public class LottoTest extends AppTestBase {

    /**
     * Selects mode index 0 and idles so the first lottery load has finished and the spinner is
     * filled before the fragment is returned.
     */
    private LottoResultFragment openLotto() {
        startActivity();
        activity.selectFragment(0);
        idle();
        return activity.lottoFragment;
    }

    /**
     * Reads the adapter's entries in order, so a whole country's lottery list can be compared in
     * one assert.
     */
    private static List<String> spinnerItems(LottoResultFragment f) {
        List<String> items = new ArrayList<>();
        for (int i = 0; i < f.spinner.getCount(); i++) {
            items.add((String) f.spinner.getItemAtPosition(i));
        }
        return items;
    }

    /**
     * Holds the background tasks back until the main thread has drawn a frame. On a device the
     * shown result starts moving to the history a frame after the tap, long before the service
     * answers; here the local service can answer first, and the draw would not wait for the move.
     */
    private static CountDownLatch holdTasks() {
        CountDownLatch hold = new CountDownLatch(1);
        // SERIAL_EXECUTOR runs one task at a time in submission order, so every task queued after
        // this one waits until countDown. An interrupt is rethrown as a RuntimeException on the
        // executor's thread.
        AsyncTask.SERIAL_EXECUTOR.execute(() -> {
            try {
                hold.await();
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        });
        return hold;
    }

    private static void release(CountDownLatch hold) {
        // 50 ms of looper time lets the frame-driven work posted by the tap finish while the tasks
        // are still blocked. Only then does the latch open, and idle() lets the queued tasks
        // finish and deliver their results.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        hold.countDown();
        idle();
    }

    /**
     * A single tap wrapped in the hold and release sequence; used wherever one finished draw is
     * needed.
     */
    private static void draw(LottoResultFragment f) {
        CountDownLatch hold = holdTasks();
        f.primaryButton.performClick();
        release(hold);
    }

    private SharedPreferences prefs() {
        // The fragment saves lotteryCountry and lotteryIndex in this file, as the asserts below
        // read them back from it.
        return activity.getSharedPreferences("RandomPrefsFile", Context.MODE_PRIVATE);
    }

    private static void reload(LottoResultFragment f) {
        // A fresh load task re-reads the saved country and index, the network country and the
        // locale. The following idle() applies its result before the asserts run.
        new LotteryLoadTask(new WeakReference<>(f)).execute();
        idle();
    }

    /** Splits "a-b-c / d" into its sets and checks each: count, range, distinct, ascending when sorted. */
    private static int[][] checkResult(String text, int[] lengths, int[] min, int[] max, boolean[] ascending, int digits) {
        // Example: "3-17-22-40-61 / 9" with lengths {5, 1} splits into two sets. Set 0 must give
        // five numbers in min[0]..max[0], and set 1 one number in min[1]..max[1].
        String[] sets = text.split(" / ");
        assertEquals(text, lengths.length, sets.length);
        int[][] numbers = new int[sets.length][];
        for (int s = 0; s < sets.length; s++) {
            String[] parts = sets[s].split("-");
            assertEquals(text, lengths[s], parts.length);
            numbers[s] = new int[parts.length];
            for (int i = 0; i < parts.length; i++) {
                // digits 2 demands zero padding, so "05" passes and "5" fails; 0 skips the width
                // check.
                if (digits > 0) assertEquals(text, digits, parts[i].length());
                numbers[s][i] = Integer.parseInt(parts[i]);
                assertTrue(text, numbers[s][i] >= min[s] && numbers[s][i] <= max[s]);
                // The strict comparison with the previous number also rejects repeats in sorted
                // sets. Sets with ascending false, such as a bonus ball, skip it.
                if (i > 0 && ascending[s]) assertTrue(text, numbers[s][i] > numbers[s][i - 1]);
            }
            // The distinct count must equal the part count, so a repeated number fails even in a
            // set that is not sorted.
            assertEquals(text, parts.length, Arrays.stream(numbers[s]).distinct().count());
        }
        return numbers;
    }

    @Test
    public void drawShowsTicketOfSpinnerLotteryAndMovesItToHistory() {
        // With no saved choice the US list opens on its first entry, and copy is off until a
        // ticket exists.
        LottoResultFragment f = openLotto();
        assertEquals("Powerball (Multi-State)", f.spinner.getSelectedItem());
        assertEquals(f.spinner.getSelectedItem(), f.lottery.getName());
        assertFalse(f.copyButton.isEnabled());

        // The second tap comes while the first draw is loading and is ignored.
        CountDownLatch hold = holdTasks();
        // Both taps happen while the tasks are held, so the second one arrives while the first
        // draw is still loading.
        f.primaryButton.performClick();
        f.primaryButton.performClick();
        release(hold);
        // An empty history shows that no second draw ran, because a second draw would have moved
        // the first ticket there.
        assertTrue(f.historyView.history.isEmpty());
        String first = f.resultContainer.resultText;
        // Powerball: five ascending numbers in 1..69, then one in 1..26, with no padding.
        int[][] sets = checkResult(first, new int[]{5, 1}, new int[]{1, 1}, new int[]{69, 26}, new boolean[]{true, false}, 0);
        // The six circles are spread over the three row layouts, so the sum counts all of them
        // whatever the split.
        assertEquals(6, f.resultContainer.firstColumn.getChildCount() + f.resultContainer.secondColumn.getChildCount()
                + f.resultContainer.thirdColumn.getChildCount());
        assertTrue(f.copyButton.isEnabled());
        // selectedLottery names the lottery that produced the shown ticket. It is the same object
        // as lottery while the spinner has not moved.
        assertSame(f.lottery, f.selectedLottery);

        // Another lottery: the shown result goes into the history and copy waits for a new draw.
        f.spinner.setSelection(6);
        idle();
        assertEquals("New York - Quick Draw - Pick 10", f.lottery.getName());
        assertEquals(6, prefs().getInt("lotteryIndex", -1));
        assertFalse(f.copyButton.isEnabled());
        assertTrue(f.resultContainer.isEmptyLayout());
        assertEquals(1, f.historyView.history.size());
        // A history entry's first holds the numbers of all sets flattened in order: here the five
        // main numbers, then the bonus. Its second is 1 for this two-set ticket and 0 for the
        // one-set Pick 10 ticket below.
        assertArrayEquals(new int[]{sets[0][0], sets[0][1], sets[0][2], sets[0][3], sets[0][4], sets[1][0]},
                f.historyView.history.get(0).first);
        assertEquals(1, (int) f.historyView.history.get(0).second);

        draw(f);
        // Pick 10: ten ascending numbers in 1..80, each written with two digits.
        int[] ten = checkResult(f.resultContainer.resultText, new int[]{10}, new int[]{1}, new int[]{80}, new boolean[]{true}, 2)[0];
        assertEquals(f.spinner.getSelectedItem(), f.selectedLottery.getName());
        assertTrue(f.copyButton.isEnabled());
        // Still one entry: the result area was empty after the switch, so this draw had nothing to
        // move.
        assertEquals(1, f.historyView.history.size());

        // The next draw moves the shown ticket into the history.
        draw(f);
        assertEquals(2, f.historyView.history.size());
        assertArrayEquals(ten, f.historyView.history.get(1).first);
        assertEquals(0, (int) f.historyView.history.get(1).second);
        checkResult(f.resultContainer.resultText, new int[]{10}, new int[]{1}, new int[]{80}, new boolean[]{true}, 2);
        assertFalse(f.resultContainer.isEmptyLayout());
    }

    @Test
    public void choosingCountryLoadsItsLotteries() {
        LottoResultFragment f = openLotto();
        // The refresh button opens LotteryListFragment as the bottom fragment, listing the
        // countries.
        f.refreshButton.performClick();
        idle();
        LotteryListFragment list = (LotteryListFragment) activity.bottomFragment;
        ListView view = list.lotteryList;
        List<String> names = new ArrayList<>();
        for (int i = 0; i < view.getCount(); i++) {
            names.add((String) view.getItemAtPosition(i));
        }
        assertEquals(Arrays.asList("Denmark (DK)", "France (FR)", "Germany (DE)", "Ireland (IE)", "Spain (ES)",
                "United Kingdom (GB)", "United States (US)"), names);
        // Position 6 (US) is checked because it is the current country.
        assertTrue(view.isItemChecked(6));

        // The mail row: a chooser for a mail to the lotto address, online only.
        list.doneLayout.performClick();
        // The started activity is a chooser whose EXTRA_INTENT carries the ACTION_SEND mail.
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        Intent mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, mail.getAction());
        assertArrayEquals(new String[]{activity.getString(R.string.lotto_email)}, mail.getStringArrayExtra(Intent.EXTRA_EMAIL));
        ConnectivityManager cm = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        android.net.NetworkInfo online = cm.getActiveNetworkInfo();
        // With no active network the same click starts nothing. The saved network info is put back
        // so later loads still reach the service.
        shadowOf(cm).setActiveNetworkInfo(null);
        list.doneLayout.performClick();
        assertNull(shadowOf(activity).getNextStartedActivity());
        shadowOf(cm).setActiveNetworkInfo(online);

        // Position 2 is "Germany (DE)".
        shadowOf(view).performItemClick(2);
        // A nonzero index is saved first, to show that confirming a new country resets it to 0.
        prefs().edit().putInt("lotteryIndex", 3).commit();
        list.tertiaryButton.performClick();
        idle();
        assertEquals("DE", prefs().getString("lotteryCountry", ""));
        assertEquals(0, prefs().getInt("lotteryIndex", -1));
        // After confirming, the lotto screen's view is back as the only child of the mode
        // container.
        assertSame(f.modeView, ((android.view.ViewGroup) activity.findViewById(R.id.mode_container)).getChildAt(0));
        assertEquals("DE", f.titleView2.getText().toString());
        assertEquals(Arrays.asList("Lotto 6aus49 - Pick 6 + 1", "Lotto 6aus49 - Pick 6", "Eurojackpot",
                "KENO - Pick 2", "KENO - Pick 6", "KENO - Pick 10"), spinnerItems(f));
        assertEquals(f.spinner.getSelectedItem(), f.lottery.getName());

        draw(f);
        // Lotto 6aus49 Pick 6 + 1: six ascending numbers in 1..49 plus one digit in 0..9.
        checkResult(f.resultContainer.resultText, new int[]{6, 1}, new int[]{1, 0}, new int[]{49, 9}, new boolean[]{true, false}, 0);
        assertSame(f.lottery, f.selectedLottery);
    }

    @Test
    public void countryIsSavedThenNetworkThenLocaleThenFirstWithLotteries() {
        // Changes the locale before the first open, so with no saved country the load picks DE and
        // saves it.
        RuntimeEnvironment.setQualifiers("de-rDE");
        LottoResultFragment f = openLotto();
        assertEquals("DE", f.titleView2.getText().toString());
        assertEquals("DE", prefs().getString("lotteryCountry", ""));

        TelephonyManager tm = (TelephonyManager) activity.getSystemService(Context.TELEPHONY_SERVICE);
        // The lower-case network ISO code "gb" comes back as "GB" once the saved country is
        // removed.
        shadowOf(tm).setNetworkCountryIso("gb");
        prefs().edit().remove("lotteryCountry").commit();
        reload(f);
        assertEquals("GB", f.titleView2.getText().toString());
        assertEquals(Arrays.asList("Lotto", "Thunderball", "EuroMillions"), spinnerItems(f));

        // The saved country wins over the network one.
        shadowOf(tm).setNetworkCountryIso("fr");
        // A saved country is present now, so the changed network country is ignored.
        reload(f);
        assertEquals("GB", f.titleView2.getText().toString());

        // A country without lotteries falls back to the first that has some.
        shadowOf(tm).setNetworkCountryIso("jp");
        prefs().edit().remove("lotteryCountry").commit();
        reload(f);
        // JP has no lotteries, so the load falls back and saves US.
        assertEquals("US", prefs().getString("lotteryCountry", ""));
        // Region names, multi-state, "Pick" entries, the 20-number format left out.
        assertEquals(Arrays.asList("Powerball (Multi-State)", "Mega Millions (Multi-State)", "New York - Lotto",
                "New York - Numbers", "New York - Quick Draw - Pick 1", "New York - Quick Draw - Pick 4",
                "New York - Quick Draw - Pick 10", "California - SuperLotto Plus"), spinnerItems(f));

        // The saved index is selected; a stale one falls back to the first lottery.
        prefs().edit().putInt("lotteryIndex", 2).commit();
        // Index 2 of the US list selects "New York - Lotto", and the spinner follows.
        reload(f);
        assertEquals("New York - Lotto", f.lottery.getName());
        assertEquals(f.lottery.getName(), f.spinner.getSelectedItem());
        // 99 is past the eight US entries, so the first lottery is chosen.
        prefs().edit().putInt("lotteryIndex", 99).commit();
        reload(f);
        assertEquals("Powerball (Multi-State)", f.lottery.getName());

        // A country whose only lottery has more than 15 numbers keeps the shown lottery.
        shadowOf(tm).setNetworkCountryIso("dk");
        prefs().edit().remove("lotteryCountry").commit();
        reload(f);
        assertEquals(activity.getString(R.string.lottery_date_error), ShadowToast.getTextOfLatestToast());
        assertEquals("Powerball (Multi-State)", f.lottery.getName());
    }

    @Test
    public void copyClearAndFailedAnswers() {
        LottoResultFragment f = openLotto();
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        // Copying before any draw only shows the error toast.
        f.copyButton.performClick();
        assertEquals("Oops! Something went wrong.", ShadowToast.getTextOfLatestToast());

        // Two draws, so there is a shown ticket and one history entry before the copy.
        draw(f);
        draw(f);
        f.copyButton.performClick();
        assertEquals("Numbers copied to clipboard", ShadowToast.getTextOfLatestToast());
        String copied = clipboard.getPrimaryClip().getItemAt(0).getText().toString();
        assertEquals(f.resultContainer.resultText, copied);
        // The copied Powerball text: five dash-joined numbers, then " / " and the bonus.
        assertTrue(copied, copied.matches("\\d+(-\\d+){4} / \\d+"));

        // The clear button empties both the result and the history. One child stays in the history
        // view.
        f.secondaryButton.performClick();
        assertTrue(f.resultContainer.isEmptyLayout());
        assertTrue(f.historyView.history.isEmpty());
        assertEquals(1, f.historyView.getChildCount());
        assertFalse(f.copyButton.isEnabled());
        // Leaving for mode 4 and coming back must not restore the cleared ticket or re-enable
        // copy.
        activity.selectFragment(4);
        idle();
        activity.selectFragment(0);
        idle();
        assertTrue(f.resultContainer.isEmptyLayout());
        assertFalse(f.copyButton.isEnabled());

        // The services fail: the draw shows a toast and no result, the load the loading error.
        RandomServer.stop();
        // Counting toasts before the draw lets the test require exactly one new toast for the
        // failed draw.
        int toasts = ShadowToast.shownToastCount();
        draw(f);
        assertEquals(toasts + 1, ShadowToast.shownToastCount());
        assertTrue(f.resultContainer.isEmptyLayout());
        assertFalse(f.copyButton.isEnabled());
        // After the failure the loading flag is cleared and the spinner is usable again, so the
        // screen does not stay locked.
        assertFalse(f.loading);
        assertTrue(f.spinner.isEnabled());
        reload(f);
        assertEquals(activity.getString(R.string.loading_error), ShadowToast.getTextOfLatestToast());
    }

    /** Each circle holds its digits inside its view, and the rows that hold numbers don't overlap; gives the count. */
    private static int checkCircles(LottoResultFragment f) {
        // Collects the bounds of the filled rows, so each later row can be checked against every
        // earlier one.
        List<Rect> rows = new ArrayList<>();
        int count = 0;
        for (LinearLayout row : new LinearLayout[]{f.resultContainer.firstColumn, f.resultContainer.secondColumn, f.resultContainer.thirdColumn}) {
            // Empty rows are skipped; they may have zero size and sit anywhere.
            if (row.getChildCount() == 0) continue;
            Rect bounds = new Rect(row.getLeft(), row.getTop(), row.getRight(), row.getBottom());
            for (Rect other : rows) assertFalse(other + " " + bounds, Rect.intersects(other, bounds));
            rows.add(bounds);
            for (int i = 0; i < row.getChildCount(); i++, count++) {
                AutoSizeTextView number = (AutoSizeTextView) row.getChildAt(i);
                // A circle's diameter is twice its radius. It must fit the view, and the measured
                // text width and the text size must both be smaller.
                float diameter = 2 * number.radius;
                assertTrue(diameter <= number.getWidth() && diameter <= number.getHeight());
                assertTrue(number.getPaint().measureText(number.getText().toString()) < diameter);
                assertTrue(number.getTextSize() < diameter);
            }
        }
        return count;
    }

    /**
     * A fixed 360x640 dp xhdpi screen with native graphics, so layout and text measuring produce
     * real sizes.
     */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void numbersShowAsCirclesInRowsApartAlsoAfterReset() {
        startActivity();
        // The country is saved before the mode opens, so the first load uses DE directly.
        prefs().edit().putString("lotteryCountry", "DE").commit();
        activity.selectFragment(0);
        idle();
        LottoResultFragment f = activity.lottoFragment;
        draw(f);
        assertEquals("Lotto 6aus49 - Pick 6 + 1", f.selectedLottery.getName());
        // Pick 6 + 1 shows seven circles.
        assertEquals(7, checkCircles(f));
        // A six-number ticket after the seven-number one, whose middle row was centred.
        f.spinner.setSelection(1);
        idle();
        draw(f);
        assertEquals(6, checkCircles(f));
        // History text is sized in pixels from its dimension, once.
        TextView cell = (TextView) f.historyView.currentRow.getChildAt(0);
        // Delta 0 requires the exact pixel size of the dimension, with no further scaling.
        assertEquals(activity.getResources().getDimensionPixelSize(R.dimen.lotto_history_font_height), cell.getTextSize(), 0f);

        // Reset after a ticket that left rows out: the next ticket shows all of its numbers.
        f.spinner.setSelection(0);
        idle();
        draw(f);
        // Clears right after the 6 + 1 ticket, then switches to index 5 of the DE list.
        f.secondaryButton.performClick();
        f.spinner.setSelection(5);
        idle();
        draw(f);
        assertEquals("KENO - Pick 10", f.selectedLottery.getName());
        // KENO Pick 10 must show all ten circles.
        assertEquals(10, checkCircles(f));
    }
}
