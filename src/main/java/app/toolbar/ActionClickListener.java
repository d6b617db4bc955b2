/*
 * Handles clicks for several screens with one View.OnClickListener: the actionId chosen at
 * construction picks a branch in onClick, and target is cast to the type that branch expects. A
 * mismatched pair fails only at click time, with ClassCastException. The branches collapse an
 * expanded toolbar item, open a feedback email, reset the card, coin and dice histories, and save
 * joker or list choices before flipBack. They also fill the item input list from clipboard text or
 * HTML, and any id outside 0–8 leaves the item input screen. Each branch works directly on the
 * target's public fields.
 */
package app.toolbar;

import android.content.ClipData;
import android.content.ClipDescription;
import android.content.Intent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import androidx.appcompat.view.menu.MenuItemImpl;
import androidx.appcompat.widget.Toolbar;
import androidx.appcompat.widget.ToolbarWidgetWrapper;

import app.prefs.AppPrefs;
import java.io.IOException;
import java.io.Reader;
import java.io.StringReader;
import java.util.ArrayList;

import app.coins.loader.CoinFragment;
import app.coins.loader.ListModeFragment;
import app.randomizer.screens.ItemInputFragment;
import app.randomizer.screens.ListOptionsFragment;
import app.ui.AppUtil;
import app.ui.card.CardModeFragment;
import app.ui.card.JokerSettingFragment;
import dice.DiceModeFragment;
import feedback.FeedbackFragment;
import app.util.ListParser;
import org.mivavan.randomapp.R;
import org.mivavan.randomapp.activity.RandomActivity;
import org.mivavan.randomapp.mode.card.CardModeHistory;
import org.mivavan.randomapp.mode.coin.CoinModeHistory;
import org.mivavan.randomapp.mode.dice.DiceHistoryView;

/**
 * Both fields are final, so one instance always runs the same branch against the same target
 * object.
 */
public final class ActionClickListener implements View.OnClickListener {
    public final int actionId;
    public final Object target;

    /**
     * The actionId must match the target's type. For example,
     * ToolbarMenuPresenter.expandItemActionView passes 0 with a Toolbar.
     */
    public ActionClickListener(int actionId, Object target) {
        this.actionId = actionId;
        this.target = target;
    }

    /**
     * Fixes the id at 1 with the wrapper as target. A null holder throws NullPointerException when
     * mToolbar is read.
     */
    public ActionClickListener(ToolbarWidgetWrapper holder) {
        actionId = 1;
        target = holder;
        holder.mToolbar.getContext();
    }

