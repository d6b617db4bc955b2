/*
 * Fragment screen for picking a lottery. onCreateView inflates the layout and binds the views,
 * which onActivityCreated then uses. onActivityCreated plays a scale-in animation, starts a
 * RandomTask of kind 0, and wires the Done button to save the choice and go back. It wires
 * doneLayout to open an email chooser. selectedCountry is filled by the list's item click handler
 * and read when Done is pressed.
 */
package app.lotto;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.lang.ref.WeakReference;

import app.anim.PivotScaleAnimation;
import app.ui.ScreenSizer;
import app.ui2.ModeFragment;
import org.mivavan.randomapp.R;

public class LotteryListFragment extends ModeFragment {

    /**
     * An empty string means no country was picked, and Done then keeps the country already stored.
     */
    public String selectedCountry = "";

    public ProgressBar progressBar2;
    public LinearLayout doneLayout;
    public ListView lotteryList;

    @Override
    public final void onActivityCreated(final Bundle savedInstanceState) {

        final ScreenSizer sizer = activity.mainLayoutHelper;
        rootView.startAnimation(PivotScaleAnimation.create(sizer.leftPadding / 2.0F, sizer.rightPadding / 2.0F, new DecelerateInterpolator()));
        // The result screen checks this flag to play the same scale-in animation when it opens,
        // and then clears it.
        activity.interceptBack = true;

        this.titleView.setText(getString(R.string.select_lottery_title));
        headerLayout.setBackgroundResource(R.drawable.selector_title_r);
        new RandomTask(new WeakReference(this), 0).execute(new Void[0]);
        tertiaryButton.setText("Done");
        tertiaryButton.setOnClickListener(new ActionClickListener2(this, 0));
        doneLayout.setOnClickListener(new ActionClickListener2(this, 1));
        // The superclass runs after the views and listeners are in place.
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.rootView = inflater.inflate(R.layout.fragment_lottery_list, container, false);
        this.headerLayout = (RelativeLayout) this.rootView.findViewById(R.id.title_layout);
        this.titleView = (TextView) this.rootView.findViewById(R.id.title);
        this.tertiaryButton = (Button) this.rootView.findViewById(R.id.button_c);
        this.doneLayout = (LinearLayout) this.rootView.findViewById(R.id.done_layout);
        this.lotteryList = (ListView) this.rootView.findViewById(R.id.list);
        this.progressBar2 = (ProgressBar) this.rootView.findViewById(R.id.progressBar);

        return this.rootView;

    }
}
