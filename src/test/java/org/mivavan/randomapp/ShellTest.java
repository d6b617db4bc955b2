/*
 * Robolectric tests of the activity's shell: the mode menu, the screen swap with its flip
 * animation, Back handling, the rating panel and offline behaviour. Each test starts the activity
 * through the inherited startActivity and drives it with performClick and idle. It reads the shown
 * screen as the single child of the mode container. restart takes the controller through destroy
 * before starting again, so values stored in RandomPrefsFile carry across starts. The menu helper
 * checks the dialog's eight labels against the menu_titles array every time it is used.
 */
package org.mivavan.randomapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Rect;
import android.net.ConnectivityManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;

import app.anim.PivotScaleAnimation;
import app.coins.loader.CoinFragment;
import app.coins.loader.ListModeFragment;
import app.ui2.ModeFragment;

import com.sun.net.httpserver.HttpServer;

import dice.DiceModeFragment;

import java.net.InetSocketAddress;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import server.RandomServer;

public class ShellTest extends AppTestBase {

    /**
     * Opens the preferences file the app itself writes (mode 0 is MODE_PRIVATE), so tests can seed
     * and check keys such as fragment and nagCounter around a start.
     */
    private static SharedPreferences prefs() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("RandomPrefsFile", 0);
    }

    private ViewGroup modeContainer() {
        return activity.findViewById(R.id.mode_container);
    }

    /**
     * Fails unless exactly one screen is attached, so a swap that left the old view in the
     * container is caught here.
     */
    private View shownScreen() {
        assertEquals(1, modeContainer().getChildCount());
        return modeContainer().getChildAt(0);
    }

    /**
     * Clicks the first child of the menu container, takes Robolectric's latest dialog and checks
     * all eight item labels in order before clicking position which. The idle calls run queued
     * work, so the chosen screen is attached when this returns.
     */
    private void pickFromMenu(int which) {
        ViewGroup menu = activity.findViewById(R.id.menu_container);
        menu.getChildAt(0).performClick();
        idle();
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        ListAdapter items = dialog.getListView().getAdapter();
        String[] titles = activity.getResources().getStringArray(R.array.menu_titles);
        assertEquals(8, items.getCount());
        for (int i = 0; i < 8; i++) {
            assertEquals(titles[i], items.getItem(i).toString());
        }
        shadowOf(dialog).clickOnItem(which);
        idle();
    }

    /**
     * Expects a PivotScaleAnimation on the view that turns between the given degrees over 250 ms
     * and pivots on half of leftPadding and rightPadding. StartTest shows that those two fields
     * hold the root's measured width and height, so the pivot is the centre of the root.
     */
    private void assertTurn(View view, float from, float to) {
        PivotScaleAnimation turn = (PivotScaleAnimation) view.getAnimation();
        assertEquals(from, turn.fromDegrees, 0f);
        assertEquals(to, turn.toDegrees, 0f);
        assertEquals(activity.mainLayoutHelper.leftPadding / 2f, turn.pivotX, 0f);
        assertEquals(activity.mainLayoutHelper.rightPadding / 2f, turn.pivotY, 0f);
        assertEquals(250, turn.getDuration());
    }

    /**
     * Builds the view's screen rectangle from its on-screen origin plus its size, so overlap
     * between the menu icon and the panel buttons can be tested.
     */
    private static Rect onScreen(View view) {
        int[] at = new int[2];
        view.getLocationOnScreen(at);
        return new Rect(at[0], at[1], at[0] + view.getWidth(), at[1] + view.getHeight());
    }

    /**
     * Runs pause, stop and destroy so the app's stop-time saves happen, then builds a fresh
     * activity that has to read them back.
     */
    private void restart() {
        controller.pause().stop().destroy();
        startActivity();
    }

    /**
     * Menu item 3 shows the dice screen and item 4 the coin screen. A roll must survive a visit to
     * the coin screen and back. Index 3 must be stored as fragment by stop and shown again on the
     * next start.
     */
    @Test
    public void menuShowsChosenScreenAndRestoresItOnNewStart() {
        startActivity();
        pickFromMenu(3);
        DiceModeFragment dice = activity.diceFragment;
        assertEquals(dice.modeView, shownScreen());

        // a roll, then away to the coin screen and back: the roll and its history are kept
        dice.primaryButton.performClick();
        idle();
        dice.primaryButton.performClick();
        idle();
        // Only at least one roll is required; the test checks afterwards that this count is
        // unchanged, not that it has a particular value.
        int rolls = dice.historyView.history.size();
        assertTrue(rolls >= 1);
        pickFromMenu(4);
        assertEquals(activity.coinFragment.modeView, shownScreen());
        pickFromMenu(3);
        assertEquals(dice.modeView, shownScreen());
        assertEquals(rolls, dice.historyView.history.size());

        // The choice must already be stored when stop returns, before destroy runs.
        controller.pause().stop();
        assertEquals(3, prefs().getInt("fragment", -1));
        controller.destroy();
        startActivity();
        assertNotNull(activity.diceFragment);
        assertEquals(activity.diceFragment.modeView, shownScreen());
    }

    /**
     * Clicking refresh turns the coin screen from 0 to 90 degrees while it is still attached.
     * After idle the list is shown, turning from 90 to 0, and Back is intercepted. The first Back
     * plays the turn in reverse and clears interceptBack, so only the second Back finishes the
     * activity.
     */
    @Test
    public void flipTurnsToOtherScreenAndBackReturns() {
        startActivity();
        CoinFragment coin = activity.coinFragment;
        coin.refreshButton.performClick();
        // the coin screen turns away first; the list replaces it only at the animation's end
        assertTurn(coin.modeView, 0f, 90f);
        assertEquals(coin.modeView, shownScreen());
        idle();
        assertTrue(activity.bottomFragment instanceof ListModeFragment);
        assertEquals(activity.bottomFragment.rootView, shownScreen());
        assertTurn(activity.bottomFragment.rootView, 90f, 0f);
        // While this flag is set, Back reverses the flip instead of leaving the activity.
        assertTrue(activity.interceptBack);

        activity.onBackPressed();
        assertTurn(activity.bottomFragment.rootView, 0f, 90f);
        idle();
        assertEquals(coin.modeView, shownScreen());
        assertTurn(coin.modeView, 90f, 0f);
        assertFalse(activity.interceptBack);
        // The first Back was used up by the flip, so the activity must still be running.
        assertFalse(activity.isFinishing());

        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    /**
     * When the flipped list is left through the menu, the Back intercept must be dropped, so a
     * single Back finishes. Choosing coin (item 4) afterwards shows the coin screen, not the list.
     */
    @Test
    public void backAfterLeavingFlippedScreenThroughMenuFinishes() {
        startActivity();
        activity.coinFragment.refreshButton.performClick();
        idle();
        assertTrue(activity.bottomFragment instanceof ListModeFragment);
        pickFromMenu(3);
        assertEquals(activity.diceFragment.modeView, shownScreen());
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
        pickFromMenu(4);
        assertEquals(activity.coinFragment.modeView, shownScreen());
    }

    /**
     * Takes nagCounter through each answer on the rating panel. A stored 1 is counted down to 0 at
     * start, which shows the panel and disables the primary button. Retry stores 5 and Dismiss
     * stores -1. Every answer hides the panel and enables the buttons again.
     */
    @Test
    public void ratingPanelAnswers() {
        // none stored: loaded from the resource (5) and counted down
        startActivity();
        assertEquals(4, prefs().getInt("nagCounter", 0));
        assertTrue(activity.coinFragment.buttonPanel.getVisibility() != View.VISIBLE);

        for (int answer : new int[] {R.id.buttonRate, R.id.buttonRetry, R.id.buttonDismiss}) {
            // Seeded to 1 before each restart so the start-time count-down reaches 0, the value at
            // which the panel is shown.
            prefs().edit().putInt("nagCounter", 1).commit();
            restart();
            ModeFragment mode = activity.coinFragment;
            // The default of 9 makes sure the 0 that is read was really stored, not defaulted.
            assertEquals(0, prefs().getInt("nagCounter", 9));
            assertEquals(View.VISIBLE, mode.buttonPanel.getVisibility());
            assertFalse(mode.primaryButton.isEnabled());
            // no button of the panel lies under the menu icon
            View icon = ((ViewGroup) activity.findViewById(R.id.menu_container)).getChildAt(0);
            for (int button : new int[] {R.id.buttonRate, R.id.buttonRetry, R.id.buttonDismiss}) {
                assertFalse(Rect.intersects(onScreen(icon), onScreen(mode.buttonPanel.findViewById(button))));
            }
            mode.buttonPanel.findViewById(answer).performClick();
            assertEquals(View.INVISIBLE, mode.buttonPanel.getVisibility());
            if (answer == R.id.buttonRate) {
                Intent store = shadowOf(activity).getNextStartedActivity();
                assertEquals(Intent.ACTION_VIEW, store.getAction());
                assertTrue(store.getData().toString().contains("id=org.mivavan.randomapp"));
                // back from the store page
                controller.pause().resume();
                idle();
            } else if (answer == R.id.buttonRetry) {
                // 5 is stored without a count-down, so the panel comes back on the fifth start
                // after this one (4, 3, 2, 1, 0).
                assertEquals(5, prefs().getInt("nagCounter", 0));
            } else {
                // -1 is the dismissed-for-good value, which the final restart below must leave
                // untouched.
                assertEquals(-1, prefs().getInt("nagCounter", 0));
            }
            // every answer gives the screen back
            assertTrue(mode.primaryButton.isEnabled());
            assertTrue(mode.refreshButton.isEnabled());
        }
        // dismissed for good: never counted, never shown
        restart();
        assertEquals(-1, prefs().getInt("nagCounter", 0));
        assertTrue(activity.coinFragment.buttonPanel.getVisibility() != View.VISIBLE);
        // at 0 the counter is reloaded before the count-down
        prefs().edit().putInt("nagCounter", 0).commit();
        restart();
        // A reload to 5 followed by one step down gives 4, the same result as a first start with
        // nothing stored.
        assertEquals(4, prefs().getInt("nagCounter", 0));
    }

    /**
     * Stops the app's server and binds a counting HTTP server to its default port, so any request
     * the dice screen sent would be counted. With no active network, the dice screen must show its
     * offline text in three lines. A roll must show the connection-required message, add no
     * history and send no request.
     */
    @Test
    public void offlineShowsOfflineLinesAndSendsNothing() throws Exception {
        RandomServer.stop();
        AtomicInteger requests = new AtomicInteger();
        // Bound after RandomServer.stop so it can take that port. A backlog of 0 leaves the system
        // default.
        HttpServer counter = HttpServer.create(new InetSocketAddress("127.0.0.1", RandomServer.DEFAULT_PORT), 0);
        counter.createContext("/", exchange -> {
            requests.incrementAndGet();
            // A length of -1 sends the 500 with no body.
            exchange.sendResponseHeaders(500, -1);
            exchange.close();
        });
        counter.start();
        try {
            ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
                    .getSystemService(Context.CONNECTIVITY_SERVICE);
            // A null active network is what makes the app treat itself as offline.
            shadowOf(cm).setActiveNetworkInfo(null);
            // Stores dice (3) as the saved screen, so the first start shows it directly.
            prefs().edit().putInt("fragment", 3).commit();
            startActivity();
            DiceModeFragment dice = activity.diceFragment;
            assertEquals(dice.modeView, shownScreen());
            assertEquals(3, dice.messageView.getMaxLines());
            assertEquals(activity.getString(2131624044), dice.messageView.getText().toString());

            dice.primaryButton.performClick();
            idle();
            assertEquals(activity.getString(R.string.internet_connect_required), dice.messageView.getText().toString());
            assertEquals(0, dice.historyView.history.size());
            assertEquals(0, requests.get());
        } finally {
            // Stopped in finally so the port is freed even when an assertion fails.
            counter.stop(0);
        }
    }
}
