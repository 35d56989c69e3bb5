/*
 * Singleton that decides when to show the notification permission prompt and where to send the
 * user. It keeps the postpone, hide and deny choices in default shared preferences. The permission
 * check and every UI step use whichever activity the top-activity provider reports at the moment
 * of the call, so with no activity nothing is shown or opened.
 * checkNotificationPermissionsIfNotDelayed gates checkNotificationPermissions on the postponed
 * flag, and that method gates the prompt on the granted and denied states.
 */
package com.brideto.notifications

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.provider.Settings
import androidx.core.content.ContextCompat
import androidx.preference.PreferenceManager
import com.brideto.BVAApplication
import com.brideto.activities.BaseActivity
import com.brideto.mylots.NotificationPermissionFragment
import com.brideto.providers.TopActivityProvider

object NotificationPermissionHelperImpl : NotificationPermissionHelper {

    private const val PREF_DID_DENY = "notification_permission_denied"
    private const val PREF_DISMISSED_MY_LOTS = "notification_permission_hidden_my_lots"
    private const val PREF_POSTPONED = "notification_permission_postponed"

    private val topActivityProvider: TopActivityProvider get() = BVAApplication.application.lifecycleManager
    private val context get() = BVAApplication.context

    override fun checkNotificationPermissions() {
        // The prompt appears only while the permission is missing and the user has not been marked
        // as having denied it.
        if (!isPermissionGranted && !didDenyPermissions) {
            topActivityProvider.topActivity?.let {
                try {
                    NotificationPermissionFragment().show(it.supportFragmentManager, "PERMISSIONS")
                } catch (e: IllegalStateException) {
                } // to protect from the bad state
            }
        }
    }

    override fun checkNotificationPermissionsIfNotDelayed() {
        if (isChoiceDelayed)
            return
        checkNotificationPermissions()
    }

    override fun requestNotificationPermissions(callback: (granted: Boolean) -> Unit) {
        // After a denial this path opens system settings instead. The callback is never invoked on
        // that path, nor when the top activity is not a BaseActivity.
        if (didDenyPermissions) {
            openAppSettings()
            return
        }
        (topActivityProvider.topActivity as? BaseActivity)?.requestNotificationPermissions(callback)
    }

    override val isPermissionsGranted get() = isPermissionGranted

    override var isChoiceDelayed: Boolean
        get() = PreferenceManager.getDefaultSharedPreferences(context).getBoolean(PREF_POSTPONED, false)
        set(value) = PreferenceManager.getDefaultSharedPreferences(context).edit().putBoolean(PREF_POSTPONED, value).apply()

    // hidden once permissions are granted
    override var isChoiceHiddenInMyLots: Boolean
        get() {
            // A stored dismissal wins; otherwise the flag follows the live permission state, so
            // after setting it to false it still reads true once permission is granted.
            if (PreferenceManager.getDefaultSharedPreferences(context).getBoolean(PREF_DISMISSED_MY_LOTS, false))
                return true
            return isPermissionGranted
        }
        set(value) = PreferenceManager.getDefaultSharedPreferences(context).edit().putBoolean(PREF_DISMISSED_MY_LOTS, value).apply()

    override var didDenyPermissions: Boolean
        get() = PreferenceManager.getDefaultSharedPreferences(context).getBoolean(PREF_DID_DENY, false)
        set(value) = PreferenceManager.getDefaultSharedPreferences(context).edit().putBoolean(PREF_DID_DENY, value).apply()

    private val isPermissionGranted: Boolean
        get() {
            // POST_NOTIFICATIONS is a runtime permission only from API 33, so earlier versions
            // count as granted; with no top activity the state is also reported as granted.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) return true
            topActivityProvider.topActivity?.let {
                return ContextCompat.checkSelfPermission(it, Manifest.permission.POST_NOTIFICATIONS) == PackageManager.PERMISSION_GRANTED
            }
            return true
        }

    private fun openAppSettings() {
        val intent = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS)
                .putExtra(Settings.EXTRA_APP_PACKAGE, context.packageName)
        } else {
            Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                .setData(Uri.fromParts("package", context.packageName, null))
        }
        topActivityProvider.topActivity?.startActivity(intent)
    }
}
