/*
 * Shows a newsletter banner that lets a signed-in user subscribe or unsubscribe, and removes
 * itself for good once dismissed or once the view model reports it hidden. On each resume it
 * checks a preferences flag and the activity-scoped sign-in state, then asks the view model to
 * refresh the subscription. The observed state sets the action button's enablement, tint, label
 * and click handler, and hidePermanently both removes the fragment and records the flag so later
 * resumes skip it.
 */
package com.brideto.home

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.preference.PreferenceManager
import com.brideto.R
import com.brideto.analytics.events.DummyEvent
import com.brideto.databinding.FragmentHomeNewsletterBinding
import com.brideto.fragments.logEvent
import com.brideto.home.api.NewsletterApi
import com.brideto.home.repository.NewsletterRepositoryImpl
import com.brideto.mydetails.repository.AccountsRepositoryImpl

class NewsletterFragment : Fragment() {
    private lateinit var binding: FragmentHomeNewsletterBinding

    private val homeViewModel by activityViewModels<HomeViewModel>()
    /**
     * Scoped to this fragment; the factory builds a new repository around NewsletterApi.create()
     * together with AccountsRepositoryImpl.
     */
    private val viewModel by viewModels<NewsletterViewModel> {
        NewsletterViewModelFactory(NewsletterRepositoryImpl(NewsletterApi.create()), AccountsRepositoryImpl)
    }

    /**
     * Lazy because requireContext throws before attach; it is first read from onResume or a click
     * handler, both after attach.
     */
    private val sharedPreferences by lazy { PreferenceManager.getDefaultSharedPreferences(requireContext()) }

    // The banner is shown to signed-in users until it has been dismissed or handled once
    private var show: Boolean
        get() = sharedPreferences.getBoolean(VERSION_PREF, false).not() && homeViewModel.isSignedIn
        set(value) {
            // Stores the inverse: show = false writes true to VERSION_PREF, so the getter reads
            // true, negates it and returns false regardless of sign-in.
            sharedPreferences.edit()
                .putBoolean(VERSION_PREF, value.not())
                .apply()
        }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentHomeNewsletterBinding.inflate(inflater).apply {
            // Left blank until the first Loaded state supplies a label.
            actionButton.text = null
            closeButton.setOnClickListener {
                logEvent(DummyEvent("newsletter_banner_dismiss"))
                hidePermanently()
            }
        }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Bound to the view lifecycle so observers stop with the view and are not stacked when the
        // view is recreated.
        viewModel.state.observe(viewLifecycleOwner, ::handleState)
        viewModel.event.observe(viewLifecycleOwner, ::handleEvent)
    }

    override fun onResume() {
        super.onResume()
        // A signed-out user takes this path without the flag being written, so the banner can
        // appear after a later sign-in.
        if (show.not()) {
            hide()
            return
        }
        viewModel.refreshSubscription()
    }

    private fun handleState(state: NewsletterViewModel.State) {
        when (state) {
            // Disabling blocks repeated taps while loading; the previous click listener stays
            // attached.
            NewsletterViewModel.State.Loading -> binding.actionButton.isEnabled = false
            is NewsletterViewModel.State.Loaded -> {
                binding.actionButton.apply {
                    isEnabled = true
                    when (state.subscribed) {
                        true -> {
                            backgroundTintList = ContextCompat.getColorStateList(
                                context,
                                R.color.color_background_neutral_obvious_default
                            )
                            setText(R.string.unsubscribe)
                            // Replaced on every Loaded state, so a tap always matches the current
                            // subscription.
                            setOnClickListener {
                                viewModel.unsubscribe()
                                logEvent(DummyEvent("newsletter_banner_unsubscribe"))
                            }
                        }
                        false -> {
                            backgroundTintList = ContextCompat.getColorStateList(
                                context,
                                R.color.color_background_brand_secondary_default
                            )
                            setText(R.string.subscribe_now)
                            setOnClickListener {
                                viewModel.subscribe()
                                logEvent(DummyEvent("newsletter_banner_subscribe"))
                            }
                        }
                    }
                }
            }
            NewsletterViewModel.State.Hidden -> hidePermanently()
        }
    }

    private fun handleEvent(event: NewsletterViewModel.Event) {
        // Only Subscribed produces a toast; every other event is ignored here.
        if (event == NewsletterViewModel.Event.Subscribed) {
            Toast.makeText(context, R.string.subscribed, Toast.LENGTH_LONG).show()
        }
    }

    private fun hide() {
        // Skips the transaction when the fragment is no longer attached, since
        // parentFragmentManager would throw then.
        if (isAdded.not()) return
        parentFragmentManager.beginTransaction()
            .remove(this)
            .commit()
    }

    private fun hidePermanently() {
        hide()
        show = false
    }

    companion object {

        const val VERSION_PREF = "NEWSLETTER_V1_COMPLETED"
        private const val VERSION = 1
    }
}
