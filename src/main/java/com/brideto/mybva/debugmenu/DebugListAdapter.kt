/*
 * Shows debug options as RecyclerView rows, each with a title, a description and either an icon
 * button or a switch, and sends every tap or toggle to onOptionClick. Assigning options passes the
 * list to submitList, and DiffUtil matches old and new rows with DiffCallBack. onBindViewHolder
 * picks the controls by option subtype and rewires their listeners on every bind.
 */
package com.brideto.mybva.debugmenu

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.brideto.R
import com.brideto.databinding.ItemDebugBinding
import kotlin.properties.Delegates

class DebugListAdapter(
    private val onOptionClick: (DebugOption) -> Unit
) : ListAdapter<DebugOption, DebugListAdapter.DebugViewHolder>(DiffCallBack()) {

    /**
     * Assigning options hands the new list to submitList; binding reads rows from the current
     * list by position.
     */
    var options: List<DebugOption> by Delegates.observable(listOf()) { _, _, newValue ->
        submitList(newValue)
    }

    private class DiffCallBack : DiffUtil.ItemCallback<DebugOption>() {
        override fun areItemsTheSame(oldItem: DebugOption, newItem: DebugOption): Boolean {
            // Data-class equality compares every field, so a SwitchOption whose isOn flipped
            // counts as a different item, not the same item changed.
            return oldItem == newItem
        }

        /**
         * Always false, so every item that areItemsTheSame matches is reported as changed and
         * rebound on each submission.
         */
        override fun areContentsTheSame(oldItem: DebugOption, newItem: DebugOption) = false
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DebugViewHolder {
        val binding = ItemDebugBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return DebugViewHolder(binding)
    }

    override fun onBindViewHolder(holder: DebugViewHolder, position: Int) {
        val option = getItem(position)

        with(holder.binding) {
            title.text = option.titleText(title.resources)
            description.text = option.descriptionText(description.resources)

            // Holders are recycled across subtypes, so each branch sets the visibility of both
            // controls.
            when (option) {
                is DebugOption.CopyOption -> {
                    copyButton.isVisible = true
                    copyButton.setImageResource(R.drawable.ic_content_copy_black_20dp)
                    enableSwitch.isVisible = false
                    // Copy and refresh rows share copyButton; only the icon differs.
                    copyButton.setOnClickListener {
                        onOptionClick(option)
                    }
                }

                is DebugOption.RefreshOption -> {
                    copyButton.isVisible = true
                    copyButton.setImageResource(R.drawable.ic_reload)
                    enableSwitch.isVisible = false
                    copyButton.setOnClickListener {
                        onOptionClick(option)
                    }
                }

                is DebugOption.SwitchOption -> {
                    copyButton.isVisible = false
                    enableSwitch.isVisible = true
                    // Clearing the listener first keeps the programmatic isChecked change below
                    // from firing onOptionClick through a listener left from an earlier bind.
                    enableSwitch.setOnCheckedChangeListener(null)
                    enableSwitch.isChecked = option.isOn
                    // The new checked state is ignored, so the callback gets the option holding
                    // the isOn value from bind time.
                    enableSwitch.setOnCheckedChangeListener { _, _ ->
                        onOptionClick(option)
                    }
                }
            }
        }
    }

    class DebugViewHolder(val binding: ItemDebugBinding) : RecyclerView.ViewHolder(binding.root)
}
