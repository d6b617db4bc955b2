/*
 * Base fragment for mode screens. onCreateView looks up the header, title, buttons, message view,
 * progress bar and rating panel inside modeView, so modeView must be assigned before it runs.
 * onActivityCreated then sizes text and places the primary button from the activity's ScreenSizer.
 * It either shows a no-connection message or, when the nag counter is 0, disables the visible
 * inputs and wires the three rating-panel buttons to NagClickListener. setViewTreeEnabled walks a
 * view tree to switch its input widgets on or off.
 */
package app.ui2;

import app.lotto.DeferredAction;
import app.lotto.LottoResultFragment;
import app.prefs.AppPrefs;
import app.ui.ScreenSizer;
import app.ui.card.CardModeFragment;
import dice.DiceModeFragment;
import integer.IntegerFragment;
import app.randomizer.screens.SavedListsFragment;

import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import java.text.DateFormat;
import java.text.SimpleDateFormat;

import org.mivavan.randomapp.R;
import org.mivavan.randomapp.activity.RandomActivity;
import org.mivavan.randomapp.mode.ModeView;

public class ModeFragment extends Fragment {
    public RandomActivity activity;
    public RelativeLayout headerLayout;
    public TextView titleView;
    public Button secondaryButton;
    public Button refreshButton;
    public Button tertiaryButton;
    public Button primaryButton;
    /**
     * Set to false when onActivityCreated finds no network connection.
     */
    public boolean showingDefault = true;
    public View rootView;
    public ModeView modeView;
    public ScrollRowLayout rowContainer;

    public String[] messageLines;
    public TextView messageView;
    public ProgressBar progressBar;
    public RelativeLayout buttonPanel;

    public boolean waitingForTask;
    /**
     * Kept in step with the progress bar by setProgressVisible.
     */
    public boolean loading = false;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // The activity is captured before super.onCreate; onActivityCreated later reads its
        // mainLayoutHelper and network state.
        this.activity = (RandomActivity)this.getActivity();

