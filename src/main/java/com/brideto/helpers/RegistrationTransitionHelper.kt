/*
 * Builds scene-transition options that share the app bar, status bar background and navigation bar
 * background with the next activity. Each view found is paired with a transition name, and the app
 * bar uses the fixed name app_bar. Views missing from the layout are dropped by listOfNotNull
 * instead of being passed as null.
 */
package com.brideto.helpers

import android.app.Activity
import android.app.ActivityOptions
import android.util.Pair
import android.view.View
import com.brideto.R

class RegistrationTransitionHelper {

    companion object {

        fun createTransitionOptions(activity: Activity): ActivityOptions {
            val pairs = listOfNotNull(
                activity.findViewById<View?>(R.id.appbar)?.let { view ->
                    Pair.create(view, "app_bar")
                },
                activity.findViewById<View?>(android.R.id.statusBarBackground)?.let { view ->
                    Pair.create(view, view.transitionName)
                },
                activity.findViewById<View?>(android.R.id.navigationBarBackground)?.let { view ->
                    Pair.create(view, view.transitionName)
                }
            ).toTypedArray()

            return ActivityOptions.makeSceneTransitionAnimation(activity, *pairs)
        }
    }
}
