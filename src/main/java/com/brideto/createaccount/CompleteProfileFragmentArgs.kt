/*
 * Carries one flag, hide_progress_bar, into the complete-profile screen and converts it to and
 * from a Bundle or a SavedStateHandle under that same key. Both read paths fall back to true when
 * the key is absent, which matches the constructor default. As a result, a screen opened without
 * arguments hides the progress bar.
 */
package com.brideto.createaccount

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class CompleteProfileFragmentArgs(
    val hideProgressBar: Boolean = true
) : NavArgs {
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putBoolean("hide_progress_bar", this.hideProgressBar)
        return result
    }

    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result.set("hide_progress_bar", this.hideProgressBar)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): CompleteProfileFragmentArgs {
            bundle.setClassLoader(CompleteProfileFragmentArgs::class.java.classLoader)
            val __hideProgressBar : Boolean
            // Bundle.getBoolean returns false for a missing key, so containsKey is checked first
            // to keep the default of true instead.
            if (bundle.containsKey("hide_progress_bar")) {
                __hideProgressBar = bundle.getBoolean("hide_progress_bar")
            } else {
                __hideProgressBar = true
            }
            return CompleteProfileFragmentArgs(__hideProgressBar)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
				CompleteProfileFragmentArgs {
            val __hideProgressBar : Boolean?
            if (savedStateHandle.contains("hide_progress_bar")) {
                __hideProgressBar = savedStateHandle["hide_progress_bar"]
                // A key that is present but holds null throws here instead of taking the default,
                // unlike a missing key, which yields true.
                if (__hideProgressBar == null) {
                    throw IllegalArgumentException("Argument \"hide_progress_bar\" of type boolean does not support null values")
                }
            } else {
                __hideProgressBar = true
            }
            return CompleteProfileFragmentArgs(__hideProgressBar)
        }
    }
}
