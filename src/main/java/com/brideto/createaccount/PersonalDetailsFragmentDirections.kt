/*
 * Supplies the argument-free navigation action that leads from the personal details screen to the
 * address details screen.
 */
package com.brideto.createaccount

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.brideto.R

class PersonalDetailsFragmentDirections private constructor() {
  companion object {
    fun actionPersonalDetailsFragmentToAddressDetailsFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_personalDetailsFragment_to_addressDetailsFragment)
  }
}
