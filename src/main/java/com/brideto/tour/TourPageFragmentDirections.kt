/*
 * Supplies a NavDirections value for the action from the start fragment to the install fragment;
 * the action carries no arguments.
 */
package com.brideto.tour

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.brideto.R

class TourPageFragmentDirections private constructor() {
  companion object {
    fun actionStartFragmentToInstallFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_startFragment_to_installFragment)
  }
}
