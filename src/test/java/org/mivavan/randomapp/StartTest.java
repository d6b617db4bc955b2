/*
 * Robolectric tests of the first start: which screens and lifecycle states it reaches, how the
 * stored language is applied, how the root is measured and padded by window insets, and that a
 * touch on the root hides the soft keyboard. Both tests use the inherited startActivity and idle.
 * The second test restores the JVM default locale, because applying the language changes it for
 * the whole process.
 */
package org.mivavan.randomapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.graphics.Insets;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowInsets;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import androidx.lifecycle.Lifecycle;

import app.async.AnimatedTask;
import app.coins.loader.CoinFragment;

import java.util.Locale;

import org.junit.Test;
import org.mivavan.randomapp.activity.RootView;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

public class StartTest extends AppTestBase {

    /**
     * A fresh start resumes the activity and attaches one menu icon and one mode screen. That
     * screen must be the coin fragment's view, with the fragment itself resumed.
     */
    @Test
    public void startShowsMenuAndCoinScreen() {
        startActivity();
        assertTrue(activity.resumed);
        ViewGroup menuContainer = activity.findViewById(R.id.menu_container);
        ViewGroup modeContainer = activity.findViewById(R.id.mode_container);
        assertEquals(1, menuContainer.getChildCount());
        assertEquals(1, modeContainer.getChildCount());
        assertTrue(activity.coinFragment instanceof CoinFragment);
        assertTrue(activity.coinFragment.mLifecycleRegistry.mState.isAtLeast(Lifecycle.State.RESUMED));
        assertEquals(activity.coinFragment.modeView, modeContainer.getChildAt(0));
    }

    /**
     * Several start-time effects are checked in one run, and the order matters. The language must
     * be stored before startActivity, and the keyboard check needs the integer screen to be
     * selected.
     */
    @Test
    public void startLaysOutRootAppliesLanguageAndListeners() {
        // the provider install ran at application start; a failed one is only logged
        RandomApplication app = (RandomApplication) RuntimeEnvironment.getApplication();
        // Passes result 7 straight to onPostExecute without running the task; the logged line must
        // carry that number.
        new AnimatedTask(app, null).onPostExecute(7);
        assertTrue(ShadowLog.getLogsForTag("ContentValues").stream()
                .anyMatch(log -> log.msg.contains("Provider install failed (7)")));
        Locale before = Locale.getDefault();
        app.getSharedPreferences("RandomPrefsFile", 0)
                .edit().putString("language", "fr").commit();
        try {
            startActivity();
            assertEquals("fr", Locale.getDefault().getLanguage());
            assertEquals("fr", activity.getApplicationContext().getResources().getConfiguration().locale.getLanguage());
        } finally {
            // Restored even when an assertion fails, so later tests keep the process's default
            // locale.
            Locale.setDefault(before);
        }

        // the root is measured into the sizer and the background drawn once
        RootView root = activity.findViewById(R.id.root_view);
        // leftPadding and rightPadding must hold the root's measured width and height.
        assertEquals(root.getMeasuredWidth(), activity.mainLayoutHelper.leftPadding, 0f);
        assertEquals(root.getMeasuredHeight(), activity.mainLayoutHelper.rightPadding, 0f);
        assertNotNull(activity.backgroundBitmap);
        // the mode screen ends above the menu icon, on the screen
        View menu = activity.findViewById(R.id.menu_container);
        assertTrue(activity.findViewById(R.id.mode_container).getBottom() < menu.getTop());
        assertTrue(menu.getTop() < root.getHeight());

        // system bar insets become the root's padding; the relayout sizes the mode view
        root.dispatchApplyWindowInsets(new WindowInsets.Builder()
                .setSystemWindowInsets(Insets.of(0, 24, 0, 48)).build());
        // idle runs the pending work so the relayout has happened before any sizes are read.
        idle();
        assertEquals(24, root.getPaddingTop());
        assertEquals(48, root.getPaddingBottom());
        View modeView = activity.coinFragment.modeView;
        // After the relayout, topPadding and bottomPadding must match the mode view's width and
        // height.
        assertEquals((int) activity.mainLayoutHelper.topPadding, modeView.getWidth());
        assertEquals((int) activity.mainLayoutHelper.bottomPadding, modeView.getHeight());

        // a touch outside the text fields hides the soft keyboard
        activity.selectFragment(2);
        idle();
        EditText field = findEditText(activity.integerFragment.modeView);
        field.requestFocus();
        // Robolectric's activity keeps its own focus record
        shadowOf(activity).setCurrentFocus(field);
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(field, 0);
        assertTrue(shadowOf(imm).isSoftInputVisible());
        long now = SystemClock.uptimeMillis();
        // A down event at (2, 2) with meta state 0 is sent to the root and is expected to land
        // outside the field.
        root.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 2, 2, 0));
        assertFalse(shadowOf(imm).isSoftInputVisible());
    }

    /**
     * Searches depth-first for the first EditText at or below the view, in child order, and
     * returns null when there is none.
     */
    private static EditText findEditText(View view) {
        if (view instanceof EditText) {
            return (EditText) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                EditText found = findEditText(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