        super.onCreate(savedInstanceState);
    }

    public ModeFragment() {
    }

    /**
     * Only EditText, Button and Spinner are toggled; any ViewGroup is also descended into. With
     * setForEmptyViews false, non-visible widgets and whole non-visible subtrees are skipped. For
     * example, a Button inside a GONE LinearLayout keeps its state. With true, visibility is
     * ignored.
     */
    public static void setViewTreeEnabled(View guiView, boolean enabled, boolean setForEmptyViews) {
        if (
                (guiView instanceof EditText) ||
                (guiView instanceof Button) ||
                (guiView instanceof Spinner)
        ) {
            if (setForEmptyViews)
                guiView.setEnabled(enabled);
            else if (guiView.getVisibility() == View.VISIBLE) {
                guiView.setEnabled(enabled);
            }
        }

        if (guiView instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup)guiView).getChildCount(); i++) {
                View childView = ((ViewGroup)guiView).getChildAt(i);

                if (setForEmptyViews)
                    setViewTreeEnabled(childView, enabled, true);
                else if (childView.getVisibility() == View.VISIBLE) {
                    setViewTreeEnabled(childView, enabled, false);
                }
            }
        }
    }

    /**
     * Both fields are formatted from one millis value with the default-locale date and time
     * formats, so they show the same instant. modeView must contain R.id.date and R.id.time.
     */
    public final void showDateAndTime() {
        long currentTimeMillis = System.currentTimeMillis();

        SimpleDateFormat dateFormat = (SimpleDateFormat) DateFormat.getDateInstance();
        String dateString = dateFormat.format(currentTimeMillis);
        TextView dateView = (TextView) this.modeView.findViewById(R.id.date);
        dateView.setText(dateString);
        dateView.setVisibility(View.VISIBLE);

        SimpleDateFormat timeFormat = (SimpleDateFormat) DateFormat.getTimeInstance();
        String string = timeFormat.format(currentTimeMillis);
        TextView timeView = (TextView) this.modeView.findViewById(R.id.time);
        timeView.setText(string);
        timeView.setVisibility(View.VISIBLE);
    }

    /**
     * INVISIBLE rather than GONE keeps the bar's space in the layout when hidden.
     */
    public final void setProgressVisible(boolean visible){
        if(visible){
            this.loading = true;

            this.progressBar.setVisibility(View.VISIBLE);
        }else{
            this.loading = false;

            this.progressBar.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Each entry is followed by <br/> and the whole is parsed as HTML, so entries may carry
     * markup. For example, {"a","b"} becomes "a<br/>b<br/>" shown in 2 lines. Visibility is not
     * changed, so text set after hideMessage stays hidden.
     */
    public final void showMessages(String[] messageLines){
        this.messageView.setLines(messageLines.length);

        String messageBuf = "";

        for(String string : messageLines)
            messageBuf += string + "<br/>";

        this.messageView.setText(Html.fromHtml(messageBuf));
    }

    public final void hideMessage(){
        this.messageView.setVisibility(View.GONE);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        // The primary button's height comes from titleHeight and its bottom margin from rowHeight,
        // as assigned below.
        ScreenSizer mainlayoutHelper = activity.mainLayoutHelper;

        float titleTextSize = mainlayoutHelper.gridSpacing;
        float refreshTextSize = mainlayoutHelper.gridPadding;
        float modeTextSize = mainlayoutHelper.textSize;
        int rowHeight = (int) mainlayoutHelper.titleHeight;
        int advertisementHeight = (int) mainlayoutHelper.rowHeight;
        // The button_margin string resource must hold an integer, or parseInt throws
        // NumberFormatException.
        int buttonMargin = Integer.parseInt(this.getResources().getString(R.string.button_margin));

        this.titleView.setTextSize(titleTextSize);

        if (this.secondaryButton != null)
            this.secondaryButton.setTextSize(refreshTextSize);

        if (this.messageView != null)
            this.messageView.setTextSize(modeTextSize);

        // The primary button spans the parent's width less buttonMargin on each side, sits at the
        // bottom, and is raised by advertisementHeight.
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.FILL_PARENT,
                rowHeight
        );

        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        layoutParams.setMargins(buttonMargin, 0, buttonMargin, advertisementHeight);

        if (this.primaryButton != null)
            this.primaryButton.setLayoutParams(layoutParams);

        boolean networkOn = this.activity.isNetworkConnected();

        // Without a connection the message view gets 3 lines of no-connection text and the rating
        // panel is not shown.
        if (!networkOn) {
            this.showingDefault = false;

            if (this.messageView != null) {
                this.messageView.setLines(3);
                this.messageView.setText(getString(R.string.no_connection_exception));
            }

            // Every exit from this method sets mCalled to true.
            this.mCalled = true;

            return;
        }

        // A nag counter of 0 shows the rating panel and disables the mode view.
        if(AppPrefs.nagCounter(this.activity) == 0){
            // Only visible views are disabled; each answer on the panel enables them again.
            setViewTreeEnabled(this.modeView, false, false);

            this.buttonPanel.setVisibility(View.VISIBLE);

            Button rateButton = (Button) this.buttonPanel.findViewById(R.id.buttonRate);
            Button retryButton = (Button) this.buttonPanel.findViewById(R.id.buttonRetry);
            Button skipButton = (Button) this.buttonPanel.findViewById(R.id.buttonDismiss);

            rateButton.setOnClickListener(new NagClickListener(this, 0));
            retryButton.setOnClickListener(new NagClickListener(this, 1));
            skipButton.setOnClickListener(new NagClickListener(this, 2));
        }

        if(
            !((this instanceof DiceModeFragment) ||
            (this instanceof CardModeFragment) ||
            (this instanceof LottoResultFragment) ||
            (this instanceof IntegerFragment) ||
            (this instanceof SavedListsFragment))
        ){
            this.mCalled = true;

            return;
        }

        this.mCalled = true;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Views missing from modeView's layout come back null, which is why onActivityCreated
        // null-checks secondaryButton, messageView and primaryButton.
        this.headerLayout = (RelativeLayout) this.modeView.findViewById(R.id.listHeader);
        this.titleView = (TextView) this.modeView.findViewById(R.id.listTitle);
        this.secondaryButton = (Button) this.modeView.findViewById(R.id.secondaryButton);

        this.rowContainer = (ScrollRowLayout) this.modeView.findViewById(R.id.listScrollRow);

        this.messageView = (TextView) this.modeView.findViewById(R.id.innerMessages);
        this.primaryButton = (Button) this.modeView.findViewById(R.id.loadButton);
        this.progressBar = (ProgressBar) this.modeView.findViewById(R.id.progressBarLoad);

        // NagClickListener hides this panel on every answer.
        buttonPanel = (RelativeLayout) this.modeView.findViewById(R.id.buttonPanel);

        if (this.refreshButton != null){
            // DeferredAction code 13 is posted only when refreshButton was set beforehand. It runs
            // on modeView's queue after this method returns.
            Runnable refreshAction = new DeferredAction(13, this);

            this.modeView.post(
                refreshAction
            );
        }

        return null;
    }
}
