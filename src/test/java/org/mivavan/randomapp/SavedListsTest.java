/*
 * Robolectric tests for saved lists. A list is a file in the app's files directory named after the
 * list with '/' written as %2F and the suffix ".list", holding one item per line. The tests write
 * such files directly, open the saved lists mode (index 5) and move through its screens by
 * clicking. shown() finds which ModeFragment currently owns the mode container's view. The tests
 * cover the listing order, opening and shuffling a list through the service, copying, saving from
 * the editor with an overwrite prompt, and pasting items from the clipboard.
 */
package org.mivavan.randomapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentHostCallback;

import app.randomizer.screens.ItemInputFragment;
import app.randomizer.screens.ListOptionsFragment;
import app.randomizer.screens.RandomResultFragment;
import app.randomizer.screens.SavedListsFragment;
import app.ui2.ModeFragment;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import server.RandomServer;

public class SavedListsTest extends AppTestBase {

    private File file(String name) {
        return new File(activity.getFilesDir(), name);
    }

    private void writeList(String fileName, long modified, String... items) throws IOException {
        // Items are joined with "\n" and ended with one, the same layout read() finds after the
        // editor saves. The modification time set afterwards orders the listing.
        Files.write(file(fileName).toPath(), (String.join("\n", items) + "\n").getBytes());
        file(fileName).setLastModified(modified);
    }

    private String read(String fileName) throws IOException {
        // Decodes with the platform default charset.
        return new String(Files.readAllBytes(file(fileName).toPath()));
    }

    /** The fragment whose screen is in the mode container. */
    private ModeFragment shown() {
        // Requires exactly one child, so the match below can only find one owner.
        ViewGroup modeContainer = activity.findViewById(R.id.mode_container);
        assertEquals(1, modeContainer.getChildCount());
        // Walks the activity's fragment store through the controller's field b and returns the
        // ModeFragment whose modeView is that child.
        for (Fragment f : ((FragmentHostCallback) activity.fragmentController.b).mFragmentManager.mFragmentStore.getFragments()) {
            if (f instanceof ModeFragment && ((ModeFragment) f).modeView == modeContainer.getChildAt(0)) {
                return (ModeFragment) f;
            }
        }
        throw new AssertionError("no fragment shown");
    }

    private SavedListsFragment openSavedLists() {
        activity.selectFragment(5);
        idle();
        return (SavedListsFragment) shown();
    }

    private static void click(View view) {
        view.performClick();
        idle();
    }

