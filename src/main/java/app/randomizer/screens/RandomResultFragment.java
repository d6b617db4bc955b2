/*
 * Shows one saved list, named by the activity's label, as numbered rows with dashed lines between
 * them, and wires the header buttons. onCreateView finds the views and reads the animation
 * threshold. onActivityCreated reads the list into items, draws the rows and attaches the
 * listeners. items keeps the order as read. currentItems, set by LoadItemsTask, holds the latest
 * reordered list, which populateItems redraws and ItemActionListener copies.
 */
package app.randomizer.screens;

import android.annotation.TargetApi;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import java.util.ArrayList;

import app.anim.PivotScaleAnimation;
import app.lotto.ClickHandler;
import app.lotto.ActionClickListener;
import app.ui.AppUtil;
import app.ui.ScreenSizer;
import app.ui2.ModeFragment;

import org.mivavan.randomapp.R;
import org.mivavan.randomapp.mode.ModeView;

@TargetApi(Build.VERSION_CODES.JELLY_BEAN)
public class RandomResultFragment extends ModeFragment {

	public LinearLayout itemsContainer;
	public Button shuffleButton;
	public TextView titleView3;
	/**
	 * Number of rows drawn. It is set to items.size() after reading, and populateItems draws
	 * exactly this many entries from whatever list it gets.
	 */
	public int itemCount;
	public ArrayList<String> items;
	/**
	 * Null until LoadItemsTask finishes; after that it holds the items in the fetched order.
	 */
	public ArrayList<String> currentItems;
	/**
	 * Lists of at most this many items slide on reload, and larger ones show the progress bar
	 * instead.
	 */
	public int animationThreshold;
	public ClipboardManager clipboard;
	
	public final void populateItems(ArrayList<String> items){

		// The loop runs to itemCount, not items.size(), so the list passed in needs at least
		// itemCount entries.
		for (int i = 0; i < itemCount; i++) {

			LayoutInflater inflater = activity.getLayoutInflater();

			LinearLayout itemLayout = (LinearLayout) inflater.inflate(
					R.layout.relative_lineup_item, null, false);
			
			// In the row layout, child 0 holds the position number and child 2 the item text.
			EditText count = (EditText) itemLayout.getChildAt(0);

			count.setText((i + 1) + ".");

			EditText item = (EditText) itemLayout.getChildAt(2);

			item.setText(items.get(i));

			itemsContainer.addView(itemLayout); // add to scrollView

			// Separators go only between rows, so 3 items give 3 rows and 2 dashed lines.
			if (i != itemCount - 1) {

				ImageView separatorView = (ImageView) inflater.inflate(
						R.layout.dashed_line, null, false);

				itemsContainer.addView(separatorView); // add to scrollView
			}
		}
		
	}
	
	@Override
	public final void onActivityCreated(Bundle savedInstanceState) {	

		// The scale animation plays only when arriving from a screen that set interceptBack. The
		// flag is then cleared for this screen.
		if (activity.interceptBack) {

			ScreenSizer sizer = activity.mainLayoutHelper;

			PivotScaleAnimation animation = PivotScaleAnimation.create(sizer.leftPadding / 2.0F,
					sizer.rightPadding / 2.0F, new DecelerateInterpolator());

			modeView.startAnimation(animation);
		}
		
		activity.interceptBack = false;
		
		secondaryButton.setVisibility(View.INVISIBLE);
		
		titleView3.setText(activity.label);
		
		shuffleButton.setVisibility(View.VISIBLE);
		
		clipboard = (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
		
		refreshButton.setOnClickListener(new ClickHandler(this, this, 6));
		
		// Action 0 returns to the saved lists screen, and action 1 copies the list to the
		// clipboard.
		tertiaryButton.setOnClickListener(new ItemActionListener(this, 0));
		
		shuffleButton.setOnClickListener(new ItemActionListener(this, 1));
		
		// If reading the named list fails, the user gets a short toast and is sent back to the
		// saved lists screen.
		try {
						
			items = AppUtil.readList(activity, activity.label);
			
			itemCount = items.size();
			
			populateItems(items);

		} catch (Exception e) {
			Toast.makeText(activity, R.string.item_input_string_error,
					Toast.LENGTH_SHORT).show();
			
			activity.replaceFragment(new SavedListsFragment());
		}
		
		primaryButton.setOnClickListener(new ActionClickListener(this, 5));
		
		super.onActivityCreated(savedInstanceState);		
	}
	
	@Override
	public final View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {

		modeView = (ModeView) inflater.inflate(R.layout.filtered_lineup_page, null, false);
		
		refreshButton = (Button) modeView.findViewById(R.id.load_lists_button);
		
		super.onCreateView(inflater, container, savedInstanceState);

		headerLayout.setBackgroundResource(R.drawable.sub_pages_header_style);
		
		titleView.setText(R.string.saved_lists);

		titleView3= (TextView) modeView.findViewById(R.id.filtered_list_title_view);
		
		tertiaryButton = (Button) modeView.findViewById(R.id.list_item_copy_button);
		
		shuffleButton= (Button) modeView.findViewById(R.id.shuffle_button);
		
		itemsContainer = (LinearLayout) modeView.findViewById(R.id.lineup_scroller);
		
		// Read from a string resource, so the resource text must parse as an integer.
		animationThreshold = Integer.parseInt(getString(R.string.animation_show_progress_bar_max));
		
		return modeView;
	}
}
