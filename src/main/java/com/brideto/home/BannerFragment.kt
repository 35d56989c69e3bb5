/*
 * Shows a dismissible home banner whose action opens the login screen. Visibility is worked out on
 * each read from a shared-preferences flag and the activity-scoped HomeViewModel. Dismissing
 * removes the fragment and writes the flag, so the banner stays hidden afterwards. onResume
 * rechecks visibility, so a banner already dismissed, or one shown to a signed-in user, removes
 * itself.
 */
package com.brideto.home

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.preference.PreferenceManager
import com.brideto.analytics.events.BasicEvent
import com.brideto.databinding.FragmentHomeBannerBinding
import com.brideto.fragments.logEvent
import com.brideto.login.LoginActivity

class BannerFragment : Fragment() {

    companion object {
        /**
         * This is a preference key.
         */
        const val BANNER_VERSION_PREF = "BANNER_V1_COMPLETED"

        /**
         * Version of the banner; the preference key carries the same number.
         */
        private const val BANNER_VERSION = 1
    }

    private lateinit var binding: FragmentHomeBannerBinding
    private val homeViewModel: HomeViewModel by activityViewModels()

    /**
     * Hidden once the flag is set or the user is signed in. The setter stores the negation, so
     * show = false records the dismissal as true.
     */
    private var show: Boolean
        get() = !PreferenceManager.getDefaultSharedPreferences(requireContext())
                .getBoolean(BANNER_VERSION_PREF, false) && !homeViewModel.isSignedIn
        set(value) {
            PreferenceManager.getDefaultSharedPreferences(requireContext())
                    .edit().putBoolean(BANNER_VERSION_PREF, !value).apply()
        }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        val binding = FragmentHomeBannerBinding.inflate(inflater)
        binding.actionButton.setOnClickListener {
            openLink()
        }
        binding.closeButton.setOnClickListener {
            logEvent(BasicEvent("homepage_register_dismiss"))
            hide()
        }
        this.binding = binding
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        if (!show) hide()
    }

    private fun hide() {
        if (!isAdded) {
            return
        }

        // The isAdded guard above matters here, since parentFragmentManager and the requireContext
        // call in the setter throw when the fragment is not attached.
        parentFragmentManager.beginTransaction().remove(this).commit()
        show = false
    }

    private fun openLink() {
        logEvent(BasicEvent("homepage_register_apply"))
        activity?.let {
            startActivity(LoginActivity.newInstance(it, true))
        }
    }
}
