/*
 * Lists every saved list by name as a tappable row, and shows either an instruction message or an
 * empty notice. onCreateView finds the views and creates listsByName. onActivityCreated reads each
 * list into that map, draws one row per name with dashed separators, and clears the activity's
 * label. onResume fills in the message text.
 */
package app.randomizer.screens;

import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.HashMap;

import app.anim.PivotScaleAnimation;
import app.lotto.ClickHandler;
import app.ui.AppUtil;
import app.ui.ScreenSizer;
import app.ui2.ModeFragment;

import org.mivavan.randomapp.R;
import org.mivavan.randomapp.mode.ModeView;

public class SavedListsFragment extends ModeFragment {

	public TextView emptyText;
	public LinearLayout listContainer;
	/**
	 * Maps each stored name to its list contents. It is created in onCreateView, which has to run
	 * before onActivityCreated fills it.
	 */
	public HashMap<String, ArrayList<String>> listsByName;
	
	@Override
	public final void onActivityCreated(Bundle savedInstanceState) {

		if (activity.interceptBack) {

			ScreenSizer sizer = activity.mainLayoutHelper;

			PivotScaleAnimation animation = PivotScaleAnimation.create(sizer.leftPadding / 2.0F,
					sizer.rightPadding / 2.0F, new DecelerateInterpolator());

			modeView.startAnimation(animation);
		}

		activity.interceptBack = false;
		
		refreshButton.setOnClickListener(new ClickHandler(this, this, 4));
		
		// Every list is read in full here, even though the rows below use only the names.
		ArrayList<String> itemNames = AppUtil.loadListNames(activity);
		
		for (String str : itemNames) {

			ArrayList<String> list = AppUtil.readList(activity, str);
			
			listsByName.put(str, list);
		}
		
		// When no list exists, the instruction message stays visible and the empty text explains
		// why.
		if(!listsByName.isEmpty())
			messageView.setVisibility(View.GONE);
		else
			emptyText.setText(getString(R.string.no_lists));

		for (int i = 0; i < itemNames.size(); i++) {
			
				String itemName = itemNames.get(i);
				
				// Drops a trailing ".list" from the shown name, so "groceries.list" appears as
				// "groceries"; other names are shown as they are.
				if(itemName.endsWith(".list"))
					itemName = itemName.substring(0, itemName.length() - 5);
				
				LayoutInflater inflater = activity.getLayoutInflater();

				LinearLayout itemLayout = (LinearLayout) inflater.inflate(
						R.layout.relative_list_item, null, false);

				((TextView) itemLayout.getChildAt(0)).setText(itemName);

				// The row's handler receives the shortened name, not the stored file name.
				itemLayout.setOnClickListener(new ClickHandler(this, itemName, 5));

				listContainer.addView(itemLayout); // add to scrollView

				// Separators go between rows only, so n names give n - 1 dashed lines.
				if (i != itemNames.size() - 1) {

					ImageView separatorView = (ImageView) inflater.inflate(
							R.layout.dashed_line, null, false);

					listContainer.addView(separatorView); // add to scrollView
				}
		}
		
		// Clears the label so that no list counts as open on this screen.
		activity.label = null;
		
		super.onActivityCreated(savedInstanceState);

	}
	
	@Override
	public final View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {

		modeView = (ModeView) inflater.inflate(R.layout.saved_lists_page, container, false);
		
		refreshButton = (Button) modeView.findViewById(R.id.load_lists_button);
		
		super.onCreateView(inflater, container, savedInstanceState);

		headerLayout.setBackgroundResource(R.drawable.sub_pages_header_style);
		
		titleView.setText(R.string.saved_lists);

		emptyText = (TextView) modeView.findViewById(R.id.empty_text);

		secondaryButton = (Button) modeView.findViewById(R.id.set_list_nav_button);
		
		secondaryButton.setVisibility(View.INVISIBLE);

		listContainer = (LinearLayout) modeView.findViewById(R.id.scroller);
		
		messageView = (TextView) modeView.findViewById(R.id.page_message_text_view);
		
		listsByName = new HashMap<String, ArrayList<String>>();
		
		return modeView;
	}
	
	@Override
	public final void onResume() {
		
		String loadStr = getString(R.string.instruction_load_lists);
		
		String filterStr = getString(R.string.info_block_filter);
		
		messageView.setText(Html.fromHtml(loadStr + "<br/>" + filterStr));
		
		// The fragment framework checks mCalled after onResume returns. Setting it here passes
		// that check without running super.onResume.
		mCalled = true;
	}
}
