/*
 * Shows a banner offering to make this screen the home page; it removes itself once the user
 * accepts or dismisses it. Both buttons set the `show` property to false, which stores a dismissed
 * flag in default shared preferences. On every resume the banner removes itself if that flag is
 * set or the user is not signed in.
 */
package com.brideto.home

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.preference.PreferenceManager
import com.brideto.BVAApplication
import com.brideto.databinding.FragmentHomeDefaultBinding
import com.brideto.home.analytics.Event

class HomeDefaultBannerFragment : Fragment() {

    private val homeViewModel by activityViewModels<HomeViewModel>()
    private lateinit var binding: FragmentHomeDefaultBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentHomeDefaultBinding.inflate(inflater)
        binding.actionButton.setOnClickListener { setHomeAsDefault() }
        binding.dismissButton.setOnClickListener {
            logEvent(Event("homepage_default_dismiss"))
            hide()
            // This runs after hide(), whose commit is asynchronous, so the fragment is still
            // attached when requireContext() is called.
            show = false
        }
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // For example, a signed-out user has show == false here, so the banner removes itself on
        // every resume.
        if (!show) {
            hide()
        }
    }

    private fun hide() {
        // This skips the transaction when the fragment is detached, because parentFragmentManager
        // throws in that state.
        if (isAdded.not()) return
        parentFragmentManager.beginTransaction().apply {
            remove(this@HomeDefaultBannerFragment)
        }.commit()
    }

    private fun setHomeAsDefault() {
        // This records the user's choice under PREF_HOMEPAGE_DEFAULT, which is public so that
        // other code can read it.
        PreferenceManager.getDefaultSharedPreferences(requireContext())
                .edit()
                .putBoolean(PREF_HOMEPAGE_DEFAULT, true)
                .apply()
        BVAApplication.getApplication().firebaseAnalyticsInstance.apply {
            logEvent("homepage_default_apply", null)
            setUserProperty("homepage_default", "true")
        }
        hide()
        show = false
    }

    /**
     * The getter is true only while the dismissed flag is unset and the user is signed in.
     */
    private var show: Boolean
        get() = !PreferenceManager.getDefaultSharedPreferences(requireContext()).getBoolean(VERSION_PREF, false) && homeViewModel.isSignedIn
        set(value) {
            // The flag is stored inverted, so setting show = false writes true under VERSION_PREF,
            // and the banner stays hidden on later resumes.
            PreferenceManager.getDefaultSharedPreferences(requireContext())
                    .edit()
                    .putBoolean(VERSION_PREF, !value)
                    .apply()
        }

    companion object {
        const val PREF_HOMEPAGE_DEFAULT = "pref_homepage_default"
        private const val VERSION = 1
        private const val VERSION_PREF = "HOME_DEFAULT_V1_DISMISSED"
    }
}
