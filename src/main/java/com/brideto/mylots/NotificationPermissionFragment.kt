/*
 * A bottom sheet that lets the user request notification permission or close the sheet. It marks
 * the permission helper's choice as delayed as soon as its view is created. It can be dismissed
 * only by its two buttons.
 */
package com.brideto.mylots

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.brideto.R
import com.brideto.activities.BaseActivity
import com.brideto.databinding.FragmentNotificationPermissionsBinding
import com.brideto.notifications.NotificationPermissionHelper
import com.brideto.notifications.NotificationPermissionHelperImpl
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class NotificationPermissionFragment : BottomSheetDialogFragment() {
    /**
     * NotificationPermissionHelperImpl is a Kotlin object, so any flag set through this helper is
     * shared state seen by all its users.
     */
    private val permissionHelper: NotificationPermissionHelper by lazy { NotificationPermissionHelperImpl }

    override fun getTheme(): Int = R.style.LargeBottomSheetDialogTheme

    private lateinit var binding: FragmentNotificationPermissionsBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return FragmentNotificationPermissionsBinding.inflate(inflater, container, false)
            .also { binding = it }
            .root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Set each time the view is created, whichever button the user later taps.
        permissionHelper.isChoiceDelayed = true

        // Back presses and taps outside the sheet do not close it.
        isCancelable = false

        binding.choiceButton.setOnClickListener {
            (activity as? BaseActivity)?.requestNotificationPermissions {
                this.dismiss()
            }
        }

        binding.closeButton.setOnClickListener {
            this.dismiss()
        }
    }
}
