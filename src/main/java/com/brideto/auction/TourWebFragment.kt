/*
 * Shows a page whose URL comes from the fragment arguments in a WebView with JavaScript enabled
 * and a progress bar. Each navigation the page attempts is intercepted. A link that
 * PushIntentFactory turns into an intent starts that activity, and any other link opens in a
 * custom tab, so the WebView does not follow those links itself.
 */
package com.brideto.auction

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import com.brideto.app.isAliveContext
import com.brideto.customtabs.CustomTabActivityHelperImpl
import com.brideto.databinding.FragmentBrowserBinding
import com.brideto.fcm.PushIntentFactory

class TourWebFragment : Fragment() {

    private lateinit var binding: FragmentBrowserBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentBrowserBinding.inflate(inflater, container, false)
        with (binding.webView) {
            webViewClient = object : WebViewClient() {
                override fun shouldOverrideUrlLoading(
                    view: WebView,
                    request: WebResourceRequest
                ): Boolean {
                    // First, check if this is a deep link
                    val intent = PushIntentFactory.newIntent(context, request.url)
                    // A non-null intent marks a link the app handles itself.
                    if (intent != null) {
                        val activity = activity
                        // Nothing is started when the fragment has no activity or isAliveContext
                        // reports that the activity is not alive.
                        if (activity != null && activity.isAliveContext()) {
                            activity.startActivity(intent)
                        }
                    } else {
                        activity?.let {
                            if (it.isAliveContext()) {
                                CustomTabActivityHelperImpl().openCustomTab(
                                    it,
                                    request.url.toString()
                                )
                            }
                        }
                    }
                    // Returning true cancels the WebView's own load in both branches, even when no
                    // activity was available and nothing was opened.
                    return true
                }
            }
            webChromeClient = object : WebChromeClient() {
                override fun onProgressChanged(view: WebView?, newProgress: Int) {
                    with (binding.progressBar) {
                        progress = newProgress
                        // At 100 the page is complete and the bar hides, and any lower value shows
                        // it again.
                        visibility = if (progress == PROGRESS_COMPLETE) {
                            View.GONE
                        } else {
                            View.VISIBLE
                        }
                    }
                }
            }
            settings.javaScriptEnabled = true
            // Without this argument nothing is loaded and the view stays blank.
            requireArguments().getString(EXTRA_FULL_URL)?.let { url ->
                loadUrl(url)
            }
        }
        return binding.root
    }

    private fun isAppDeepLink(deepLink: Uri): Boolean {
        val context = activity ?: return false
        return PushIntentFactory.newIntent(context, deepLink) != null
    }

    companion object {
        /**
         * Create the fragment through this method, because onCreateView reads the URL from the
         * arguments stored here and requireArguments throws when no arguments are set.
         */
        fun newInstance(url: String): TourWebFragment {
            val fragment = TourWebFragment()
            fragment.arguments = bundleOf(EXTRA_FULL_URL to url)
            return fragment
        }

        private const val PROGRESS_COMPLETE = 100

        private const val EXTRA_FULL_URL = "full_url"
    }
}
