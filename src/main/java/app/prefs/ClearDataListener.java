/*
 * Runs when the user confirms the clear-data dialog. It resets the in-memory saved state of each
 * mode fragment the activity has created, then deletes the stored history files from the app's
 * private storage. The dialog and the button index are ignored, since ButtonClickListener attaches
 * this listener only to the Yes button.
 */
package app.prefs;

import app.lotto.LottoResultFragment;
import app.ui.AppUtil;
import app.ui.card.CardModeFragment;
import app.coins.loader.CoinFragment;
import dice.DiceModeFragment;
import integer.IntegerFragment;

import android.content.DialogInterface;

import java.util.ArrayList;
import java.util.Iterator;

import org.mivavan.randomapp.activity.RandomActivity;

public final class ClearDataListener implements DialogInterface.OnClickListener {
    public final ButtonClickListener owner;

    public ClearDataListener(ButtonClickListener owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // The activity is reached through owner, then host, then its activity field, so the
        // LanguageFragment must be attached with that field set. A null activity would throw at
        // the first field read.
        RandomActivity activity = this.owner.host.activity;
        CardModeFragment cardModeFragment = activity.cardFragment;
        // Each fragment field stays null until that mode has been opened, so only fragments that
        // exist are reset. The card mode also goes back to no chosen result (-1) and zero picks.
        if (cardModeFragment != null) {
            cardModeFragment.savedHistory = null;
            cardModeFragment.savedResultIndex = -1;
            cardModeFragment.pickCount = 0;
        }
        CoinFragment coinFragment = activity.coinFragment;
        if (coinFragment != null) {
            coinFragment.savedCoin = null;
            coinFragment.savedHistory = null;
        }
        DiceModeFragment diceModeFragment = activity.diceFragment;
        if (diceModeFragment != null) {
            diceModeFragment.savedHistory = null;
            diceModeFragment.savedRoll = null;
        }
        IntegerFragment integerFragment = activity.integerFragment;
        if (integerFragment != null) {
            integerFragment.savedHistory = null;
            integerFragment.savedResult = null;
        }
        LottoResultFragment lottoResultFragment = activity.lottoFragment;
        if (lottoResultFragment != null) {
            lottoResultFragment.savedHistory = null;
            lottoResultFragment.numbers = null;
            lottoResultFragment.selectedLottery = null;
        }
        // Every name in this list is deleted from the app's private files. If the list is empty,
        // nothing is removed. loadListNames gives slashes back, so they are stored as %2F again,
        // as readList does.
        ArrayList historyFiles = AppUtil.loadListNames(activity);
        Iterator it = historyFiles.iterator();
        while (it.hasNext()) {
            activity.deleteFile(((String) it.next()).replaceAll("/", "%2F"));
        }
    }
}
