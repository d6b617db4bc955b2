package app.randomizer.screens;

import android.os.Bundle;
import android.view.animation.DecelerateInterpolator;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.animation.PivotScaleAnimation;
import app.lotto.ClickHandler;
import app.text.ItemTextWatcher;
import app.toolbar.ActionClickListener;
import app.toolbar.EditorActionListener;
import app.ui.ScreenSizer;
import app.ui2.ModeFragment;

import org.mivavan.randomapp.R;

/**
 * Screen for typing list items and a count; the submit button stays disabled until the count is
 * filled and two items are non-empty.
 */
public class ItemInputFragment extends ModeFragment {

	public LinearLayout itemContainer;
	public EditText textInput;
	public EditText countInput;	
	public Button submitButton;
	public Button addButton;
	public boolean animated = false;
	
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
			
			// Every child of itemContainer must be a LinearLayout holding an R.id.text_field
			// TextView, or this cast fails.
			TextView child = (TextView) ((LinearLayout) itemContainer
					.getChildAt(i)).findViewById(R.id.text_field);
			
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

			PivotScaleAnimation animation = PivotScaleAnimation.create(sizer.screenWidth / 2.0F,
					sizer.screenHeight / 2.0F, new DecelerateInterpolator());

			contentLayout.startAnimation(animation);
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
		
		submitButton.setOnClickListener(new ClickHandler(this, watcher, 3));
		
		super.onActivityCreated(savedInstanceState);
	}
}
