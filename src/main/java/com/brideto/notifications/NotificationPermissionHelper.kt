/*
 * Contract for checking and requesting the notification permission and for remembering whether the
 * prompt was postponed, hidden or denied.
 */
package com.brideto.notifications

interface NotificationPermissionHelper {
    fun checkNotificationPermissions()
    fun checkNotificationPermissionsIfNotDelayed()
    fun requestNotificationPermissions(callback: (granted: Boolean) -> Unit)
    val isPermissionsGranted: Boolean
    var isChoiceDelayed: Boolean
    var isChoiceHiddenInMyLots: Boolean
    var didDenyPermissions: Boolean
}
