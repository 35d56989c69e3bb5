/*
 * Base fragment that forwards screen and event tracking to its hosting BaseActivity, and gives
 * subclasses an onAppear hook that runs on resume while the fragment is visible. Each tracking
 * call is dropped when getActivity returns null, as it does for a detached fragment. The casts
 * require every host activity to be a BaseActivity.
 */
package com.brideto.fragments;

import androidx.fragment.app.Fragment;

import com.brideto.activities.BaseActivity;
import com.brideto.analytics.AnalyticsEvent;
import com.brideto.snowplow.CustomEventConvertible;
import com.brideto.snowplow.ScreenViewConvertible;

public abstract class BVABaseFragment extends Fragment {
    protected void trackScreen(ScreenViewConvertible screenView) {
        BaseActivity activity = (BaseActivity) getActivity();
        if (activity == null) {
            return;
        }

        activity.trackScreen(screenView);
    }

    protected void trackEvent(AnalyticsEvent event) {
        BaseActivity activity = (BaseActivity) getActivity();
        if (activity == null) {
            return;
        }

        activity.trackEvent(event);
    }

    protected void trackEvent(CustomEventConvertible event) {
        BaseActivity activity = (BaseActivity) getActivity();
        if (activity == null) {
            return;
        }

        activity.trackEvent(event);
    }

    @Override
    public void onResume() {
        super.onResume();
        // isVisible is false for a hidden fragment or one without a view, so onAppear runs only
        // when the fragment is actually shown at resume.
        if (isVisible()) {
            onAppear();
        }
    }

    /**
     * True only when the fragment is added to an activity that is neither finishing nor destroyed.
     * Package-level callers can use it to skip UI work once the screen is gone.
     */
    boolean isAlive() {
        BaseActivity activity = (BaseActivity) getActivity();
        return activity != null && !activity.isDestroyed() && !activity.isFinishing() && isAdded();
    }

    protected void onAppear() {}
}
