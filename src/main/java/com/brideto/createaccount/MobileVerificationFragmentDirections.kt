/*
 * Builds the navigation actions that leave the mobile verification screen: one to personal details
 * with no arguments, and one to mobile assistance that packs both boolean flags into a Bundle. Its
 * keys are the ones MobileAssistanceFragmentArgs.fromBundle reads.
 */
package com.brideto.createaccount

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.brideto.R

class MobileVerificationFragmentDirections private constructor() {
    companion object {
      fun actionMobileVerificationFragmentToPersonalDetailsFragment(): NavDirections {
        return ActionOnlyNavDirections(R.id.action_mobileVerificationFragment_to_personalDetailsFragment)
      }

      fun actionMobileVerificationFragmentToMobileAssistanceFragment(
        hideNavBar: Boolean = true,
        hideProgressBar: Boolean = true
      ): NavDirections =
          ActionMobileVerificationFragmentToMobileAssistanceFragment(hideNavBar, hideProgressBar)
    }

    private data class ActionMobileVerificationFragmentToMobileAssistanceFragment(
      val hideNavBar: Boolean = true,
      val hideProgressBar: Boolean = true
    ) : NavDirections {
        override val actionId: Int = R.id.action_mobileVerificationFragment_to_mobileAssistanceFragment

        /**
         * A new Bundle is built on every read, and both flags are always written, so the
         * receiver's true fallback never applies for this action.
         */
        override val arguments: Bundle
        get() {
            val result = Bundle()
            result.putBoolean("hide_nav_bar", this.hideNavBar)
            result.putBoolean("hide_progress_bar", this.hideProgressBar)
            return result
        }
    }
}
