/*
 * Builds navigation directions for the three actions leaving the settings screen, each an
 * argument-less ActionOnlyNavDirections wrapping one action id; the private constructor leaves the
 * companion factories as the only entry point.
 */
package com.brideto.mybva.settings

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.brideto.R

@Suppress("UNCHECKED_CAST")
class SettingsFragmentDirections private constructor() {
  companion object {
    fun actionSettingsFragmentToSearchSubscriptionsActivity(): NavDirections =
        ActionOnlyNavDirections(
                R.id.action_settingsFragment_to_searchSubscriptionsActivity)

    fun actionSettingsFragmentToNotificationsFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_settingsFragment_to_notificationsFragment)

    fun actionSettingsFragmentToCommunicationsFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_settingsFragment_to_communicationsFragment)
  }
}