    @Override
    public final void onClick(View v) {
        // Ids 0 to 8 each have their own branch, and any other value, negative ones included,
        // falls to default.
        switch (actionId) {
            case 0: {
                // Collapse button set up by expandItemActionView. Does nothing when the toolbar
                // has no presenter or no item is expanded.
                Toolbar toolbar = (Toolbar) target;

                MenuItemImpl item = null;
                // A toolbar without a presenter, or a presenter whose menuItem is null, leaves
                // item null, so the click does nothing.
                ToolbarMenuPresenter menuPresenter = toolbar.mExpandedMenuPresenter;
                if (menuPresenter != null) {
                    item = menuPresenter.menuItem;
                }
                if (item != null) {
                    item.collapseActionView();
                }
                return;
            }
            case 1: {
                ToolbarWidgetWrapper holder = (ToolbarWidgetWrapper) target;

                holder.getClass();
                return;
            }
            case 2: {
                FeedbackFragment feedbackFragment = (FeedbackFragment) target;

                Intent emailIntent = new Intent(Intent.ACTION_SEND);
                emailIntent.setType("text/plain");
                // EXTRA_EMAIL takes an array of recipient addresses, hence the one-element array
                // built from the string resource.
                emailIntent.putExtra(
                        Intent.EXTRA_EMAIL,
                        new String[] {feedbackFragment.getString(R.string.developerEmail)});
                emailIntent.putExtra(
                        Intent.EXTRA_SUBJECT,
                        feedbackFragment.getString(R.string.AppName));
                // The body is the feedback subject string, then the activity's device model and OS
                // version, and it ends with a blank line.
                emailIntent.putExtra(
                        Intent.EXTRA_TEXT,
                        (feedbackFragment.getString(R.string.feedbackSubject)
                                + " " + feedbackFragment.activity.deviceModel
                                + " running "
                                + "Android version"
                                + ": " + feedbackFragment.activity.osVersion + "\n\n"));
                // This second setType replaces text/plain, so the chooser is built for apps that
                // accept message/rfc822.
                emailIntent.setType("message/rfc822");
                // createChooser makes Android show the picker with this title instead of going
                // straight to a default app.
                feedbackFragment.startActivity(Intent.createChooser(emailIntent, "Choose app to send email"));
                return;
            }
            case 3: {
                CardModeFragment cmf = (CardModeFragment) target;

                // While the card fragment is loading, the click is ignored and no state changes.
                if (!cmf.loading) {
                    CardModeHistory modeHistory = cmf.modeHistory;
                    // The card history is emptied of recorded indices, child views, its current
                    // row and any pending scroll before setUp is called on it.
                    modeHistory.addedIndices.clear();
                    modeHistory.removeAllViews();
                    modeHistory.currentRow = null;
                    modeHistory.needsScroll = false;
                    modeHistory.setUp();
                    cmf.resultContainer.clearColumns();
                    cmf.pickCount = 0;
                    // The status goes back to the 52-card deck string and the button back to
                    // start. The message lines are shown again and savedResultIndex returns to -1.
                    cmf.statusText.setText(cmf.getString(R.string.deck52));
                    cmf.primaryButton.setText(R.string.start);
                    cmf.showMessages(cmf.messageLines);
                    cmf.messageView.setVisibility(View.VISIBLE);
                    cmf.savedResultIndex = -1;
                }
                return;
            }
            case 4: {
                JokerSettingFragment jokerSettings = (JokerSettingFragment) target;

                // The checkbox state is stored under jokersInDeck before flipBack leaves this
                // screen.
                boolean checked = jokerSettings.jokersCheckBox.isChecked();
                AppPrefs.editor(jokerSettings.activity).putBoolean("jokersInDeck", checked).commit();
                jokerSettings.activity.flipBack();
                return;
            }
            case 5: {
                CoinFragment cf = (CoinFragment) target;

                // Unlike the card and dice resets, this one has no loading guard and runs on every
                // click.
                CoinModeHistory historyView = cf.historyView;
                historyView.coins.clear();
                historyView.removeAllViews();
                historyView.currentRow = null;
                historyView.needsScroll = false;
                historyView.coins = new ArrayList<>();
                cf.resultContainer.clearColumns();
                cf.showMessages(cf.messageLines);
                cf.messageView.setVisibility(View.VISIBLE);
                return;
            }
            case 6: {
                ListModeFragment listFragment = (ListModeFragment) target;

                // An empty name keeps the stored coinCategory, and name must be non-null or equals
                // throws. Whether or not a category is written, coinIndex is reset to 0 below.
                if (!listFragment.name.equals("")) {
                    String category = listFragment.name;
                    AppPrefs.editor(listFragment.activity)
                            .putString("coinCategory", category)
                            .commit();
                }

                AppPrefs.editor(listFragment.activity).putInt("coinIndex", 0).commit();
                listFragment.activity.flipBack();
                return;
            }
            case 7:
                DiceModeFragment dmf = (DiceModeFragment) target;

                // Both loading and animating must be false, so a click during an animation changes
                // nothing.
                if (!dmf.loading && !dmf.animating) {
                    DiceHistoryView historyView = dmf.historyView;
                    // The dice history loses its views, its entries, pending scroll, current row
                    // and separator count before init is called on it.
                    historyView.removeAllViews();
                    historyView.history.clear();
                    historyView.needsScroll = false;
                    historyView.currentRow = null;
                    historyView.separatorCount = 0;
                    historyView.init();
                    dmf.resultContainer.clearColumns();
                    dmf.pickCount = 0;
                    dmf.showMessages(dmf.messageLines);
                    dmf.messageView.setVisibility(View.VISIBLE);
                }
                return;
            case 8: {
                ItemInputFragment itemInput = (ItemInputFragment) target;

                // Without a primary clip, a toast says there is no data and the list stays as it
                // is.
                if (itemInput.clipboardManager.hasPrimaryClip()) {
                    ClipData clipData = itemInput.clipboardManager.getPrimaryClip();
                    // Only the first clip item is read, and any further items are ignored.
                    ClipData.Item clipDataItem = clipData.getItemAt(0);
                    ArrayList list = null;
                    ClipDescription clipDescription =
                            itemInput.clipboardManager.getPrimaryClipDescription();
                    // Plain text is checked first, so a clip offering both text/plain and
                    // text/html is read as plain text.
                    if (clipDescription.hasMimeType("text/plain")) {
                        String text = clipDataItem.getText().toString();
                        // Only one leading newline is removed: "\n\nA" becomes "\nA" before
                        // parsing.
                        if (text.startsWith("\n"))
                            text = text.substring(1, text.length());
                        list = ListParser.fromText(text);
                    } else if (clipDescription.hasMimeType("text/html")) {
                        String htmlText = clipDataItem.getHtmlText();
                        // Parse the clipboard HTML with jsoup and take its text content
                        org.jsoup.parser.b_2 treeBuilder = new org.jsoup.parser.b_2();
                        treeBuilder.i = new org.jsoup.parser.o_2();
                        treeBuilder.j = new org.jsoup.parser.n_2();
                        treeBuilder.u = new String[] {null};
                        StringReader reader = new StringReader(htmlText);
                        A.o_2 parser = new A.o_2(26, false);
                        // ParseErrorList.tracking(1) keeps at most one parse error.
                        parser.b = org.jsoup.parser.ParseErrorList.tracking(1);
                        (treeBuilder.d = new X0.j_2()).j = parser;
                        treeBuilder.a = parser;
                        treeBuilder.h = org.jsoup.parser.ParseSettings.htmlDefault;
                        treeBuilder.b = new org.jsoup.parser.a_2(reader, 32768);
                        treeBuilder.g = null;
                        treeBuilder.c_2 = new org.jsoup.parser.s_2(
                                treeBuilder.b, (org.jsoup.parser.ParseErrorList) parser.b);
                        treeBuilder.e = new ArrayList<>(32);
                        treeBuilder.f = "";
                        treeBuilder.k = org.jsoup.parser.c.Initial;
                        treeBuilder.l = null;
                        treeBuilder.m = false;
                        treeBuilder.n = null;
                        treeBuilder.o = null;
                        treeBuilder.p = new ArrayList<>();
                        treeBuilder.q = new ArrayList<>();
                        treeBuilder.r = new org.jsoup.parser.n_2();
                        treeBuilder.s = true;
                        treeBuilder.t = false;
                        org.jsoup.parser.s_2 tokeniser = treeBuilder.c_2;
                        org.jsoup.parser.q_2 eofType = org.jsoup.parser.q_2.EOF;
                        // Each pass either lets the tokeniser read more input or hands one token
                        // to treeBuilder.b. The loop ends only in the EOF branch.
                        while (true) {
                            if (!tokeniser.e) {
                                tokeniser.c.read(tokeniser, tokeniser.a);
                                continue;
                            }
                            StringBuilder charsBuffer = tokeniser.g;
                            int length = charsBuffer.length();
                            org.jsoup.parser.j_2 charToken = tokeniser.l;
                            org.jsoup.parser.r token = charToken;
                            // Buffered characters come first, then the pending string in
                            // tokeniser.f. Only when both are empty is tokeniser.d emitted and
                            // tokeniser.e cleared, so the next pass reads again.
                            if (length != 0) {
                                String chars = charsBuffer.toString();
                                charsBuffer.delete(0, charsBuffer.length());
                                tokeniser.f = null;
                                charToken.b = chars;
                            } else {
                                String pending = tokeniser.f;
                                if (pending != null) {
                                    charToken.b = pending;
                                    tokeniser.f = null;
                                } else {
                                    tokeniser.e = false;
                                    token = tokeniser.d;
                                }
                            }
                            treeBuilder.b(token);
                            token.f();
                            // At EOF the input reader is closed and any IOException is ignored.
                            // Its references are dropped in finally, so they are cleared even if
                            // close fails.
                            if (token.a == eofType) {
                                org.jsoup.parser.a_2 charReader = treeBuilder.b;
                                Reader input = charReader.b;
                                if (input != null) {
                                    try {
                                        input.close();
                                    } catch (IOException e) {
                                    } finally {
                                        charReader.b = null;
                                        charReader.a = null;
                                        charReader.h = null;
                                    }
                                }
                                treeBuilder.b = null;
                                treeBuilder.c_2 = null;
                                treeBuilder.e = null;
                                X0.j_2 document = treeBuilder.d;
                                // As in the plain-text path, one leading newline is stripped from
                                // the extracted text before ListParser splits it.
                                String text = X0.j_2.I(document).H();
                                list = ListParser.fromText(text.startsWith("\n") ? text.substring(1) : text);
                                break;
                            }
                        }
                    } else {
                        // Any other MIME type only shows a toast and returns, leaving the current
                        // rows in place.
                        Toast.makeText(
                                        itemInput.activity, "Could not create a list from clipboard content", Toast.LENGTH_LONG)
                                .show();
                        return;
                    }
                    // A null result keeps the current rows. Otherwise all rows are removed first,
                    // so a paste replaces rather than appends, and each entry is added at its
                    // index before the submit state is refreshed.
                    if (list != null) {
                        itemInput.itemContainer.removeAllViews();
                        for (int i = 0; i < list.size(); i++) {
                            ItemInputFragment.addListItem(itemInput, i, (String) list.get(i));
                        }
                        itemInput.updateSubmitState();
                    }
                } else {
                    Toast.makeText(itemInput.activity, "no data in clipboard", Toast.LENGTH_LONG).show();
                }
                return;
            }
            default: {
                ItemInputFragment itemInput = (ItemInputFragment) target;

                // With no saved lists there is nothing to choose, so go back. Otherwise show
                // ListOptionsFragment as the new bottom fragment.
                if (AppUtil.loadListNames(itemInput.activity).size() == 0) {
                    itemInput.activity.flipBack();
                } else {
                    itemInput.activity.replaceFragment(itemInput.activity.bottomFragment = new ListOptionsFragment());
                }
                // The keyboard is hidden after either branch. The string "input_method" is the
                // value of Context.INPUT_METHOD_SERVICE.
                InputMethodManager imm =
                        (InputMethodManager) itemInput.activity.getSystemService("input_method");
                imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                return;
            }
        }
    }
}
