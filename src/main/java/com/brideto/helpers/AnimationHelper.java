/*
 * Fades groups of views in or out, with an option to slide them vertically, using 200 ms
 * animations. On fade-in, the views are made visible and their start times are staggered by their
 * position in the group. On fade-out, the views all start together and become INVISIBLE when the
 * animation ends, so they keep their place in the layout.
 */
package com.brideto.helpers;

import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.TranslateAnimation;

import java.util.List;

public class AnimationHelper {
	private static final long defaultDuration = 200L;
	private static final int defaultHideMode = View.INVISIBLE;
	
	/**
	 * The duration and hide mode are fixed by the only constructor to the defaults above.
	 */
	private final long duration;
	private final int hideMode;
	
	public AnimationHelper() {
		this.duration = defaultDuration;
		this.hideMode = defaultHideMode;
	}
	
	/**
	 * Fades each view in the list using an alpha animation. Example: on fade-in, the third view
	 * (index 2) starts 20 ms after the first.
	 */
	public void animateView(List<View> views, boolean fadeIn) {
		int index = 0;
		for (final View view : views) {
			float fromAlpha = fadeIn ? 0 : 1;
			float toAlpha = fadeIn ? 1 : 0;
			AlphaAnimation animation = new AlphaAnimation(fromAlpha, toAlpha);
            if (fadeIn) {
                animation.setInterpolator(new DecelerateInterpolator());
			} else {
				animation.setInterpolator(new AccelerateInterpolator());
			}
			animation.setDuration(duration);
            // The multiplier is 0 on fade-out, so all views fade out at the same moment.
            animation.setStartOffset(10 * index * (fadeIn ? 1 : 0));
            
			if (fadeIn) {
				// The view has to be visible before the animation starts, or the fade-in would not
				// be seen.
				view.setVisibility(View.VISIBLE);
			} else {
				animation.setAnimationListener(new Animation.AnimationListener() {
					@Override public void onAnimationEnd(Animation animation) {
						// The view is hidden only after the animation ends; hiding it earlier
						// would cut the fade-out short.
						view.setVisibility(hideMode);
					}
                    
					@Override public void onAnimationRepeat(Animation animation) { }
					@Override public void onAnimationStart(Animation animation) { }
				});
			}
			view.startAnimation(animation);
            index++;
		}
	}
	
	/**
	 * Each view gets an AnimationSet that moves it vertically and fades it. baseIndex continues
	 * the stagger from an earlier batch of views; for example, baseIndex 2 and x = 1 give a 60 ms
	 * delay on fade-in.
	 */
	public void animateViews(View[] views, int baseIndex, float translateY, boolean fadeIn, boolean nofilter) {
		for (int x = 0; x < views.length; x++) {
	        // Passing true makes the set's interpolator apply to both the slide and the fade.
	        AnimationSet set = new AnimationSet(true);
	        set.setFillEnabled(true);
	        if (fadeIn) {
                set.setInterpolator(new DecelerateInterpolator());
			} else {
				set.setInterpolator(new AccelerateInterpolator());
			}
			float fromAlpha = fadeIn ? 0 : 1;
			float toAlpha = fadeIn ? 1 : 0;
			float fromYDelta = fadeIn ? translateY : 0;
			float toYDelta = 0;
			// On fade-out, the view slides to translateY unless nofilter is set, in which case it
			// fades in place. On fade-in, it always slides from translateY back to 0.
			if(!fadeIn && !nofilter){
				toYDelta = translateY;
			}
			TranslateAnimation translate = new TranslateAnimation(0, 0, fromYDelta, toYDelta);
			translate.setDuration(duration);
	        set.addAnimation(translate);
	        
			AlphaAnimation alpha = new AlphaAnimation(fromAlpha, toAlpha);
			alpha.setDuration(duration);
	        set.addAnimation(alpha);
	        
            set.setStartOffset(20 * (baseIndex + x) * (fadeIn ? 1 : 0));
	        final View view = views[x];
			if (fadeIn) {
				view.setVisibility(View.VISIBLE);
			} else {
				set.setAnimationListener(new Animation.AnimationListener() {
					@Override public void onAnimationEnd(Animation animation) {
						view.setVisibility(hideMode);
					}
                    
					@Override public void onAnimationRepeat(Animation animation) { }
					@Override public void onAnimationStart(Animation animation) { }
				});
			}
	        
			view.startAnimation(set);
		}
	}
}
