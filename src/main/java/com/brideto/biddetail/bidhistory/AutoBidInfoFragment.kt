/*
 * Displays the auto-bid explanation screen, which the bid history graph can start at; it only
 * inflates its layout and reads no arguments.
 */
package com.brideto.biddetail.bidhistory

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.brideto.databinding.FragmentAutoBidInfoBinding

class AutoBidInfoFragment: Fragment() {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding = FragmentAutoBidInfoBinding.inflate(inflater, container, false)

        return binding.root
    }

}
