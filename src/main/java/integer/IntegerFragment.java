/*
 * Builds the integer screen on the shared ModeFragment frame, wires the draw button to a toolbar
 * listener, and handles the copy button itself. The shown number and the history live in views
 * that are rebuilt with the fragment's view. onPause therefore saves the number's plain digits and
 * the history values, and onResume puts them back, re-enabling copy when a number returns.
 * updateHistory scrolls the history to its end after a value is added.
 */
package integer;

import app.lotto.ActionClickListener;
import app.ui2.ModeFragment;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.Toast;

import java.util.ArrayList;

import org.mivavan.randomapp.R;
import org.mivavan.randomapp.mode.ModeView;
import org.mivavan.randomapp.mode.integer.IntegerHistoryView;
import org.mivavan.randomapp.mode.integer.IntegerResultContainer;

/**
 * Integer mode screen: min and max inputs, the drawn number, its history and a copy button.
 * onPause() saves the shown number and the history, and onResume() rebuilds them after the views
 * are made again.
 */
public class IntegerFragment extends ModeFragment implements View.OnClickListener {
    public EditText minInput;
    public EditText maxInput;
    public Button copyButton;
    /**
     * Taken from the activity in onActivityCreated; onClick needs it.
     */
    public ClipboardManager clipboard;
    public IntegerResultContainer resultContainer;
    public IntegerHistoryView historyView;

    // Set while the shown number slides into the history; a new draw waits for it.
    public boolean animating;
    // Text colour of the numbers added to the history.
    public int hitColor;

    /**
     * Snapshots from onPause; both are null until the first pause, so the first onResume restores
     * nothing.
     */
    public String savedResult;
    public ArrayList<Integer> savedHistory;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        modeView = (ModeView) inflater.inflate(R.layout.mode_integer, container, false);

        // super runs first; the inherited header, title and row container are read only after it.
        super.onCreateView(inflater, container, savedInstanceState);

        headerLayout.setBackgroundResource(R.drawable.ic_header_short);
        titleView.setText(R.string.integer_mode);
        // The history row container must be an IntegerHistoryView, or this cast throws.
        historyView = (IntegerHistoryView) rowContainer;
        resultContainer = (IntegerResultContainer) modeView.findViewById(R.id.integer_result);
        minInput = (EditText) modeView.findViewById(R.id.integer_min);
        maxInput = (EditText) modeView.findViewById(R.id.integer_max);
        copyButton = (Button) modeView.findViewById(R.id.integer_copy);

        // Read once here and used for every value that is replayed into the history.
        hitColor = getResources().getColor(R.color.black);

        messageLines = new String[2];
        messageLines[0] = getString(R.string.integer_message_1);
        messageLines[1] = getString(R.string.integer_message_2);

        return modeView;
    }

    @Override
    public final void onActivityCreated(Bundle savedInstanceState) {
        showMessages(messageLines);

        clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        // Copy stays disabled until a number is shown.
        copyButton.setEnabled(false);
        copyButton.setOnClickListener(this);

        // The lotto ActionClickListener, taking the fragment first and then code 4.
        primaryButton.setOnClickListener(new ActionClickListener(this, 4));

        super.onActivityCreated(savedInstanceState);
    }

    /**
     * Scrolls the history to its last row after a number was added to it.
     */
    public final void updateHistory() {
        // The history's direct parent must be a ScrollView, or the cast throws; a detached history
        // has no parent, and then nothing scrolls.
        final ScrollView scroll = (ScrollView) historyView.getParent();
        if (scroll != null) {
            // Posted so the scroll runs after the new row is laid out, when the content height
            // includes it.
            scroll.post(new Runnable() {
                @Override
                public void run() {
                    scroll.fullScroll(View.FOCUS_DOWN);
                }
            });
        }
    }

    /**
     * The copy button puts the shown number, grouped as displayed, on the clipboard.
     */
    @Override
    public final void onClick(View view) {
        // With nothing shown there is nothing to copy, and no toast appears.
        if (resultContainer.isEmptyLayout()) {
            return;
        }
        String text = resultContainer.resultView.getText().toString();
        // Label "random integer" and plain-text type; the text keeps the displayed grouping,
        // unlike the plain digits that onPause saves.
        ClipData clip = new ClipData("random integer", new String[] {"text/plain"}, new ClipData.Item(text));
        clipboard.setPrimaryClip(clip);
        Toast.makeText(activity, R.string.integer_copied, Toast.LENGTH_SHORT).show();
    }

    @Override
    public final void onPause() {
        // A number still loading is not kept; otherwise the shown number is saved as plain digits.
        if (loading || resultContainer.isEmptyLayout()) {
            savedResult = null;
        } else {
            savedResult = resultContainer.getValue();
        }
        // A copy, so later changes to the history leave this snapshot unchanged.
        savedHistory = new ArrayList<>(historyView.history);

        mCalled = true;
    }

    @Override
    public final void onResume() {
        // A null or empty snapshot leaves the start messages in place.
        if (savedResult != null && !savedResult.isEmpty()) {
            hideMessage();
            resultContainer.setInput(savedResult);
            // onActivityCreated disabled copy again when the views were rebuilt, so it is
            // re-enabled along with the number.
            copyButton.setEnabled(true);
        }

        if (savedHistory != null) {
            // Empty the history and give it its first row again before the saved numbers are
            // replayed.
            historyView.removeAllViews();
            historyView.currentRow = null;
            historyView.init();

            for (Integer value : savedHistory) {
                // Every replayed value gets hitColor, whatever colour it was shown in before.
                historyView.addValue(value, hitColor);
            }
        }

        mCalled = true;
    }
}
