/*
 * Shows a list of communication settings, each row with a title, a description and an email
 * switch. Rows are bound from CommunicationSetting items. A user tap on the switch passes that
 * row's setting to onCheckChanged. DiffCallBack matches items by category and compares their
 * displayed fields, so ListAdapter can update only the rows that changed.
 */
package com.brideto.mybva.communications

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.brideto.databinding.ItemCommunicationSettingBinding
import com.brideto.mybva.communications.model.CommunicationSetting

class CommunicationsAdapter(
    private val onCheckChanged: (CommunicationSetting) -> Unit
) : ListAdapter<CommunicationSetting, CommunicationsAdapter.CommunicationSettingViewHolder>(
    DiffCallBack()
) {
    override fun onCreateViewHolder(
        parent: ViewGroup, viewType: Int
    ): CommunicationSettingViewHolder {
        // attachToParent is false because RecyclerView adds the row view itself.
        val binding = ItemCommunicationSettingBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )

        return CommunicationSettingViewHolder(binding)
    }

    override fun onBindViewHolder(holder: CommunicationSettingViewHolder, position: Int) {
        val communicationSetting = getItem(position)
        with(holder.binding) {
            titleTextView.text = communicationSetting.title
                .getString(titleTextView.resources)
            // The description is resolved with the title view's resources, which come from the
            // same row context.
            descriptionTextView.text = communicationSetting.description
                .getString(titleTextView.resources)
            // The listener is set before isChecked so that the new row's listener is in place. The
            // isPressed check means changes made in code never call onCheckChanged, such as the
            // isChecked assignment below or a rebind of a recycled row.
            emailSwitch.setOnCheckedChangeListener { compoundButton, _ ->
                if (compoundButton.isPressed) {
                    // The setting is passed as bound, with its checked value from before the tap,
                    // not the switch's new state.
                    onCheckChanged(communicationSetting)
                }
            }
            emailSwitch.isChecked = communicationSetting.checked
        }
    }

    class CommunicationSettingViewHolder(val binding: ItemCommunicationSettingBinding) :
        RecyclerView.ViewHolder(binding.root)

    private class DiffCallBack : DiffUtil.ItemCallback<CommunicationSetting>() {
        override fun areItemsTheSame(
            oldItem: CommunicationSetting,
            newItem: CommunicationSetting
        ): Boolean {
            // Two items count as the same row when their categories match. Two items with the same
            // category would be treated as one row.
            return oldItem.category == newItem.category
        }

        override fun areContentsTheSame(
            oldItem: CommunicationSetting,
            newItem: CommunicationSetting
        ): Boolean {
            // A difference in any of these four fields makes ListAdapter rebind the row.
            return oldItem.category == newItem.category &&
                    oldItem.checked == newItem.checked &&
                    oldItem.title == newItem.title &&
                    oldItem.description == newItem.description
        }
    }
}
