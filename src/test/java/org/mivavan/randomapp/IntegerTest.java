/*
 * Tests the integer screen (screen 2): drawing between typed bounds, the handover of the shown
 * result to history, copying, keeping state across screens and clearing data from settings, then
 * the input checks. Results are shown with thousands separators, and the helpers strip commas
 * before parsing.
 */
package org.mivavan.randomapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.ClipboardManager;
import android.content.Context;

import integer.IntegerFragment;

import java.util.Arrays;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import server.RandomServer;

public class IntegerTest extends AppTestBase {

    /**
     * Types both bounds and taps draw; callers read the toast or the result afterwards.
     */
    private IntegerFragment draw(String min, String max) {
        IntegerFragment f = activity.integerFragment;
        f.minInput.setText(min);
        f.maxInput.setText(max);
        f.primaryButton.performClick();
        idle();
        return f;
    }

    private static int shown(String text) {
        // Removes grouping commas, so 1,000,001 parses as 1000001.
        return Integer.parseInt(text.replace(",", ""));
    }

    private static int shown(IntegerFragment f) {
        return shown(f.resultContainer.resultView.getText().toString());
    }

    @Test
    public void drawInRangeMovesEarlierResultIntoHistory() {
        startActivity();
        activity.selectFragment(2);
        idle();
        IntegerFragment f = draw("1000000", "1000001");
        String first = f.resultContainer.resultView.getText().toString();
        // With a range of two values either may appear, shown grouped.
        assertTrue(first, first.equals("1,000,000") || first.equals("1,000,001"));
        assertTrue(f.copyButton.isEnabled());

        f.minInput.setText("5");
        f.maxInput.setText("9");
        // The second tap comes while the first draw is loading and is ignored.
        f.primaryButton.performClick();
        f.primaryButton.performClick();
        idle();
        int second = shown(f);
        assertTrue(second >= 5 && second <= 9);
        // The first result is now the only history entry, stored as a number.
        assertEquals(Arrays.asList(shown(first)), f.historyView.history);

        f.copyButton.performClick();
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        // The copy holds the plain digits, without commas.
        assertEquals(String.valueOf(second), clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        // Leaving the screen and coming back keeps the result and the history.
        activity.selectFragment(3);
        idle();
        activity.selectFragment(2);
        idle();
        assertEquals(second, shown(f));
        assertEquals(1, f.historyView.history.size());

        // Clear data in the settings resets them.
        activity.selectFragment(6);
        idle();
        activity.settingsFragment.tertiaryButton.performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        activity.selectFragment(2);
        idle();
        assertTrue(f.resultContainer.isEmptyLayout());
        assertTrue(f.historyView.history.isEmpty());
    }

    @Test
    public void inputRules() {
        startActivity();
        activity.selectFragment(2);
        idle();
        // Equal bounds are refused with a toast and draw nothing.
        IntegerFragment f = draw("4", "4");
        assertEquals(activity.getString(R.string.p_max_min_diff), ShadowToast.getTextOfLatestToast());
        assertTrue(f.resultContainer.isEmptyLayout());

        draw("4", "x");
        assertEquals(activity.getString(R.string.invalid_min_max), ShadowToast.getTextOfLatestToast());
        assertTrue(f.resultContainer.isEmptyLayout());
        assertFalse(f.copyButton.isEnabled());

        // Inputs are rewritten in place: leading zeros and a minus sign on zero are dropped.
        draw("-007", "-0");
        assertEquals("-7", f.minInput.getText().toString());
        assertEquals("0", f.maxInput.getText().toString());
        int value = shown(f);
        assertTrue(value >= -7 && value <= 0);

        // Leading zeros are decimal digits, as 8 and 9 are.
        draw("08", "+09");
        // A leading plus sign is accepted too, since the draw lands in 8 to 9.
        assertEquals("8", f.minInput.getText().toString());
        value = shown(f);
        assertTrue(value >= 8 && value <= 9);

        // A failed draw leaves no result to copy.
        RandomServer.stop();
        draw("1", "2");
        assertTrue(f.resultContainer.isEmptyLayout());
        assertFalse(f.copyButton.isEnabled());
    }
}
