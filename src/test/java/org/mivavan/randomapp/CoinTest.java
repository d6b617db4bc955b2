/*
 * Tests the coin screen against the server's files under stubs/data/coins and the bundled
 * coins.zip: first-run unpacking and download of images, flipping and history rows, choosing a
 * category, and the error paths. Preferences are read straight from the file the app saves to, so
 * the coinIndex and coinCategory checks see exactly what was persisted.
 */
package org.mivavan.randomapp;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.util.Pair;
import android.view.View;
import android.view.ViewGroup;

import app.coins.loader.CoinFragment;
import app.coins.loader.ListModeFragment;
import app.lotto.RandomTask;

import java.io.File;
import java.lang.ref.WeakReference;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.zip.ZipFile;

import org.junit.Test;
import org.mivavan.randomapp.network.model.Coin;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import server.RandomServer;

public class CoinTest extends AppTestBase {

    /**
     * Reads a file the app wrote to its files directory, where images are stored flat under names
     * like euro_one-euro_obverse.png.
     */
    private static byte[] file(Context context, String name) throws Exception {
        return Files.readAllBytes(new File(context.getFilesDir(), name).toPath());
    }

    /**
     * Reads the served copy, whose path uses folders where the local name uses underscores, such
     * as euro/one-euro/obverse.png.
     */
    private static byte[] served(String path) throws Exception {
        return Files.readAllBytes(Paths.get("stubs/data/coins", path));
    }

    /**
     * Opens RandomPrefsFile in private mode (0), where the app keeps coinIndex and coinCategory.
     */
    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences("RandomPrefsFile", 0);
    }

    @Test
    public void flipShowsSideOfChosenCoinAndEarlierEntersHistory() throws Exception {
        startActivity();
        CoinFragment f = activity.coinFragment;
        // First run: the bundled images are unpacked, the missing ones downloaded.
        try (ZipFile zip = new ZipFile("src/main/res/raw/coins.zip")) {
            String name = "antique_antonius-pius_obverse.png";
            // Byte equality shows this file came from the zip and not from a download.
            assertArrayEquals(zip.getInputStream(zip.getEntry(name)).readAllBytes(), file(activity, name));
        }
        assertArrayEquals(served("antique/athens-tetradrachm/reverse.png"),
                file(activity, "antique_athens-tetradrachm_reverse.png"));
        assertEquals(2, f.modeSpinner.getCount());

        f.modeSpinner.setSelection(1);
        idle();
        assertEquals("Athenian Tetradrachm", f.currentCoin.getName());
        // Choosing position 1 both sets the current coin and saves its index.
        assertEquals(1, prefs(activity).getInt("coinIndex", -1));

        // The second tap comes while the first flip is loading and is ignored.
        f.primaryButton.performClick();
        f.primaryButton.performClick();
        idle();
        Coin coin = f.resultContainer.coin;
        int side = f.resultContainer.side;
        assertSame(f.currentCoin, coin);
        assertTrue(side == 0 || side == 1);
        assertTrue(!f.resultContainer.isEmptyLayout());
        // The first flip leaves history empty; it enters history only when the next flip replaces
        // it.
        assertTrue(f.historyView.coins.isEmpty());

        // Six more flips move the first six results into history, filling the first row.
        for (int i = 0; i < 6; i++) {
            f.primaryButton.performClick();
            idle();
        }
        assertEquals(6, f.historyView.coins.size());
        assertEquals(new Pair<>(coin, side), f.historyView.coins.get(0));
        ViewGroup firstRow = f.historyView.currentRow;
        assertEquals(6, firstRow.getChildCount());
        // A seventh history entry starts a new row, leaving the full row as the history's first
        // child.
        f.primaryButton.performClick();
        idle();
        assertEquals(1, f.historyView.currentRow.getChildCount());
        assertSame(firstRow, f.historyView.getChildAt(0));

        // Reset empties the history and the result and shows the message again.
        f.secondaryButton.performClick();
        assertTrue(f.historyView.coins.isEmpty());
        assertEquals(0, f.historyView.getChildCount());
        assertTrue(f.resultContainer.isEmptyLayout());
        assertEquals(View.VISIBLE, f.messageView.getVisibility());
    }

    @Test
    public void choosingCategoryChangesCoinsOffered() {
        startActivity();
        CoinFragment f = activity.coinFragment;
        f.refreshButton.performClick();
        idle();
        ListModeFragment list = (ListModeFragment) activity.bottomFragment;
        ViewGroup modeContainer = activity.findViewById(R.id.mode_container);
        // The list screen replaces the mode view in the container until a choice is confirmed.
        assertSame(list.rootView, modeContainer.getChildAt(0));
        assertEquals(3, list.resultList.getCount());
        assertEquals(0, list.resultList.getCheckedItemPosition());
        assertEquals(0, ShadowToast.shownToastCount());

        // Picking item 1 and confirming saves its name and resets the coin index to the first coin
        // of the new category.
        shadowOf(list.resultList).performItemClick(1);
        list.tertiaryButton.performClick();
        idle();
        assertEquals("Euro", prefs(activity).getString("coinCategory", ""));
        assertEquals(0, prefs(activity).getInt("coinIndex", -1));
        assertSame(f.modeView, modeContainer.getChildAt(0));
        assertEquals(2, f.modeSpinner.getCount());
        assertEquals("1 Euro", f.currentCoin.getName());
    }

    @Test
    public void unzipOnceDownloadStaleIndexNoCoinAndFailedLoad() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        context.getFilesDir().mkdirs();
        // Written before launch so the app finds it present; a one-byte file cannot be a real
        // image, so its survival shows nothing overwrote it.
        Files.write(new File(context.getFilesDir(), "antique_antonius-pius_obverse.png").toPath(), new byte[] {1});
        // Index 5 lies beyond the two coins of the default category.
        prefs(context).edit().putInt("coinIndex", 5).commit();
        startActivity();
        CoinFragment f = activity.coinFragment;
        // The marker file was there, so nothing is unpacked; the missing images are downloaded.
        assertArrayEquals(new byte[] {1}, file(activity, "antique_antonius-pius_obverse.png"));
        assertArrayEquals(served("euro/one-euro/obverse.png"), file(activity, "euro_one-euro_obverse.png"));
        // The stale index picks the first coin.
        assertEquals("Antoninus Pius", f.currentCoin.getName());

        // With no coin chosen, a flip only warns with a toast.
        f.currentCoin = null;
        f.primaryButton.performClick();
        idle();
        assertEquals(activity.getString(R.string.selectCoinToast), ShadowToast.getTextOfLatestToast());

        // With the server stopped and no active network, leaving for screen 2 and opening screen 4
        // makes the load fail with an IO Error toast and the no-connection message on the coin
        // screen.
        RandomServer.stop();
        ConnectivityManager cm = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setActiveNetworkInfo(null);
        activity.selectFragment(2);
        idle();
        activity.selectFragment(4);
        idle();
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("IO Error"));
        assertEquals(activity.getString(R.string.no_connection_exception), f.messageView.getText().toString());
    }

    @Test
    public void failedUnpackAndCollectedScreenAreReported() {
        Context context = RuntimeEnvironment.getApplication();
        // A folder where an image should go makes unpacking fail.
        new File(context.getFilesDir(), "euro_one-euro_obverse.png").mkdirs();
        startActivity();
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Cannot unzip coins.zip"));

        // A flip whose screen has been collected draws nothing and says so.
        new RandomTask(activity, new WeakReference<>(null), 2).execute();
        idle();
        assertEquals(activity.getString(R.string.invalid_number), ShadowToast.getTextOfLatestToast());
    }
}
