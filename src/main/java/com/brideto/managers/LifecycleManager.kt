/*
 * Follows activity lifecycle callbacks to expose the most recently resumed FragmentActivity and
 * whether any activity is started. The class must be registered as the application's
 * ActivityLifecycleCallbacks for its counters and topActivity to change.
 */
package com.brideto.managers

import android.app.Activity
import android.app.Application
import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import com.brideto.providers.TopActivityProvider

class LifecycleManager : Application.ActivityLifecycleCallbacks, TopActivityProvider {

    private var started = 0
    private var resumed = 0
    private var paused = 0

    override var topActivity: FragmentActivity? = null

    /**
     * Starts and stops pair up, so started counts activities between onStart and onStop; for
     * example, A started, B started and A stopped leaves 1, still running.
     */
    val isApplicationRunning: Boolean get() = started > 0

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
    }

    override fun onActivityDestroyed(activity: Activity) {
        // Cleared only when the destroyed activity is still the top one, so destroying a
        // background activity keeps the current reference.
        if (activity == topActivity) {
            topActivity = null
        }
    }

    override fun onActivityPaused(activity: Activity) {
        paused++
    }

    override fun onActivityResumed(activity: Activity) {
        resumed++
        if (activity is FragmentActivity) {
            topActivity = activity
        }
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
    }

    override fun onActivityStarted(activity: Activity) {
        started++
    }

    override fun onActivityStopped(activity: Activity) {
        started--
    }

}
