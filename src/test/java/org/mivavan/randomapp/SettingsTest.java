/*
 * Robolectric tests for the settings mode (index 6) and the feedback mode (index 7). Choosing a
 * language saves it, recreates the settings fragment and must apply again on the next start.
 * Clearing data removes saved lists and resets the dice screen, and cancelling keeps both. The
 * donate, rate and feedback buttons start VIEW or mail intents. Language changes alter the JVM
 * default locale, so it is restored after every test.
 */
package org.mivavan.randomapp;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Build;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.fragment.app.FragmentHostCallback;

import app.prefs.LanguageFragment;
import app.ui.AppUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Locale;

import org.junit.After;
import org.junit.Test;
import org.mivavan.randomapp.activity.RandomActivity;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;

/** Issue 11: settings (language, clear data, donate, rate) and the feedback mail. */
public class SettingsTest extends AppTestBase {
    /**
     * Captured when the test instance is built, before any test changes the default.
     */
    private final Locale initialLocale = Locale.getDefault();

    @After
    public void restoreLocale() {
        Locale.setDefault(initialLocale);
    }

    private LanguageFragment openSettings() {
        startActivity();
        activity.selectFragment(6);
        idle();
        return activity.settingsFragment;
    }

    @Test
    public void choosingLanguageSavesAndAppliesIt() {
        LanguageFragment settings = openSettings();
        Spinner spinner = settings.languageSpinner;
        // The drop-down names each language in its own language.
        TextView german = spinner.getAdapter().getDropDownView(1, null, spinner).findViewById(R.id.spinner_text);
        assertEquals("Deutsch", german.getText().toString());

        spinner.setSelection(1);
        idle();
        // The choice is saved under "language" and applied to the application resources.
        assertEquals("de", activity.getSharedPreferences("RandomPrefsFile", 0).getString("language", ""));
        assertEquals("de", activity.getApplicationContext().getResources().getConfiguration().locale.getLanguage());
        LanguageFragment shown = null;
        // Choosing a language recreates the fragment. The loop keeps the last LanguageFragment in
        // the store, which must be a new instance with the choice selected.
        for (Object f : ((FragmentHostCallback) activity.fragmentController.b).mFragmentManager.mFragmentStore.getFragments()) {
            shown = f instanceof LanguageFragment ? (LanguageFragment) f : shown;
        }
        assertNotSame(settings, shown);
        assertEquals(1, shown.languageSpinner.getSelectedItemPosition());

        // The next start applies the saved language.
        Locale.setDefault(Locale.ENGLISH);
        // Both the default locale and the app resources are reset to English. The old activity is
        // destroyed, so the new one must reapply "de" from the preferences.
        Configuration english = new Configuration();
        english.locale = Locale.ENGLISH;
        activity.getApplicationContext().getResources().updateConfiguration(english, null);
        controller.pause().stop().destroy();
        RandomActivity next = Robolectric.buildActivity(RandomActivity.class).setup().get();
        idle();
        assertEquals("de", Locale.getDefault().getLanguage());
        assertEquals("de", next.getApplicationContext().getResources().getConfiguration().locale.getLanguage());
    }

    // Two dice rolls (the second moves the first into the history), one saved list, then the
    // settings screen and its clear-data dialog. The list name holds a slash (stored as %2F).
    private AlertDialog rollDiceSaveListAndAskToClear() {
        // Two rolls in dice mode (index 3) leave one history entry and set column widths.
        startActivity();
        activity.selectFragment(3);
        idle();
        activity.diceFragment.primaryButton.performClick();
        idle();
        activity.diceFragment.primaryButton.performClick();
        idle();
        // The list name contains '/', which is stored in the file name as %2F.
        AppUtil.replaceList(activity, "", "shop/groceries", new ArrayList<>(Arrays.asList("milk", "bread")));
        activity.selectFragment(6);
        idle();
        activity.settingsFragment.tertiaryButton.performClick();
        // The settings tertiary button opens the clear-data dialog with pref_clear_alert.
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(activity.getString(R.string.pref_clear_alert), shadowOf(dialog).getMessage().toString());
        return dialog;
    }

    @Test
    public void clearDataRemovesSavedListsAndResetsScreens() {
        AlertDialog dialog = rollDiceSaveListAndAskToClear();
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        // Confirming removes every list file and drops the dice screen's saved history.
        assertTrue(AppUtil.loadListNames(activity).isEmpty());
        assertNull(activity.diceFragment.savedHistory);
        activity.selectFragment(3);
        idle();
        assertEquals(0, activity.diceFragment.historyView.history.size());
        // After returning to dice the history is empty and columnWidths is null, so the result
        // layout was reset.
        assertNull(activity.diceFragment.resultContainer.columnWidths);
    }

    @Test
    public void cancelKeepsDataAndDonateAndRateOpenTheirPages() {
        AlertDialog dialog = rollDiceSaveListAndAskToClear();
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        idle();
        // Cancelling keeps the list, whose name comes back decoded with its ".list" suffix, and
        // the dice history and widths stay.
        assertEquals(Arrays.asList("shop/groceries.list"), AppUtil.loadListNames(activity));
        activity.selectFragment(3);
        idle();
        assertEquals(1, activity.diceFragment.historyView.history.size());
        assertNotNull(activity.diceFragment.resultContainer.columnWidths);

        activity.selectFragment(6);
        idle();
        activity.settingsFragment.donateButton.performClick();
        // Each click starts one activity, read in turn from the shadow.
        Intent donate = shadowOf(activity).getNextStartedActivity();
        activity.settingsFragment.rateButton.performClick();
        Intent rate = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, donate.getAction());
        assertTrue(donate.getDataString().contains("donate"));
        assertEquals(Intent.ACTION_VIEW, rate.getAction());
        // The rate page's URI carries the app's package id.
        assertTrue(rate.getDataString().contains("id=org.mivavan.randomapp"));
    }

    @Test
    public void feedbackMailCarriesAddressAndDeviceLine() {
        startActivity();
        activity.selectFragment(7);
        idle();
        activity.feedbackFragment.primaryButton.performClick();
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        // Feedback starts a chooser around an ACTION_SEND mail.
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, mail.getAction());
        assertEquals("message/rfc822", mail.getType());
        assertArrayEquals(new String[] {activity.getString(R.string.developerEmail)},
                mail.getStringArrayExtra(Intent.EXTRA_EMAIL));
        assertEquals(activity.getString(R.string.AppName), mail.getStringExtra(Intent.EXTRA_SUBJECT));
        String body = mail.getStringExtra(Intent.EXTRA_TEXT);
        // The body holds the device model and the os.version property on one line.
        assertTrue(body, body.contains(Build.MODEL + " running Android version: " + System.getProperty("os.version")));
    }
}
