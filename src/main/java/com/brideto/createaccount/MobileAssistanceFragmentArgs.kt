/*
 * Carries two boolean flags, hide_nav_bar and hide_progress_bar, to the mobile assistance screen.
 * toBundle and toSavedStateHandle write both flags under fixed string keys, and fromBundle and
 * fromSavedStateHandle read the same keys back, so the key strings must match across all four
 * methods. A missing key falls back to true, matching the constructor defaults.
 */
package com.brideto.createaccount

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import kotlin.jvm.JvmStatic

data class MobileAssistanceFragmentArgs(
    val hideNavBar: Boolean = true,
    val hideProgressBar: Boolean = true
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putBoolean("hide_nav_bar", this.hideNavBar)
        result.putBoolean("hide_progress_bar", this.hideProgressBar)
        return result
    }

    /**
     * The handle built here reads back through fromSavedStateHandle to an equal instance, since
     * data class equality compares both flags.
     */
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result["hide_nav_bar"] = this.hideNavBar
        result["hide_progress_bar"] = this.hideProgressBar
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): MobileAssistanceFragmentArgs {
            bundle.classLoader = MobileAssistanceFragmentArgs::class.java.classLoader
            val __hideNavBar : Boolean
            // A missing key yields true rather than Bundle.getBoolean's false default, so an empty
            // Bundle gives (true, true).
            if (bundle.containsKey("hide_nav_bar")) {
                __hideNavBar = bundle.getBoolean("hide_nav_bar")
            } else {
                __hideNavBar = true
            }
            val __hideProgressBar : Boolean
            if (bundle.containsKey("hide_progress_bar")) {
                __hideProgressBar = bundle.getBoolean("hide_progress_bar")
            } else {
                __hideProgressBar = true
            }
            return MobileAssistanceFragmentArgs(__hideNavBar, __hideProgressBar)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
                MobileAssistanceFragmentArgs {
            val __hideNavBar : Boolean?
            if (savedStateHandle.contains("hide_nav_bar")) {
                __hideNavBar = savedStateHandle["hide_nav_bar"]
                // A key that is present but mapped to null is rejected rather than defaulted: a
                // handle holding hide_nav_bar=null throws, while one lacking the key yields true.
                if (__hideNavBar == null) {
                    throw IllegalArgumentException("Argument \"hide_nav_bar\" of type boolean does not support null values")
                }
            } else {
                __hideNavBar = true
            }
            val __hideProgressBar : Boolean?
            if (savedStateHandle.contains("hide_progress_bar")) {
                __hideProgressBar = savedStateHandle["hide_progress_bar"]
                if (__hideProgressBar == null) {
                    throw IllegalArgumentException("Argument \"hide_progress_bar\" of type boolean does not support null values")
                }
            } else {
                __hideProgressBar = true
            }
            return MobileAssistanceFragmentArgs(__hideNavBar, __hideProgressBar)
        }
    }
}
