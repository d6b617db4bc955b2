/*
 * Builds the dice screen on the shared ModeFragment frame, tracks the chosen number of dice from
 * the spinner, and wires the two buttons to two different ActionClickListener classes. The roll
 * and the history live in views that are rebuilt with the fragment's view. onPause therefore
 * copies them into fields, and onResume replays them: the shown roll is drawn again, and every
 * saved roll is added back into freshly started rows.
 */
package dice;

import app.lotto.ActionClickListener;
import app.ui2.ModeFragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.Spinner;

import java.util.ArrayList;

import org.mivavan.randomapp.R;
import org.mivavan.randomapp.mode.ModeView;
import org.mivavan.randomapp.mode.dice.DiceHistoryView;
import org.mivavan.randomapp.mode.dice.DiceResultContainer;

/**
 * Dice mode screen. The spinner picks how many dice a roll asks for (1 to 6). onPause() saves the
 * shown roll and the history, and onResume() rebuilds them after the views are made again.
 */
public class DiceModeFragment extends ModeFragment implements AdapterView.OnItemSelectedListener {
    public Spinner diceSpinner;
    /**
     * Shows the current roll; its columnWidths array is the state that onPause keeps.
     */
    public DiceResultContainer resultContainer;
    public DiceHistoryView historyView;

    // How many dice the next roll asks the service for.
    public int diceCount = 1;
    // Set while the shown roll slides into the history; a new roll and a reset wait for it.
    public boolean animating;
    // Only written by the reset (toolbar ActionClickListener 7).
    public int pickCount;

    /**
     * Snapshots from onPause; both are null until the first pause, so the first onResume restores
     * nothing.
     */
    public int[] savedRoll;
    public ArrayList<int[]> savedHistory;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The dice screen has no header settings button, so refreshButton stays null and super.u
        // posts no touch delegate.
        modeView = (ModeView) inflater.inflate(R.layout.mode_dice, container, false);

        // super runs first; the inherited header, title and row container are read only after it.
        super.onCreateView(inflater, container, savedInstanceState);

        headerLayout.setBackgroundResource(R.drawable.ic_header_short);
        titleView.setText(R.string.dice_mode);
        // The history row container must be a DiceHistoryView, or this cast throws.
        historyView = (DiceHistoryView) rowContainer;
        resultContainer = (DiceResultContainer) modeView.findViewById(R.id.dice_result);
        diceSpinner = (Spinner) modeView.findViewById(R.id.dice_count_spinner);

        messageLines = new String[2];
        messageLines[0] = getString(R.string.dice_message_1);
        messageLines[1] = getString(R.string.dice_message_2);

        return modeView;
    }

    @Override
    public final void onActivityCreated(Bundle savedInstanceState) {
        // The spinner entries come from the dice_counts array, one entry per count starting from
        // one die.
        ArrayAdapter<CharSequence> adapter = ArrayAdapter.createFromResource(activity, R.array.dice_counts, android.R.layout.simple_spinner_item);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        diceSpinner.setAdapter(adapter);
        // Position 0 is one die, so the position is the count less one.
        diceSpinner.setSelection(diceCount - 1);
        diceSpinner.setOnItemSelectedListener(this);

        showMessages(messageLines);

        // The lotto listener takes the fragment first and then code 3; the toolbar listener takes
        // code 7 first and then the fragment.
        primaryButton.setOnClickListener(new ActionClickListener(this, 3));
        secondaryButton.setOnClickListener(new app.toolbar.ActionClickListener(7, this));

        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public final void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // For example position 2 gives three dice.
        diceCount = position + 1;
    }

    @Override
    public final void onNothingSelected(AdapterView<?> parent) {
    }

    /**
     * The roll array is kept by reference. The history copy is shallow: its int arrays are shared
     * with the view's history.
     */
    @Override
    public final void onPause() {
        // columnWidths holds the shown roll and is null once the columns are cleared.
        savedRoll = resultContainer.columnWidths;
        // A copy, so later changes to the history leave this snapshot unchanged.
        savedHistory = new ArrayList<>(historyView.history);

        mCalled = true;
    }

    @Override
    public final void onResume() {
        if (savedRoll != null) {
            hideMessage();
            // A saved roll replaces the start messages and is drawn again from the saved array.
            resultContainer.showDice(savedRoll, false);
        }

        if (savedHistory != null) {
            // Empty the history first so the saved rolls are replayed from nothing.
            historyView.removeAllViews();
            historyView.history.clear();
            historyView.currentRow = null;
            historyView.separatorCount = 0;

            for (int[] roll : savedHistory) {
                // A new row starts when there is none yet or the roll does not fit the current
                // one, as AnimationStateListener 4 does for a new roll.
                if (historyView.currentRow == null || historyView.fitsRoll(roll)) {
                    // Each new row resets separatorCount, so that count is kept per row.
                    historyView.addRow(historyView.createRow());
                    historyView.separatorCount = 0;
                }
                // Every roll goes into the current row, whether or not it opened that row.
                historyView.addRoll(roll);
            }
        }

        mCalled = true;
    }
}