    /** Texts of child i of each row (separators left out). */
    private static List<String> rowTexts(ViewGroup container, int child) {
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < container.getChildCount(); i++) {
            // Separators are plain views and are skipped. In the tests child 0 is the number label
            // and child 2 the item text.
            if (container.getChildAt(i) instanceof ViewGroup) {
                texts.add(((TextView) ((ViewGroup) container.getChildAt(i)).getChildAt(child)).getText().toString());
            }
        }
        return texts;
    }

    private static EditText item(ItemInputFragment editor, int i) {
        // Each editor row holds an EditText with id itemInput.
        return editor.itemContainer.getChildAt(i).findViewById(R.id.itemInput);
    }

    private static List<String> items(ItemInputFragment editor) {
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < editor.itemContainer.getChildCount(); i++) {
            texts.add(item(editor, i).getText().toString());
        }
        return texts;
    }

    private ClipboardManager clipboard() {
        return (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
    }

    @Test
    public void savedListIsShownAndOpened() throws IOException {
        startActivity();
        // Only files ending in ".list" count, so notes.txt is left out even though it is the
        // newest.
        writeList("older.list", 1_000_000_000_000L, "x", "y");
        writeList("a%2Fb.list", 1_500_000_000_000L, "one", "two", "three");
        writeList("notes.txt", 1_600_000_000_000L, "no list");
        SavedListsFragment lists = openSavedLists();
        // Newest first, and the stored name a%2Fb is shown as "a/b".
        assertEquals(Arrays.asList("a/b", "older"), rowTexts(lists.listContainer, 0));

        click(lists.listContainer.getChildAt(0));
        RandomResultFragment result = (RandomResultFragment) shown();
        assertEquals("a/b", result.titleView3.getText().toString());
        // Rows are numbered "1." upward in front of the items.
        assertEquals(Arrays.asList("1.", "2.", "3."), rowTexts(result.itemsContainer, 0));
        assertEquals(Arrays.asList("one", "two", "three"), rowTexts(result.itemsContainer, 2));
        assertEquals("Shuffle", result.primaryButton.getText().toString());
    }

    @Test
    public void shuffleShowsTheSameItemsInTheServicesOrder() throws IOException {
        startActivity();
        List<String> list = Arrays.asList("a", "b", "c", "d", "e", "f", "g");
        writeList("seven.list", 1_000_000_000_000L, list.toArray(new String[0]));
        click(openSavedLists().listContainer.getChildAt(0));
        RandomResultFragment result = (RandomResultFragment) shown();

        // The primary button asks the service for a new order.
        click(result.primaryButton);
        List<String> shuffled = rowTexts(result.itemsContainer, 2);
        // The shown rows match currentItems. Sorting them gives back the seven written items, so
        // the shuffle is a permutation with nothing lost or added.
        assertEquals(result.currentItems, shuffled);
        assertEquals(Arrays.asList("1.", "2.", "3.", "4.", "5.", "6.", "7."), rowTexts(result.itemsContainer, 0));
        List<String> sorted = new ArrayList<>(shuffled);
        Collections.sort(sorted);
        assertEquals(list, sorted);

        // The copy button puts the shown items on the clipboard.
        click(result.shuffleButton);
        assertEquals("\n" + String.join("\n", shuffled), clipboard().getPrimaryClip().getItemAt(0).getText().toString());

        // A failed request keeps the rows and says so.
        RandomServer.stop();
        // With the service stopped the shuffle shows item_input_string_error, and the previous
        // order stays.
        click(result.primaryButton);
        assertEquals(activity.getString(R.string.item_input_string_error), ShadowToast.getTextOfLatestToast());
        assertEquals(shuffled, rowTexts(result.itemsContainer, 2));

        // The tertiary button returns to the list screen.
        click(result.tertiaryButton);
        assertTrue(shown() instanceof SavedListsFragment);
    }

    @Test
    public void editorSavesListsAndAsksBeforeOverwriting() throws IOException {
        startActivity();
        SavedListsFragment lists = openSavedLists();
        // No files, so the empty text shows.
        assertEquals(activity.getString(R.string.no_lists), lists.emptyText.getText().toString());

        // No lists: Load opens the editor, and its back button flips back.
        click(lists.refreshButton);
        // In the editor, addButton acts as back to the list screen.
        click(((ItemInputFragment) shown()).addButton);
        assertTrue(shown() instanceof SavedListsFragment);
        click(lists.refreshButton);
        ItemInputFragment editor = (ItemInputFragment) shown();

        // Save needs the name and two items.
        assertFalse(editor.submitButton.isEnabled());
        // countInput holds the list name. Save needs a name and two non-empty items.
        editor.countInput.setText("a/b");
        item(editor, 0).setText("x");
        assertFalse(editor.submitButton.isEnabled());
        item(editor, 1).setText("y");
        assertTrue(editor.submitButton.isEnabled());
        click(editor.modeView.findViewById(R.id.add_item_button));
        // A blank item and an empty fourth row are added. The saved file holds only "x" and "y",
        // so both are dropped.
        item(editor, 2).setText("  ");
        click(editor.modeView.findViewById(R.id.add_item_button));
        assertEquals(4, editor.itemContainer.getChildCount());
        click(editor.submitButton);
        // "a/b" is stored as a%2Fb.list.
        assertEquals("x\ny\n", read("a%2Fb.list"));
        assertTrue(shown() instanceof SavedListsFragment);
        assertEquals(Arrays.asList("a/b"), rowTexts(lists.listContainer, 0));

        // With lists: Load shows the options screen, which leads to a new list.
        click(lists.refreshButton);
        // Once a list exists, Load opens the options screen instead of the editor.
        click(((ListOptionsFragment) shown()).newListButton);
        editor = (ItemInputFragment) shown();
        editor.countInput.setText("a/b");
        item(editor, 0).setText("z");
        item(editor, 1).setText("w");
        click(editor.submitButton);
        // Saving under an existing name opens a dialog with replace_list_msg instead of writing.
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(activity.getString(R.string.replace_list_msg, "a/b"), shadowOf(dialog).getMessage().toString());
        // The negative button keeps the old file and stays in the editor.
        click(dialog.getButton(AlertDialog.BUTTON_NEGATIVE));
        assertEquals("x\ny\n", read("a%2Fb.list"));
        assertTrue(shown() == editor);
        click(editor.submitButton);
        // Saving again and confirming with the positive button overwrites the file and returns to
        // the lists.
        click(ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE));
        assertEquals("z\nw\n", read("a%2Fb.list"));
        assertTrue(shown() instanceof SavedListsFragment);

        // The editor's back goes to the options screen, whose back returns to the lists.
        click(lists.refreshButton);
        click(((ListOptionsFragment) shown()).newListButton);
        click(((ItemInputFragment) shown()).addButton);
        click(((ListOptionsFragment) shown()).backButton);
        assertTrue(shown() instanceof SavedListsFragment);
    }

    @Test
    public void pasteMakesItemsFromTextOrHtml() {
        startActivity();
        click(openSavedLists().refreshButton);
        ItemInputFragment editor = (ItemInputFragment) shown();
        View paste = editor.modeView.findViewById(R.id.paste_button);

        click(paste);
        // An empty clipboard only shows this toast.
        assertEquals("no data in clipboard", ShadowToast.getTextOfLatestToast());

        editor.countInput.setText("pasted");
        // Leading "\n" gives no item, but the empty line between q and r does: "\np\nq\n\nr"
        // becomes p, q, "", r.
        clipboard().setPrimaryClip(ClipData.newPlainText("l", "\np\nq\n\nr"));
        click(paste);
        assertEquals(Arrays.asList("p", "q", "", "r"), items(editor));
        // A name and at least two non-empty items, so save is enabled.
        assertTrue(editor.submitButton.isEnabled());

        // For HTML the list entries, <p> and <br> each start an item, tags are stripped and &amp;
        // is decoded.
        clipboard().setPrimaryClip(ClipData.newHtmlText("l", "plain",
                "<ul><li>s &amp; 1</li><li><b>t</b></li></ul><p>u<br>v</p>"));
        click(paste);
        assertEquals(Arrays.asList("s & 1", "t", "u", "v"), items(editor));

        // A URI-only clip yields no text, so the toast appears and the items stay as they were.
        clipboard().setPrimaryClip(ClipData.newRawUri("l", Uri.parse("http://127.0.0.1/")));
        click(paste);
        assertEquals("Could not create a list from clipboard content", ShadowToast.getTextOfLatestToast());
        assertEquals(Arrays.asList("s & 1", "t", "u", "v"), items(editor));
    }
}
