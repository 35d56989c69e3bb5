/*
 * Shows a dismissible home card whose action logs an event and opens the bidding URL in a custom
 * tab. A shared-preferences flag, read on every access of show, decides whether the card appears.
 * Closing the card removes the fragment and sets the flag, so the card stays gone on later visits.
 */
package com.brideto.home

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.preference.PreferenceManager
import com.brideto.analytics.events.BasicEvent
import com.brideto.app.BVADefines
import com.brideto.customtabs.CustomTabActivityHelperImpl
import com.brideto.databinding.FragmentHomeBiddingBinding
import com.brideto.fragments.logEvent

class BiddingFragment : Fragment() {

    companion object {
        /**
         * This is a preference key.
         */
        const val BIDDING_VERSION_PREF = "BIDDING_V1_COMPLETED"

        /**
         * Version of the bidding card; the preference key carries the same number.
         */
        private const val BIDDING_VERSION = 1
    }

    private lateinit var binding: FragmentHomeBiddingBinding

    /**
     * Unlike the banner, this depends only on the preference and not on sign-in state. The setter
     * stores the negation, so show = false records the dismissal.
     */
    private var show: Boolean
        get() = !PreferenceManager.getDefaultSharedPreferences(requireContext())
            .getBoolean(BIDDING_VERSION_PREF, false)
        set(value) {
            PreferenceManager.getDefaultSharedPreferences(requireContext())
                .edit().putBoolean(BIDDING_VERSION_PREF, !value).apply()
        }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val binding = FragmentHomeBiddingBinding.inflate(
            inflater
        )
        binding.actionButton.setOnClickListener {
            openLink()
        }
        binding.closeButton.setOnClickListener {
            logEvent(BasicEvent("homepage_howitworks_dismiss"))
            hide()
        }
        this.binding = binding
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Checked once the view exists, so an already dismissed card schedules its own removal
        // right after creation.
        if (!show) hide()
    }

    override fun onResume() {
        super.onResume()
        setupUI()
    }


    private fun setupUI() {
        // useBigLayout always returns false, so the subtitle stays visible and the large layout
        // stays hidden.
        binding.subtitleTextView.visibility = if (useBigLayout) View.GONE else View.VISIBLE
        binding.largeLayout.visibility = if (useBigLayout) View.VISIBLE else View.GONE
    }

    private fun hide() {
        if (!isAdded) {
            return
        }

        // Both the removal and the flag write need an attached fragment, hence the isAdded guard
        // above.
        parentFragmentManager.beginTransaction().remove(this).commit()
        show = false
    }

    private fun openLink() {
        logEvent(BasicEvent("homepage_howitworks_open"))

        CustomTabActivityHelperImpl().openCustomTab(context, BVADefines.getBiddingUrl())
    }

    private val useBigLayout: Boolean
        get() = false
}
