/*
 * Reorders the shown list in three steps. Before running, the task hides the rows: a small list
 * slides out, and a large one gets a progress bar. In the background it fetches a sequence of
 * indices from the activity's view state. On the UI thread it rebuilds currentItems in that order
 * and shows the rows again. The fragment's loading flag is true from onPreExecute until
 * onPostExecute.
 */
package app.randomizer.screens;

import android.os.AsyncTask;
import android.view.View;
import android.widget.Toast;

import app.prefs.AppPrefs;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.animation.SlideAnimation;
import api.ApiClientHolder;

import org.mivavan.randomapp.R;

public final class LoadItemsTask extends AsyncTask<Void, Void, int[]> {

	public final RandomResultFragment fragment;
	public final int duration;
	public SlideAnimation animation;
	
	public LoadItemsTask(RandomResultFragment fragment){
		
		this.fragment = fragment;
		
		duration = Integer.parseInt(fragment.getString(R.string.animation_duration_ms));
	}
	
	/**
	 * Runs after the reorder. Lists of at most animationThreshold items slide back in with a mode
	 * 0 listener. For larger lists, which never slid out, it only hides the progress bar.
	 */
	public final void animateLoadingBar(){
		
		if(fragment.itemCount <= fragment.animationThreshold){
			
			animation = new SlideAnimation(0, 1, duration, fragment.itemsContainer, false);
	        animation.setAnimationListener(new SlideAnimationListener(fragment, 0));
	        // setDuration overrides the duration passed in, so a 300 ms resource runs for 600 ms.
	        animation.setDuration(duration * 2);
	        fragment.itemsContainer.startAnimation(animation);
		}
		else
			fragment.progressBar.setVisibility(View.INVISIBLE);
	}
	
	@Override
	public final int[] doInBackground(Void... params) {
		
		ApiClientHolder holder = fragment.activity.getViewState();
		
		// Asks for itemCount integers in the range 0 to itemCount - 1; for example, 5 items give
		// indices 0 to 4. A null reply becomes an empty array.
		List<Integer> list = holder.generateIntegers(fragment.itemCount, 0, fragment.itemCount - 1, false);
		
		if(list == null)
			list = Collections.emptyList();
		
		int[] ret = AppPrefs.toIntArray(list);
		
		return ret;
	}
	
	@Override
	public final void onPostExecute(int[] result) {

		fragment.currentItems = new ArrayList<String>();

		fragment.loading = false;
		
		// Each index picks one entry of items, so the result lists items in the fetched order.
		for (int index : result)
			fragment.currentItems.add(fragment.items.get(index));
		
		// When nothing came back, the old rows were never removed, so they slide back in unchanged
		// after the error toast.
		if (fragment.currentItems.isEmpty()) {

			Toast.makeText(fragment.activity,
					R.string.item_input_string_error, Toast.LENGTH_LONG).show();
			
			animateLoadingBar();
		} 
		else {
			  
			// Clears the old rows first, or populateItems would add the new ones after them.
			fragment.itemsContainer.removeAllViews();

			fragment.populateItems(fragment.currentItems);
			
			animateLoadingBar();
			
			fragment.showDateAndTime();
			
			super.onPostExecute(result);
		}
	}

	@Override
	public final void onPreExecute() {
		
		fragment.loading = true;
		
		// Small lists slide out, and the mode 1 listener then swaps the rows for the progress bar.
		// Large lists show the progress bar at once.
		if(fragment.itemCount <= fragment.animationThreshold){
			
			animation = new SlideAnimation(1, 0, duration, fragment.itemsContainer, true);
	        animation.setAnimationListener(new SlideAnimationListener(fragment, 1));
	        animation.setDuration(duration * 2);
	        fragment.itemsContainer.startAnimation(animation);
		}
			
		else
			fragment.progressBar.setVisibility(View.VISIBLE);

		super.onPreExecute();
	}
}
