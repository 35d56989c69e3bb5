/*
 * Offers two argument-free navigation actions out of the complete-profile screen, one to personal
 * details and one to mobile verification. Each wraps only an action id from R, and the private
 * constructor leaves the companion functions as the only entry point.
 */
package com.brideto.createaccount

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.brideto.R

class CompleteProfileFragmentDirections private constructor() {
    companion object {
        fun actionCompleteProfileFragmentToPersonalDetailsFragment(): NavDirections =
                ActionOnlyNavDirections(R.id.action_completeProfileFragment_to_personalDetailsFragment)
        fun actionCompleteProfileFragmentToMobileVerificationFragment():
                NavDirections =
                ActionOnlyNavDirections(R.id.action_completeProfileFragment_to_mobileVerificationFragment)
    }
}
