/*
 * Navigates between the app's screens from button clicks, with kind choosing the target's fragment
 * type and the action. Most kinds flip the activity to a settings or list fragment and pass value
 * as the fragment to come back to. Kind 3 saves the edited item list and asks before it replaces
 * an existing file. Kind 5 opens the results for a saved list name.
 */
package app.lotto;

import android.app.AlertDialog;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import app.ui.card.CardModeFragment;
import app.ui.card.JokerSettingFragment;
import app.coins.loader.CoinFragment;
import app.coins.loader.ListModeFragment;
import app.text.ItemTextWatcher;
import org.mivavan.randomapp.R;
import org.mivavan.randomapp.activity.RandomActivity;
import app.prefs.NoopClickListener;
import app.randomizer.screens.ItemInputFragment;
import app.randomizer.screens.ListOptionsFragment;
import app.randomizer.screens.RandomResultFragment;
import app.randomizer.screens.SavedListsFragment;
import app.ui.AppUtil;
import app.ui.ConfirmClickListener;
import app.ui2.ModeFragment;

/**
 * Captures click events on custom result buttons.
 */
public final class ClickHandler implements View.OnClickListener {

    /**
     * 0 lotto, 1 card, 2 coin, 3 item input, 4 and 5 saved lists, any other value a
     * RandomResultFragment; target must be of that type.
     */
    public final int kind;
    public final ModeFragment target;
    /**
     * A fragment for kinds 0, 1, 2, 4 and the default, an ItemTextWatcher for kind 3, and a String
     * list name for kind 5.
     */
    public final Object value;

    public ClickHandler(ModeFragment target, Object value, int kind) {
        this.kind = kind;
        this.target = target;
        this.value = value;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 0:
            LottoResultFragment lcb = (LottoResultFragment) target;
            RandomActivity lca = lcb.activity;
            // The fragment in value is passed as both of the last two arguments, as in kinds 1, 2
            // and 4.
            lca.flipToFragment(new LotteryListFragment(), (LottoResultFragment) value, (LottoResultFragment) value);
            break;
            case 1:
                CardModeFragment ccb = (CardModeFragment) target;
                RandomActivity ca = ccb.activity;
                ca.flipToFragment(new JokerSettingFragment(), (CardModeFragment) value, (CardModeFragment) value);
            break;
            case 2:
                CoinFragment flcb = (CoinFragment) target;
                RandomActivity fa = flcb.activity;
                fa.flipToFragment(new ListModeFragment(), (CoinFragment) value, (CoinFragment) value);
            break;
            case 3:
                ItemInputFragment icb = (ItemInputFragment) target;

                // The list name is read from countInput.
                String aname = icb.countInput.getText().toString();

                ArrayList<String> aList = new ArrayList<>();
                for (int i = 0; i < icb.itemContainer.getChildCount(); i++) {
                    LinearLayout row = (LinearLayout) icb.itemContainer.getChildAt(i);

                    EditText et = (EditText) row.findViewById(R.id.itemInput);
                    String item = et.getText().toString();
                    // Rows that are empty or hold only whitespace are skipped; kept items are
                    // stored untrimmed, so " a " stays " a ".
                    if (!item.trim().equals("")) {
                        aList.add(item);
                    }
                }

                // see if list with that name exists
                File dir = icb.activity.getFilesDir();

                final boolean conflict;
                // Without a files directory no saved list can exist, so there is no conflict.
                if (dir.exists()) {
                    // The list is stored as the name plus ".list", slashes as %2F (as
                    // AppUtil.replaceList writes it), so "a/b" checks "a%2Fb.list". An empty name
                    // checks ".list".
                    File save = new File(dir, aname.replaceAll("/", "%2F") + ".list");
                    conflict = save.exists();
                } else {
                    conflict = false;
                }

                ItemTextWatcher watcher = (ItemTextWatcher) value;
                // The dialog appears only if the file exists and either animated or the watcher's
                // changed flag is set; an existing file with both flags clear is written over
                // without asking.
                if (conflict && (icb.animated || watcher.changed)) {

                    RandomActivity ia = icb.activity;
                    String oldName = watcher.originalName;

                    // List name exists already; show confirm dialog box
                    AlertDialog.Builder updateBuilder = new AlertDialog.Builder(ia);
                    updateBuilder.setMessage(ia.getResources().getString(R.string.replace_list_msg, aname));
                    // On OK, ConfirmClickListener receives the old name, the new name and the
                    // items.
                    updateBuilder.setPositiveButton(R.string.ok_button, new ConfirmClickListener(ia, oldName, aname, aList));

                    // set negative button so alert will close
                    int cancelID = R.string.cancel_button;
                    updateBuilder.setNegativeButton(cancelID, new NoopClickListener(1));
                    updateBuilder.show();

                } else {
                    String oldName = watcher.originalName;
                    // The direct path saves through replaceList under the watcher's original name
                    // and then flips back, while the dialog path stays on this screen.
                    AppUtil.replaceList(icb.activity, oldName, aname, aList);

                    icb.activity.flipBack();
                }

                // Hide the keyboard
                InputMethodManager imm = (InputMethodManager) icb.activity.getSystemService(Context.INPUT_METHOD_SERVICE);
                // Runs on both paths and uses the clicked view's window token.
                imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
                break;
            case 4:
                SavedListsFragment lcb1 = (SavedListsFragment) target;
                // With no saved lists there is nothing to pick, so the user goes straight to item
                // input; otherwise to the list options.
                int i = AppUtil.loadListNames(lcb1.activity).size();
                if (i == 0) {
                    lcb1.activity.flipToFragment(new ItemInputFragment(), (SavedListsFragment) value, (SavedListsFragment) value);
                } else {
                    lcb1.activity.flipToFragment(new ListOptionsFragment(), (SavedListsFragment) value, (SavedListsFragment) value);
                }
                break;
            case 5:
                SavedListsFragment lcb2 = (SavedListsFragment) target;
                lcb2.activity.label = (String) value;
                lcb2.activity.replaceFragment(new RandomResultFragment());
                break;
            default:
                RandomResultFragment rcb =
                        (RandomResultFragment) target;
                // The fragment to return to is a new SavedListsFragment, not value.
                rcb.activity.flipToFragment(new ListOptionsFragment(), (RandomResultFragment) value, new SavedListsFragment());
                break;
        }

    }
}
