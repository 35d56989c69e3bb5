/*
 * Shows a purchases web page in a WebView. The URL is either passed in ready-made, or assembled in
 * a coroutine from the base URL, language, endpoint and an access token. Link taps are
 * intercepted: links using the app's own scheme go out through an ACTION_VIEW intent, and some
 * paths or one host finish the activity with a result code for the caller. Other links load in
 * place. Back presses and finishWithAnimation both ask for confirmation before closing, and the
 * companion builders set the extras that onCreate reads.
 */
package com.brideto.checkout

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.activity.addCallback
import androidx.annotation.StringRes
import androidx.lifecycle.lifecycleScope
import com.brideto.R
import com.brideto.activities.BaseActivity
import com.brideto.databinding.ActivityCheckoutWebBinding
import com.brideto.helpers.LocaleProviderImpl
import com.brideto.microsoft.AccessTokenProvider
import com.brideto.preferences.LoginPreferences
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import kotlinx.coroutines.launch

class PurchasesWebActivity : BaseActivity() {

    private lateinit var binding: ActivityCheckoutWebBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityCheckoutWebBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setSupportActionBar(binding.toolbarBinding.toolbar)
        // Both companion builders put a title resource id, so the 0 default only applies to
        // intents built elsewhere.
        setTitle(intent.getIntExtra(EXTRA_TITLE, 0))
        showBackButton()

        // setup the web view
        with(binding.webView) {
            // Returning true stops the WebView from loading the URL itself, and false lets it load
            // in place.
            webViewClient = object : WebViewClient() {
                override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest) =
                    if (request.url.scheme == getString(R.string.url_scheme)) {
                        val intent = Intent(Intent.ACTION_VIEW)
                        intent.data = request.url
                        startActivity(intent)
                        true
                    } else {
                        when (request.url.lastPathSegment) {
                            "my-purchases" -> {
                                // only report the invoices result when a payment order id is present
                                if (request.url.getQueryParameter("paymentOrderId") != null)
                                    // Without paymentOrderId the activity still finishes but sets
                                    // no result, so the caller gets the default canceled result.
                                    setResult(RESULT_INVOICES)
                                finish()
                                true
                            }
                            "invoices" -> {
                                setResult(RESULT_INVOICES)
                                finish()
                                true
                            }
                            else -> when (request.url.host) {
                                "payment.auctionhouse.example" -> {
                                    // For this host the last path segment becomes the order id, so
                                    // .../pay/ABC returns "ABC" under EXTRA_ORDER_ID with
                                    // RESULT_PAYMENT. The intent only carries the result data and
                                    // is never started.
                                    Intent(
                                        this@PurchasesWebActivity, PurchasesActivity::class.java
                                    ).apply {
                                        putExtra(EXTRA_ORDER_ID, request.url.lastPathSegment)
                                        setResult(RESULT_PAYMENT, this)
                                    }
                                    finish()
                                    true
                                }
                                else -> false
                            }
                        }
                    }
            }
            webChromeClient = object : WebChromeClient() {
                override fun onProgressChanged(view: WebView, newProgress: Int) {
                    with(binding.progressBar) {
                        progress = newProgress
                        // The bar hides only at exactly 100 and shows again once a new load
                        // reports lower progress.
                        visibility =
                            if (progress == PROGRESS_COMPLETE) View.GONE else View.VISIBLE
                    }
                }
            }
            settings.javaScriptEnabled = true
            val fullUrl: String? = intent.getStringExtra(EXTRA_FULL_URL)
            // A full URL from newInstance takes priority. Otherwise the base URL and endpoint
            // extras are required, and requireNotNull throws if either is missing.
            if (fullUrl != null) {
                // load the fully built url
                loadUrl(fullUrl)
            } else {
                lifecycleScope.launch {
                    // append the language code to the authenticated url
                    val url = requireNotNull(intent.getStringExtra(EXTRA_BASE_URL)) +
                            "/" + language + "/" + requireNotNull(
                        intent.getStringExtra(EXTRA_ENDPOINT)
                    ) +
                            "?accessToken=" + AccessTokenProvider.defaultProvider.getAccessToken()
                    loadUrl(LoginPreferences.personaId?.run { "$url&personaId=$this" } ?: url)
                }
            }
        }
        // Replaces the default back handling, so leaving with back always goes through the
        // confirmation dialog.
        onBackPressedDispatcher.addCallback(this) {
            confirmCancel()
        }
    }

    /**
     * Calls to finishWithAnimation also show the confirmation instead of closing at once.
     */
    override fun finishWithAnimation() {
        confirmCancel()
    }

    private fun confirmCancel() {
        // Only the positive button finishes the activity. Cancel just dismisses the dialog and
        // leaves the page open.
        MaterialAlertDialogBuilder(this)
            .setMessage(R.string.checkout_confirm_message)
            .setPositiveButton(R.string.checkout_confirm_quit) { _, _ ->
                finish()
            }
            .setNegativeButton(android.R.string.cancel, null)
            .create()
            .show()
    }

    companion object {
        private const val EXTRA_FULL_URL = "full_url"
        private const val EXTRA_TITLE = "title"
        private const val EXTRA_BASE_URL = "base_url"
        private const val EXTRA_ENDPOINT = "endpoint"
        const val EXTRA_ORDER_ID = "order_id"
        private const val PROGRESS_COMPLETE = 100

        /**
         * RESULT_PAYMENT comes with EXTRA_ORDER_ID in the result intent, while RESULT_INVOICES
         * carries no data.
         */
        const val RESULT_INVOICES = 23
        const val RESULT_PAYMENT = 24

        /**
         * Loads the given URL unchanged, with no language or access token added.
         */
        fun newInstance(context: Context, url: String, @StringRes title: Int): Intent {
            val intent = Intent(context, PurchasesWebActivity::class.java)
            intent.putExtra(EXTRA_FULL_URL, url)
            intent.putExtra(EXTRA_TITLE, title)
            return intent
        }

        /**
         * Leaves EXTRA_FULL_URL unset, so onCreate builds the authenticated checkout URL.
         */
        fun newCheckoutInstance(context: Context): Intent {
            val intent = Intent(context, PurchasesWebActivity::class.java)
            intent.putExtra(EXTRA_BASE_URL, "https://www.auctionhouse.example")
            intent.putExtra(EXTRA_ENDPOINT, "checkout")
            intent.putExtra(EXTRA_TITLE, R.string.checkout)
            return intent
        }

        val language: String
            get() = LocaleProviderImpl.getResourcesLanguage()
    }
}
