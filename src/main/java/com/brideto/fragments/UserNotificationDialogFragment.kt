/*
 * Shows a server-supplied UserNotification in a dialog styled by the notification's theme, and
 * reports acknowledgement to the profile API. showNotification puts the notification into the
 * fragment's arguments. onCreateDialog reads it back and builds the dialog, rendering the message
 * with clickable links. onStart then takes over the OK button so that it calls acknowledge instead
 * of dismissing by default.
 */
package com.brideto.fragments

import android.app.Dialog
import android.os.Build
import android.os.Bundle
import android.view.ContextThemeWrapper
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.lifecycleScope
import com.brideto.R
import com.brideto.helpers.LinkUtils
import com.brideto.model.UserNotification
import com.brideto.mydetails.api.ProfileApi
import com.brideto.ui.BVACustomLinkMovementMethod
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.launch

class UserNotificationDialogFragment : DialogFragment() {
  companion object {

    fun showNotification(fragmentManager: FragmentManager, notification: UserNotification) {
      UserNotificationDialogFragment().apply {
        arguments = Bundle().apply {
          // Arguments survive fragment recreation, so onCreateDialog can rebuild the dialog from
          // this entry after a configuration change.
          putSerializable("notification", notification)
        }
        show(fragmentManager, "notification")
      }
    }
  }

  /**
   * The API client is created lazily, on the first acknowledge.
   */
  private val profileApi by lazy { ProfileApi.create() }
  private lateinit var notification: UserNotification
  private var positiveButton: Button? = null

  override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
    // requireNotNull throws IllegalArgumentException when arguments are missing or the entry is
    // not a UserNotification.
    notification =
      requireNotNull(arguments?.let {
        // The typed getSerializable overload exists only from API 33; older levels use the untyped
        // call with a safe cast.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) it.getSerializable("notification", UserNotification::class.java)
        else (it.getSerializable("notification") as? UserNotification)
      })

    // Inflating through a ContextThemeWrapper gives the content views the same theme as the dialog
    // built below.
    val rootView = View.inflate(ContextThemeWrapper(context, notification.getTheme()), R.layout.dialog_user_notifications, null)
    val messageTextView: TextView = rootView.findViewById(R.id.messageTextView)!!
    setup(notification, messageTextView)

    return MaterialAlertDialogBuilder(requireContext(), notification.getTheme())
      .setView(rootView)
      .setTitle(notification.getTitle())
      .setPositiveButton(android.R.string.ok, null)
      .create()
  }

  override fun onStart() {
    super.onStart()
    // The dialog has been shown by the time onStart runs, so the button exists here. A listener
    // set on the button itself replaces the auto-dismiss on click.
    positiveButton = (dialog as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).apply {
      setOnClickListener {
        acknowledge()
      }
    }
  }

  private fun setup(notification: UserNotification, messageTextView: TextView) {
    LinkUtils.setHtmlWithLinkify(messageTextView, notification.message, 7, false)
    // The movement method is what lets the TextView respond to taps on link spans.
    messageTextView.movementMethod = BVACustomLinkMovementMethod(requireContext())
  }

  private fun acknowledge() {
    // For a notification that is not acknowledgeable, OK returns here, so it neither calls the API
    // nor dismisses the dialog.
    if (!notification.isAcknowledgeable) return

    // NonCancellable keeps the request running after the dialog is dismissed and destroyed.
    lifecycleScope.launch(NonCancellable) {
      // runCatching discards any failure of the request, and the call is not retried.
      runCatching {
        profileApi.acknowledgeNotification(notification.id)
      }
    }
    // The dialog closes at once, without waiting for the request to finish.
    dismiss()
  }
}
