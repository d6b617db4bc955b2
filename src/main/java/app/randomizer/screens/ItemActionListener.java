/*
 * Handles two buttons of the result screen. Action 0 opens the saved lists screen. Any other
 * action copies the fragment's items to the clipboard as plain text and then shows a toast.
 */
package app.randomizer.screens;

import android.content.ClipData;
import android.content.ClipDescription;
import android.view.View;
import android.widget.Toast;

import java.util.ArrayList;

public final class ItemActionListener implements View.OnClickListener {

	public final RandomResultFragment fragment;
	public final int action;
	
	public ItemActionListener(RandomResultFragment fragment, int action){
		
		this.action = action;
		this.fragment = fragment;
	}
	
	@Override
	public final void onClick(View view) {
		
		switch(action){
		
		case 0:
			fragment.activity.replaceFragment(new SavedListsFragment());	
			break;
		default:
			
			ArrayList<String> itemsToCopy = new ArrayList<String>();
			
			// Prefers the reordered list in currentItems and falls back to items as read; if both
			// are null, the clip is empty.
			if(fragment.currentItems != null)
				itemsToCopy = fragment.currentItems;
			else if (fragment.items != null)
				itemsToCopy = fragment.items;
			
			String stringToCopy = "";
			
			// Each item gets a newline in front, so items a and b become "\na\nb", starting with a
			// line break.
			for (String str : itemsToCopy)
				stringToCopy += "\n" + str;
			
			ClipData.Item item = new ClipData.Item(stringToCopy);

			String[] mimeTypes = { ClipDescription.MIMETYPE_TEXT_PLAIN };

			ClipData copiedListOfItems = new ClipData(
					"randomized items", mimeTypes, item);

			fragment.clipboard.setPrimaryClip(copiedListOfItems);

			Toast.makeText(fragment.activity, "Items copied to clipboard",
					Toast.LENGTH_LONG).show();
			
			break;
		}
	}
}
