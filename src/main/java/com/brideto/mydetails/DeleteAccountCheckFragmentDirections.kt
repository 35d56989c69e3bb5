/*
 * Builds the argument-free navigation action from the check screen to the confirm screen,
 * reachable only through the companion.
 */
package com.brideto.mydetails

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.brideto.R

class DeleteAccountCheckFragmentDirections private constructor() {
    companion object {
        fun actionDeleteAccountCheckFragmentToDeleteAccountConfirmFragment(): NavDirections = ActionOnlyNavDirections(R.id.action_deleteAccountCheckFragment_to_deleteAccountConfirmFragment)
    }
}
