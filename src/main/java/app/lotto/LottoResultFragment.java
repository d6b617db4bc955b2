/*
 * Lottery result screen. onCreateView binds the views and the two offline message lines.
 * onActivityCreated sizes the history area, starts a RandomTask of kind 1 and a LotteryLoadTask,
 * and wires the buttons. onStop cancels both tasks. setLottery switches lotteries, animating a
 * shown result into the history first, and then clears selectedLottery. numbers and
 * selectedLottery together decide whether copying is enabled and whether onResume redraws the
 * result, and both require selectedLottery to equal lottery.
 */
package app.lotto;

import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Rect;
import android.os.Bundle;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.anim.PivotScaleAnimation;
import app.ui.ScreenSizer;
import app.ui2.ModeFragment;
import app.ui2.ScrollRowLayout;
import org.mivavan.randomapp.R;
import org.mivavan.randomapp.mode.ModeView;
import org.mivavan.randomapp.mode.lotto.LottoHistoryView;
import org.mivavan.randomapp.mode.lotto.LottoResultContainer;
import org.mivavan.randomapp.network.model.Lottery;
import org.mivavan.randomapp.network.model.TicketFormat;

/**
 * Shows a lottery result and its history, and keeps both across view recreation through onPause()
 * and onResume().
 */
public class LottoResultFragment extends ModeFragment {
    public Button copyButton;
    public ClipboardManager clipboard;
    public LottoHistoryView historyView;
    public TextView titleView2;
    public LotteryLoadTask historyTask;


    public Lottery lottery;
    public Lottery selectedLottery;

    public LottoResultContainer resultContainer;

    public String[] numbers;

    public Spinner spinner;
    public List pendingTasks;
    public RandomTask loadTask;

    @Override
    public final void onStop() {
        // Both tasks are created in onActivityCreated, so this expects that method to have run.
        loadTask.cancel(true);
        historyTask.cancel(true);
        // This sets the flag that the fragment framework checks after a lifecycle callback, in
        // place of calling super.onStop().
        mCalled = true;
    }

    public final void scrollToResult() {
        LottoResultContainer lottoResultContainer = resultContainer;
        LottoHistoryView lottoHistoryView = historyView;

        // The getClass calls only force a NullPointerException if either view is missing.
        lottoResultContainer.getClass();
        lottoHistoryView.getClass();
        ScreenSizer sizer = lottoHistoryView.activity.mainLayoutHelper;
        // The current numbers are added to the history as text, such as "[3, 14, 27]".
        lottoHistoryView.createTextView(lottoHistoryView.textColor).setText(Arrays.toString(lottoResultContainer.numbers));
        int xPos = 5;

        float bannerHeight = sizer.getBannerHeight();
        View anchorView = lottoHistoryView.currentRow;
        // The anchor is the bottom of the current history row, or 0 when there is none.
        float anchorOffset = anchorView != null ? anchorView.getTop() + lottoHistoryView.rowHeight : 0.0F;
        float yPos;

        // Worked example, no needsScroll: banner 100, current row top 400, rowHeight 40 gives 100 +
        // 440 + 10 = 550.
        if (lottoHistoryView.needsScroll) {
            // When the history needs scrolling, the target is near the bottom of the scroll area.
            // For example, banner 100, scroll height 600 and rowHeight 40 give 100 + 600 - 30 =
            // 670.
            yPos = bannerHeight + lottoHistoryView.scrollParent.getHeight() - lottoHistoryView.rowHeight * 0.75F;
        } else {
            yPos = bannerHeight + anchorOffset + lottoHistoryView.rowHeight / 4.0F;
        }
        float rowWidth = 0.0F;
        float rowHeight = 0.0F;
        LinearLayout row = (LinearLayout) lottoResultContainer.getChildAt(0);

        int i = 0;
        // Covers the container's first three rows. Widths of rows with a nonzero size are summed,
        // and the height of the last such row is kept. For example, rows 120x50, 0x0 and 80x50
        // give 200x50.
        while (i < 3) {
            if (i == 1) {
                row = (LinearLayout) lottoResultContainer.getChildAt(1);
            }
            if (i == 2) {
                row = (LinearLayout) lottoResultContainer.getChildAt(2);
            }
            Pair rowSize = lottoHistoryView.measureRow(row);
            if (((Integer) rowSize.first).intValue() != 0 && ((Integer) rowSize.second).intValue() != 0) {
                rowWidth += (float) ((Integer) rowSize.first).intValue();
                rowHeight = ((Integer) rowSize.second).intValue();
            }
            i++;
        }
        Rect rect = new Rect(xPos, (int) yPos, (int) (xPos + rowWidth), (int) (yPos + rowHeight));
        // y1 is the distance from the container's top to the target. For example, container top
        // 200 and target top 550 give 350, a move downward.
        int y1 = -(lottoResultContainer.getTop() - rect.top);

        TranslateAnimation anim = new TranslateAnimation(0.0F, 0.0F, 0.0F, y1);
        // The duration comes from a string resource, and a value that is not an integer makes
        // parseInt throw.
        anim.setDuration(Integer.parseInt(getResources().getString(R.string.result_scroll_duration)));
        anim.setAnimationListener(new AnimationStateListener(0, this));
        // Set here, not only when the first frame starts the animation, so that a draw waits for
        // it (as the card mode does).
        this.waitingForTask = true;
        this.resultContainer.animateResult(anim, this.historyView);
    }

