/*
 * Runs the card-drawing page: it builds its views, sizes the history area, reads the jokers
 * preference and wires its buttons. It keeps the shown card and the drawn-card history across
 * pause and resume. onPause snapshots the current card index and the list of history indices, and
 * onResume rebuilds the status line, redraws that card and replays the indices into rows of six. A
 * zoom plays on entry only when activity.interceptBack is set, which the joker settings page does,
 * and the flag is cleared here.
 */
package app.ui.card;

import org.mivavan.randomapp.R;

import app.anim.PivotScaleAnimation;
import app.lotto.ActionClickListener;
import app.lotto.ClickHandler;
import app.prefs.AppPrefs;
import app.ui2.ModeFragment;
import org.mivavan.randomapp.activity.RandomActivity;
import org.mivavan.randomapp.mode.ModeView;
import org.mivavan.randomapp.mode.card.CardModeHistory;
import org.mivavan.randomapp.mode.card.CardResultContainer;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Random;

public class CardModeFragment extends ModeFragment {

    public TextView statusText;
    public CardResultContainer resultContainer;
    public CardModeHistory modeHistory;
    public int[] deck;
    /**
     * -1 means no card was on screen at the last pause, so onResume redraws nothing.
     */
    public int savedResultIndex = -1;
    public ArrayList<Integer> savedHistory;
    /**
     * Zero selects the start-state text in onResume; any other value is shown as the drawn count.
     */
    public int pickCount = 0;
    public boolean jokersInDeck;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        modeView = (ModeView) inflater.inflate(R.layout.card_mode_page, container, false);
        // modeView and refreshButton are set before the superclass's onCreateView runs, while
        // headerLayout, titleView and rowContainer are used only after it.
        refreshButton = (Button) modeView.findViewById(R.id.card_settings_button);

        super.onCreateView(inflater, container, savedInstanceState);

        headerLayout.setBackgroundResource(R.drawable.card_header);
        titleView.setText(R.string.card_mode);
        modeHistory = (CardModeHistory) rowContainer;
        statusText = (TextView) modeView.findViewById(R.id.card_status);
        resultContainer = (CardResultContainer) modeView.findViewById(R.id.card_result);

        messageLines = new String[3];
        messageLines[0] = getResources().getString(R.string.card_message_1);
        messageLines[1] = getResources().getString(R.string.card_message_2);
        messageLines[2] = getResources().getString(R.string.card_message_3);

        return modeView;
    }

    @Override
    public final void onActivityCreated(Bundle savedInstanceState) {
        RandomActivity activity = this.activity;

        if (activity.interceptBack) {
            PivotScaleAnimation zoom = PivotScaleAnimation.create(activity.mainLayoutHelper.leftPadding / 2f, activity.mainLayoutHelper.rightPadding / 2f, new DecelerateInterpolator());
            modeView.startAnimation(zoom);
            activity.interceptBack = false;
        }

        // A zero height means the history scroll area has not been sized yet, so it gets full
        // width, a height of cardSize, and a place below the title bar.
        if (((ScrollView) modeHistory.getParent()).getLayoutParams().height == 0) {
            int size = (int) activity.mainLayoutHelper.cardSize;

            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, size);
            params.addRule(RelativeLayout.BELOW, R.id.title_layout);
            ((ScrollView) modeHistory.getParent()).setLayoutParams(params);
        }

        SharedPreferences preferences = AppPrefs.prefs(activity);
        jokersInDeck = preferences.getBoolean("jokersInDeck", false);

        refreshButton.setOnClickListener(new ClickHandler(this, this, 1));
        primaryButton.setOnClickListener(new ActionClickListener(this, 1));
        secondaryButton.setOnClickListener(new app.toolbar.ActionClickListener(3, this));

        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public final void onPause() {
        // An empty result area leaves the previous index in place rather than resetting it to -1.
        if (!resultContainer.isEmptyLayout())
            savedResultIndex = resultContainer.cardIndex;
        // Copying makes a snapshot, so the replay in onResume reads a list that clearing
        // addedIndices does not touch.
        savedHistory = new ArrayList<>(modeHistory.addedIndices);

        // Sets mCalled instead of calling super.onPause(); the fragment framework checks this flag
        // after the callback returns.
        mCalled = true;
    }

    @Override
    public final void onResume() {
        if (pickCount == 0) {
            statusText.setText(getString(R.string.deck52));
            showMessages(messageLines);
            primaryButton.setText(R.string.start);
        } else {
            // For example, pickCount 3 shows "3 " followed by the cards-drawn string.
            statusText.setText(pickCount + " " + getString(R.string.cards_drawn));
            primaryButton.setText(R.string.next_card);
        }

        if (savedResultIndex != -1)
            resultContainer.showCard(savedResultIndex, new Random().nextInt(5), false);

        // Every piece of history state is reset first so the replay starts from an empty view.
        if (savedHistory != null) {
            modeHistory.addedIndices.clear();
            modeHistory.removeAllViews();
            modeHistory.currentRow = null;
            modeHistory.needsScroll = false;
            modeHistory.setUp();

            // Rebuild the history, starting a new row once the current one holds six cards.
            int size = savedHistory.size();
            // For 13 saved indices this adds rows holding 6, 6 and 1 cards.
            for (int i = 0; i < size; i++) {
                Integer index = savedHistory.get(i);
                ViewGroup row = modeHistory.currentRow;
                if (row == null || row.getChildCount() == 6) {
                    modeHistory.addRow(modeHistory.createRow());
                }
                modeHistory.addCard(index, resultContainer);
            }
        }

        mCalled = true;
    }
}
