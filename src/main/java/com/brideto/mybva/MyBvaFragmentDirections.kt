/*
 * Gives type-safe NavDirections for each action that leaves myBvaFragment. Every factory wraps one
 * action id in an ActionOnlyNavDirections, which carries no arguments, and callers hand the result
 * to NavController.navigate.
 */
package com.brideto.mybva

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.brideto.R

/**
 * The private constructor leaves the companion's functions as the only way in.
 */
class MyBvaFragmentDirections private constructor() {
  companion object {
    fun actionMyBvaFragmentToMyDetailsFragment(): NavDirections = ActionOnlyNavDirections(R.id.action_myBvaFragment_to_myDetailsFragment)

    fun actionMyBvaFragmentToPurchasesActivity(): NavDirections = ActionOnlyNavDirections(R.id.action_myBvaFragment_to_purchasesActivity)

    fun actionMyBvaFragmentToSettingsFragment(): NavDirections = ActionOnlyNavDirections(R.id.action_myBvaFragment_to_settingsFragment)

    fun actionMyBvaFragmentToOrdersFragment(): NavDirections = ActionOnlyNavDirections(R.id.action_myBvaFragment_to_ordersFragment)

    fun actionMyBvaFragmentToDebugFragment(): NavDirections = ActionOnlyNavDirections(R.id.action_myBvaFragment_to_debugFragment)

    /**
     * This uses the same action id that MyBvaActivity.openScreenIfNeeded navigates with directly.
     */
    fun actionMyBvaFragmentToNotificationsFragment(): NavDirections = ActionOnlyNavDirections(R.id.action_myBvaFragment_to_notificationsFragment)

    fun actionMyBvaFragmentToFaqFragment(): NavDirections = ActionOnlyNavDirections(R.id.action_myBvaFragment_to_faqFragment)

    fun actionMyBvaFragmentToPickupCalendarFragment(): NavDirections = ActionOnlyNavDirections(R.id.action_myBvaFragment_to_pickupCalendarFragment)
  }
}
