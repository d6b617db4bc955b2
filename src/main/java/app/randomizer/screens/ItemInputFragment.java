package app.randomizer.screens;

import android.content.ClipboardManager;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.anim.PivotScaleAnimation;
import app.lotto.ClickHandler;
import app.text.ItemTextWatcher;
import app.toolbar.ActionClickListener;
import app.toolbar.EditorActionListener;
import app.ui.ScreenSizer;
import app.ui2.ModeFragment;

import org.mivavan.randomapp.R;
import org.mivavan.randomapp.mode.ModeView;

/**
 * Screen for typing list items and a count; the submit button stays disabled until the count is
 * filled and two items are non-empty.
 */
public class ItemInputFragment extends ModeFragment implements View.OnClickListener {

	public LinearLayout itemContainer;
	public EditText textInput;
	public EditText countInput;	
	public Button submitButton;
	public Button addButton;
	public boolean animated = false;
	public ClipboardManager clipboardManager;
	
	/**
	 * Inserts an item row at index with the given text. Each row's field updates the submit
	 * button as it is typed in.
	 */
	public static void addListItem(ItemInputFragment fragment, int index, String text) {
		
		LinearLayout row = (LinearLayout) fragment.activity.getLayoutInflater().inflate(
				R.layout.item_input_row, fragment.itemContainer, false);
		
		EditText item = (EditText) row.findViewById(R.id.itemInput);
		
		item.setText(text);
		
		item.addTextChangedListener(new ItemTextWatcher(fragment));
		
		fragment.itemContainer.addView(row, index);
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		modeView = (ModeView) inflater.inflate(R.layout.item_input_page, container, false);
		// flipBack turns this screen away through rootView.
		rootView = modeView;
		
		super.onCreateView(inflater, container, savedInstanceState);
		
		countInput = (EditText) modeView.findViewById(R.id.list_name_input);
		itemContainer = (LinearLayout) modeView.findViewById(R.id.item_container);
		submitButton = primaryButton;
		// The header's back button; action 9 is ActionClickListener's back branch.
		addButton = secondaryButton;
		modeView.findViewById(R.id.add_item_button).setOnClickListener(this);
		clipboardManager = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
		
		// A new list starts with two empty rows.
		addListItem(this, 0, "");
		addListItem(this, 1, "");
		submitButton.setEnabled(false);
		
		return modeView;
	}
	
	// The header's add button appends an empty row.
	@Override
	public final void onClick(View view) {
		
		addListItem(this, itemContainer.getChildCount(), "");
	}
	
	// Enabled once the count is filled in and at least two items are entered
	public final void updateSubmitState(){
		
		submitButton.setEnabled(!countInput.getText().toString().isEmpty() && numberOfItemsEntered() > 1);
	}
	
	/**
	 * Returns 0, 1 or 2 and stops at 2, since callers only need to know whether more than one item
	 * is filled in.
	 */
	private int numberOfItemsEntered(){
		
		int count = 0;
		
		for (int i = 0; i < itemContainer.getChildCount(); i++) {
			
			// Every child of itemContainer must be a LinearLayout holding an R.id.itemInput
			// TextView, or this cast fails.
			TextView child = (TextView) ((LinearLayout) itemContainer
					.getChildAt(i)).findViewById(R.id.itemInput);
			
			if(!child.getText().toString().isEmpty())
				count += 1;
			
			if(count > 1)
				break;
		}
		
		return count;
	}
	
	@Override
	public void onActivityCreated(Bundle savedInstanceState) {

		// Plays the scale-in only when interceptBack was false, then sets it true.
		if (!activity.interceptBack) {
			
			ScreenSizer sizer = activity.mainLayoutHelper;

			PivotScaleAnimation animation = PivotScaleAnimation.create(sizer.leftPadding / 2.0F,
					sizer.rightPadding / 2.0F, new DecelerateInterpolator());

			rootView.startAnimation(animation);
		}

		activity.interceptBack = true;
		
		countInput.setOnEditorActionListener(new EditorActionListener(3, this));
		
		// The same watcher is handed to the submit handler below.
		ItemTextWatcher watcher = new ItemTextWatcher(this);
		
		countInput.addTextChangedListener(watcher);
		
		float textSize = activity.mainLayoutHelper.textSize;
		
		addButton.setTextSize(textSize);
		
		submitButton.setTextSize(textSize);
		
		addButton.setOnClickListener(new ActionClickListener(9, this));
		
		// Action 8 fills the rows from the clipboard.
		modeView.findViewById(R.id.paste_button).setOnClickListener(new ActionClickListener(8, this));
		
		submitButton.setOnClickListener(new ClickHandler(this, watcher, 3));
		
		super.onActivityCreated(savedInstanceState);
	}
}
