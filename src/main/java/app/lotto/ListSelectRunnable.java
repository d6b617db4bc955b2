/*
 * A Runnable that checks a list row and scrolls to it. It uses the LotteryListFragment's
 * lotteryList for kind 0 and the ListModeFragment's resultList for any other kind. A null list is
 * skipped.
 */
package app.lotto;

import android.widget.AbsListView;
import android.widget.ListView;

import app.ui2.ModeFragment;
import app.coins.loader.ListModeFragment;

public final class ListSelectRunnable implements Runnable {

    public final ModeFragment owner;
    public final int kind;
    public final int position;

    public ListSelectRunnable(ModeFragment owner, int position, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.position = position;
    }

    @Override
    public final void run() {

        switch(kind) {
            case 0:
                LotteryListFragment fragment = (LotteryListFragment) owner;
                final AbsListView listView = fragment.lotteryList;
                if (listView != null)
                    listView.setItemChecked(this.position, true);
                final ListView listView2 = fragment.lotteryList;
                if (listView2 != null)
                    listView2.setSelection(this.position);
                return;
            default:
                ListModeFragment mFragment = (ListModeFragment) owner;
                final AbsListView listView3 = mFragment.resultList;
                if (listView3 != null)
                    listView3.setItemChecked(this.position, true);
                final ListView listView4 = mFragment.resultList;
                if (listView4 != null)
                    listView4.setSelection(this.position);
        }
    }

}
