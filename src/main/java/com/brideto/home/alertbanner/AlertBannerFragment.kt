/*
 * Shows a dismissible alert banner whose content and visibility come from a view model's state
 * stream. The view model is registered as a lifecycle observer in onCreate so its resume hook
 * runs. In onViewCreated the fragment hides itself and then observes the state: Gone hides it, and
 * Visible fills the views. The close button asks the view model to dismiss the banner and logs an
 * event. The action button opens the banner's link in a custom tab, but only when the link matches
 * a web URL pattern.
 */
package com.brideto.home.alertbanner

import android.os.Bundle
import android.util.Patterns
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import com.brideto.analytics.events.BasicEvent
import com.brideto.customtabs.CustomTabActivityHelperImpl
import com.brideto.databinding.FragmentAlertBannerBinding
import com.brideto.fragments.logEvent
import com.brideto.fragments.setVisible
import com.brideto.model.AlertBanner
import com.brideto.model.BannerType
import com.brideto.ui.setStartDrawable

class AlertBannerFragment : Fragment() {

    private lateinit var binding: FragmentAlertBannerBinding
    private val viewModel: AlertBannerViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registering here makes the view model's onResume run whenever this fragment resumes, and
        // that is what starts the config sync; onDestroy removes it to match.
        lifecycle.addObserver(viewModel)
    }

    override fun onDestroy() {
        super.onDestroy()
        lifecycle.removeObserver(viewModel)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = FragmentAlertBannerBinding.inflate(inflater).apply {
            // Dismissal goes through the view model, so the state becomes Gone and the badge is
            // refreshed, rather than the view being hidden directly.
            closeButton.setOnClickListener {
                viewModel.dismissAlert()

                logEvent(BasicEvent("info_banner_dismiss"))
            }
        }
        this.binding = binding
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Starts hidden so nothing shows before the first state arrives.
        setVisible(false)

        viewModel.state.observe(viewLifecycleOwner) {
            when (it) {
                AlertBannerViewModel.State.Gone -> setVisible(false)
                is AlertBannerViewModel.State.Visible -> displayAlert(it.banner)
            }
        }
    }

    private fun displayAlert(bannerConfig: AlertBanner?) {
        // A Visible state may carry a null banner; the method then returns early and leaves the
        // current visibility unchanged.
        if (bannerConfig == null) {
            return
        }

        setVisible(true)

        // The type picks the colours and the icon; one button colour tints the title, its start
        // icon, the close button and the action button.
        val type = BannerType.toEnum(bannerConfig.type)

        val backgroundColor = ContextCompat.getColor(requireContext(), type.getBackgroundColor())
        val buttonColor = ContextCompat.getColor(requireContext(), type.getButtonColor())

        // The listener is replaced on every display, so it always opens the link of the latest
        // banner.
        binding.actionButton.setOnClickListener {
            openLink(bannerConfig.redirectLink)
        }

        binding.baseView.setBackgroundColor(backgroundColor)
        binding.title.apply {
            // The title, body and button fields are resource names resolved against the app's
            // strings, not literal text.
            text = com.brideto.ui.Text.ResourceName(bannerConfig.title).getString(resources)
            setTextColor(buttonColor)
            setStartDrawable(drawableRes = type.getDrawableBanner(), colorRes = type.getButtonColor())
        }

        binding.closeButton.setColorFilter(buttonColor)
        binding.body.text = com.brideto.ui.Text.ResourceName(bannerConfig.body).getString(resources)

        val buttonText = bannerConfig.button

        // Without button text the action button is hidden, so the banner then offers no way to
        // open its link.
        if (buttonText != null) {
            binding.actionButton.text = com.brideto.ui.Text.ResourceName(buttonText).getString(resources)
            binding.actionButton.backgroundTintList = ContextCompat.getColorStateList(requireContext(), type.getButtonColor())
            binding.actionButton.visibility = View.VISIBLE
        } else {
            binding.actionButton.visibility = View.GONE
        }
    }

    private fun openLink(url: String?) {
        // A null or non-matching link is ignored silently, and no open event is logged.
        if (url == null || !Patterns.WEB_URL.matcher(url).matches()) {
            return
        }

        logEvent(BasicEvent("info_banner_open"))

        CustomTabActivityHelperImpl().openCustomTab(requireContext(), url)
    }
}