    public final void setLottery(Lottery lottery) {
        // Setting the lottery that is already shown does nothing.
        if ((this.lottery == null) || !this.lottery.equals(lottery)) {
            this.lottery = lottery;

            // The old result is animated into the history only if one is displayed.
            if (!resultContainer.isEmptyLayout()) {
                scrollToResult();
            }

            // Clearing selectedLottery keeps onResume from redrawing numbers that belong to the
            // previous lottery.
            selectedLottery = null;
            if (copyButton != null) {
                copyButton.setEnabled(false);
            }
        }
    }
    /**
     * Copy of the history entries, taken in onPause and replayed in onResume.
     */
    public ArrayList savedHistory;

    @Override
    public final void onActivityCreated(Bundle savedInstanceState) {

        // The flag is set when coming from the lottery list. The animation plays once and the flag
        // is cleared.
        if (activity.interceptBack) {
            ScreenSizer sizer = activity.mainLayoutHelper;
            modeView.startAnimation(PivotScaleAnimation.create(sizer.leftPadding / 2.0F, sizer.rightPadding / 2.0F, new DecelerateInterpolator()));
            activity.interceptBack = false;
        }

        ScreenSizer mScreenSizer = activity.mainLayoutHelper;
        ScrollView scrollView = (ScrollView) historyView.getParent();

        // A zero height from the layout is replaced by params giving full width, a height equal to
        // cardWidth, and a position below the title bar.
        if (scrollView.getLayoutParams().height == 0) {
            int cardHeight = (int) mScreenSizer.cardWidth;
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, cardHeight);
            params.addRule(RelativeLayout.BELOW, R.id.title_layout);
            scrollView.setLayoutParams(params);
        }

        showMessages(messageLines);
        loadTask = new RandomTask(new WeakReference(this), 1);
        loadTask.execute(new Void[0]);

        historyTask = new LotteryLoadTask(new WeakReference<>(LottoResultFragment.this));
        historyTask.execute(new Void[0]);

        refreshButton.setOnClickListener(new ClickHandler(this, this, 0));
        secondaryButton.setOnClickListener(new ResultButtonListener(this, 0));
        if (copyButton != null) {
            // Copying is enabled only when numbers are kept and they belong to the current
            // lottery.
            if ((this.numbers != null) && (this.numbers.length > 0) && (this.lottery != null) && this.lottery.equals(selectedLottery)) {
                copyButton.setEnabled(true);
            } else {
                copyButton.setEnabled(false);
            }
            clipboard = (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
            copyButton.setOnClickListener(new ResultButtonListener(this, 1));
        }
        primaryButton.setOnClickListener(new ActionClickListener(this, 0));
        super.onActivityCreated(savedInstanceState);
    }


    public boolean isRestoring = false;

    @Override
    public final void onPause() {
        ArrayList old = historyView.history;
        savedHistory = new ArrayList<>();

        int size = old.size();
        for (int i = 0; i < size; i++) {
            Pair pair = (Pair) old.get(i);
            // New pairs are made, but they hold the same int arrays as the history.
            savedHistory.add(new Pair((int[]) pair.first, (Integer) pair.second));
        }

        // Anything on screen is still loading, so it is not kept. onResume() then skips redisplaying the
        // result.
        if (this.loading) {
            this.numbers = null;
            this.selectedLottery = null;
            this.mCalled = true;
            return;
        }
        // Keeps the displayed numbers so onResume can redraw them.
        this.numbers = this.resultContainer.numbers;
        this.mCalled = true;
    }

    @Override
    public final void onResume() {

        // This expects lottery to be non-null whenever numbers is kept. Only the first ticket
        // format is used to show the result.
        if ((numbers != null) && lottery.equals(selectedLottery)) {
            messageView.setVisibility(View.GONE);
            resultContainer.clearColumns();
            resultContainer.showResult(numbers, (TicketFormat) lottery.getTicketFormats().get(0), false);
        }

        if (savedHistory != null) {
            // The history view is reset before the replay, so rows are not added twice.
            if (historyView != null) {
                historyView.removeAllViews();
                historyView.history.clear();
                historyView.currentRow = null;
                historyView.needsScroll = false;
                historyView.initViews();
            }

            int size = savedHistory.size();
            for (int i = 0; i < size; i++) {
                Pair mHisto = (Pair) savedHistory.get(i);

                ScrollRowLayout rowLayout = historyView;
                if (rowLayout != null) {
                    // An empty row with 8 px left padding is appended before each saved entry is
                    // added through addRow.
                    final LinearLayout row = rowLayout.createRow();
                    row.setPadding(8, 0, 0, 0);
                    rowLayout.addRow(row);
                }
                if (historyView != null)
                    historyView.addRow((int[]) mHisto.first, (Integer) mHisto.second);
            }
        }
        mCalled = true;

    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // These views are bound before super.onCreateView. headerLayout, titleView and
        // rowContainer are read only after it returns.
        modeView = (ModeView) inflater.inflate(R.layout.fragment_lotto_result, container, false);
        this.refreshButton = (Button) modeView.findViewById(R.id.button_b);
        this.titleView2 = (TextView) modeView.findViewById(R.id.subtitle);
        this.spinner = (Spinner) modeView.findViewById(R.id.spinner);
        this.resultContainer = (LottoResultContainer) modeView.findViewById(R.id.response);
        this.copyButton = (Button) modeView.findViewById(R.id.button_a);
        super.onCreateView(inflater, container, savedInstanceState);

        headerLayout.setBackgroundResource(R.drawable.selector_title_r);
        titleView.setText(R.string.title_lotto_result);

        this.historyView = (LottoHistoryView) this.rowContainer;
        messageLines = new String[2];
        this.messageLines[0] = this.getResources().getString(R.string.msg_unavailable_offline);

        this.messageLines[1] = this.getResources().getString(R.string.msg_try_again);
        return this.modeView;
    }
}
