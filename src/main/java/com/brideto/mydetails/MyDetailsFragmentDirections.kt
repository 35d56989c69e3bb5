/*
 * Builds navigation actions without arguments from the My Details screen to the
 * edit-personal-details and delete-account-check screens.
 */
package com.brideto.mydetails

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.brideto.R

/**
 * The private constructor allows no instances, so callers use only the companion's functions.
 */
class MyDetailsFragmentDirections private constructor() {
  companion object {
    fun actionMyDetailsFragmentToEditPersonalDetailsFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_myDetailsFragment_to_editPersonalDetailsFragment)

    fun actionMyDetailsFragmentToDeleteAccountCheckFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_myDetailsFragment_to_deleteAccountCheckFragment)
  }
}
