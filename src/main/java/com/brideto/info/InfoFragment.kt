/*
 * Builds an info screen from the config that each subclass supplies. It inflates the layout, sets
 * the title, and shows the image or hides its view when none is given. The inner adapter reads
 * that same config on every count and bind, so the list shows one numbered row per item.
 */
package com.brideto.info

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import com.brideto.R
import com.brideto.databinding.FragmentInfoBinding
import com.brideto.databinding.ItemInfoBinding
import com.velvira.component.android.adapter.SimpleDataBoundAdapter

abstract class InfoFragment : Fragment() {

    abstract val config: InfoConfig

    override fun onCreateView(inflater: LayoutInflater,
                              container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        val binding = DataBindingUtil.inflate<ViewDataBinding>(inflater,
                R.layout.fragment_info, container, false) as FragmentInfoBinding

        binding.lifecycleOwner = this

        // The adapter keeps no copy of the items and reads config each time it is called.
        binding.recyclerView.adapter = InfoAdapter()
        binding.titleTextView.setText(config.titleRes)

        // With no image resource the view is set to GONE, so it takes no space in the layout.
        config.imageRes?.let {
            binding.imageView.setImageResource(it)
        } ?: run {
            binding.imageView.visibility = View.GONE
        }

        return binding.root
    }

    inner class InfoAdapter : SimpleDataBoundAdapter<ItemInfoBinding>(R.layout.item_info) {
        override fun getItemCount(): Int {
            return config.items.size
        }

        override fun onBindItem(binding: ItemInfoBinding, position: Int) {
            val item = config.items[position]
            binding.body = getString(item.textRes)
            // Positions start at zero, so each row's number is one higher: position 0 shows "1".
            binding.number = (position + 1).toString()
        }
    }
}
