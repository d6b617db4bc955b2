package app.lotto;

import android.content.ClipData;
import android.view.View;
import android.widget.Toast;

/**
 * Handles the clear and copy-to-clipboard buttons of the lotto mode.
 */
public final class ResultButtonListener implements View.OnClickListener {

    public final LottoResultFragment listener;
    public final int mode;

    public ResultButtonListener(LottoResultFragment l, int mode) {
        this.mode = mode;
        this.listener = l;
    }

    /** (non-Javadoc)
     * @see android.view.View.OnClickListener#onClick(android.view.View)
     */
    @Override
    public void onClick(View v) {
        // Mode 0 clears the results; any other mode copies them to the clipboard.
        switch (mode) {
            case 0:
                LottoResultFragment rl = (LottoResultFragment) listener;

                // Clearing is ignored while a request is loading or an animation is running.
                if (!rl.loading && !rl.waitingForTask) {
                    rl.resultContainer.clearColumns();
                    rl.historyView.removeAllViews();
                    // History, current row and needsScroll are reset together so the history's
                    // initViews sees an empty state.
                    rl.historyView.history.clear();
                    rl.historyView.currentRow = null;
                    rl.historyView.needsScroll = false;
                    rl.historyView.initViews();
                    // No result belongs to the lottery now, so onResume() does not show the cleared one again.
                    rl.selectedLottery = null;

                    rl.showMessages(rl.messageLines);

                    rl.messageView.setVisibility(View.VISIBLE);
                    // The copy button may be null. It is disabled because nothing is left to copy.
                    if (rl.copyButton != null) {
                        rl.copyButton.setEnabled(false);
                    }
                }

                break;
            default:
                rl =
                        (LottoResultFragment) listener;
                // Do some error checking to make sure the user doesn't click it and it crashes
                if (rl.resultContainer.isEmptyLayout() ||
                        rl.resultContainer.numbers.length == 0 ||
                        rl.clipboard == null) {
                    Toast.makeText(rl.activity, "Oops! Something went wrong.", Toast.LENGTH_SHORT).show();
                } else {
                    // The clipboard receives resultText, while the guard above checks the numbers
                    // array.
                    ClipData.Item clip = new ClipData.Item(rl.resultContainer.resultText);

                    ClipData cd = new ClipData("random integer", new String[] {"text/plain"}, clip);
                    rl.clipboard.setPrimaryClip(cd);

                    Toast message = Toast.makeText(rl.activity, "Numbers copied to clipboard", Toast.LENGTH_SHORT);
                    message.show();

                }
                break;
        }
    }
}
