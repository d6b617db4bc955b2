/*
 * Reacts to the slide animations that LoadItemsTask starts. Mode 0 belongs to the slide that shows
 * the rows, and any other mode to the slide that hides them. Both modes set the fragment's
 * waitingForTask while their animation runs and clear it when it ends.
 */
package app.randomizer.screens;

import android.view.View;
import android.view.animation.Animation;

public final class SlideAnimationListener implements Animation.AnimationListener {

	public final RandomResultFragment fragment;
	public final int mode;
	
	public SlideAnimationListener(RandomResultFragment fragment, int mode) {

		this.mode = mode;
		this.fragment = fragment;
	}

	private final void onSlideStart(Animation animation){
	}
	
	private final void onSlideEnd(Animation animation){
	}
	
	
	@Override
	public final void onAnimationEnd(Animation arg0) {

		switch(mode){
		
		case 0:
			
			fragment.waitingForTask = false;
			
			break;
		// After the hide slide, the progress bar takes the place of the rows until the show slide
		// begins.
		default:
			
			fragment.progressBar.setVisibility(View.VISIBLE);
			
			fragment.itemsContainer.setVisibility(View.INVISIBLE);
			
			fragment.waitingForTask = false;
			
			break;
			
		}
	}

	@Override
	public final void onAnimationRepeat(Animation arg0) {
		
		switch(mode){
		
		case 0:
			break;
		case 1:
			break;
			
		}		
	}

	@Override
	public final void onAnimationStart(Animation arg0) {

		// The show slide makes the rows visible at its start, so they are on screen while they
		// slide in.
		switch(mode){
		
		case 0:
			
			fragment.waitingForTask = true;

			fragment.progressBar.setVisibility(View.INVISIBLE);
			
			fragment.itemsContainer.setVisibility(View.VISIBLE);
			
			// Asks the parent to lay out again, since the container has just become visible.
			fragment.itemsContainer.getParent().requestLayout();
			
			break;
		default:
			
			fragment.waitingForTask = true;
			
			break;
			
		}
	}
}
