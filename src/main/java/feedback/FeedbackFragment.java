/*
 * Builds the feedback screen on the shared ModeFragment frame, and gives its primary button the
 * toolbar action that sends mail.
 */
package feedback;

import app.toolbar.ActionClickListener;
import app.ui2.ModeFragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import org.mivavan.randomapp.R;
import org.mivavan.randomapp.mode.ModeView;

/**
 * Feedback screen: a short text and a button that opens a mail to the developer (toolbar
 * ActionClickListener 2).
 */
public class FeedbackFragment extends ModeFragment {

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        modeView = (ModeView) inflater.inflate(R.layout.mode_feedback, container, false);

        // super runs first; the inherited header, title and primary button are read only after it.
        super.onCreateView(inflater, container, savedInstanceState);

        headerLayout.setBackgroundResource(R.drawable.ic_header_short);
        titleView.setText(R.string.feedback_title);
        primaryButton.setText(R.string.feedback_send);

        // Kept in messageLines and shown in onActivityCreated, once the activity exists.
        messageLines = new String[2];
        messageLines[0] = getString(R.string.feedback_message_1);
        messageLines[1] = getString(R.string.feedback_message_2);

        return modeView;
    }

    @Override
    public final void onActivityCreated(Bundle savedInstanceState) {
        showMessages(messageLines);

        primaryButton.setOnClickListener(new ActionClickListener(2, this));

        // super runs after the messages and the listener are set.
        super.onActivityCreated(savedInstanceState);
    }
}
