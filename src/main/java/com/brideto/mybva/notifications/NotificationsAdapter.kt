/*
 * Shows grouped notification settings as header and setting rows, and sends user toggles of each
 * row's email and push switches to the two callbacks given at construction. The caller assigns
 * sections, which refreshes the whole list; section counts, row counts, headers and rows are then
 * all read from that list by section and row index.
 */
package com.brideto.mybva.notifications

import android.view.View
import androidx.databinding.BindingAdapter
import com.brideto.R
import com.brideto.databinding.ItemHeaderBinding
import com.brideto.databinding.ItemNotificationSettingBinding
import com.brideto.mybva.notifications.model.NotificationSetting
import com.brideto.mybva.notifications.model.NotificationSettings
import com.velvira.component.android.adapter.SectionedDataBoundAdapter
import kotlin.properties.Delegates

/**
 * Sectioned notifications settings adapter.
 */
class NotificationsAdapter(private val onEmailChanged: (NotificationSetting)-> Unit,
                           private val onPushChanged: (NotificationSetting)-> Unit):
        SectionedDataBoundAdapter<ItemHeaderBinding, ItemNotificationSettingBinding>(R.layout.item_header,
                R.layout.item_notification_setting) {

    /**
     * Any assignment, even of an equal list, redraws every row, while changing settings inside the
     * current list without reassigning it does not.
     */
    var sections by Delegates.observable(emptyList<NotificationSettings>()) {
        _, _, _ -> notifyDataSetChanged()
    }

    override fun getSectionCount(): Int {
        return sections.size
    }

    override fun getItemCount(section: Int): Int {
        return sections[section].settings.size
    }

    override fun onBindItem(binding: ItemNotificationSettingBinding, section: Int, row: Int) {
        // A negative section index leaves the row unbound.
        if (section < 0) {
            return
        }
        val notificationSetting = sections[section].settings[row]
        binding.data = notificationSetting
        // Setting the listener on each bind replaces the one from the row's previous binding, so a
        // recycled row reports the setting it now shows.
        binding.emailSwitch.setOnCheckedChangeListener { compoundButton, aBoolean ->
            // Prevents any form of re-notifications that are caused by direct changes to the data model.
            if (!compoundButton.isPressed) {
                return@setOnCheckedChangeListener
            }
            onEmailChanged(notificationSetting)
        }
        binding.pushSwitch.setOnCheckedChangeListener { compoundButton, aBoolean ->
            // Prevents any form of re-notifications that are caused by direct changes to the data model.
            if (!compoundButton.isPressed) {
                return@setOnCheckedChangeListener
            }
            onPushChanged(notificationSetting)
        }

        // Only one hint shows, email first: a setting whose email and push are both visible but
        // unsupported gets the email hint.
        if (!notificationSetting.emailSupported && notificationSetting.emailVisible) {
            binding.hintTextView.setText(R.string.notification_email_hint)
            binding.hintTextView.visibility = View.VISIBLE
        } else if (!notificationSetting.pushSupported && notificationSetting.pushVisible) {
            binding.hintTextView.setText(R.string.notification_push_hint)
            binding.hintTextView.visibility = View.VISIBLE
        } else {
            binding.hintTextView.visibility = View.GONE
        }
    }

    override fun onBindSectionHeader(binding: ItemHeaderBinding, section: Int) {
        binding.titleText.setText(sections[section].sectionTitleRes)
    }
}

/**
 * Lets layouts set a view's selected state through a selected attribute.
 */
@BindingAdapter("selected")
fun setSelected(view: View, selected: Boolean) {
    view.isSelected = selected
}
