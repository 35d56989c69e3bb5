/*
 * Shows a checkout or purchases web page in a WebView and turns some in-page links into results
 * for the calling screen. The caller passes either a full URL, or a base URL and an endpoint; with
 * the second, access-token and channel cookies are set on the base URL before it loads
 * base/endpoint. The WebViewClient catches links ending in "invoices" or "purchases" and links to
 * the payment host, and finishes with RESULT_INVOICES, with no result, or with RESULT_PAYMENT and
 * the order id. The progress bar follows page loading, and every back exit must first pass a
 * confirmation dialog.
 */
package com.brideto.checkoutv2

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.webkit.CookieManager
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import com.brideto.BVAApplication
import com.brideto.R
import com.brideto.activities.BaseActivity
import com.brideto.databinding.ActivityCheckoutWebBinding
import com.brideto.factory.HandlerFactory
import com.brideto.helpers.LocaleProviderImpl
import com.google.android.material.dialog.MaterialAlertDialogBuilder

class PurchasesWebActivity : BaseActivity() {

    private lateinit var binding : ActivityCheckoutWebBinding

    /**
     * Only the base-URL branch of onCreate reads this, so a full-URL start never touches login
     * preferences.
     */
    private val accessToken: String by lazy {
        val loginPreferences = HandlerFactory.createLoginPreferences(BVAApplication.getAppContext())
        loginPreferences.accessToken
    }

    @SuppressLint("SetJavaScriptEnabled")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityCheckoutWebBinding.inflate(layoutInflater)
        setContentView(binding.root)

        val toolbar = binding.toolbarBinding.toolbar
        setSupportActionBar(toolbar)
        // The title is a string resource id, and it falls back to 0 when the extra is missing.
        setTitle(intent.getIntExtra(EXTRA_TITLE, 0))
        showBackButton()

        // Remote inspection of the page is turned on only when the app's debuggable flag is set.
        WebView.setWebContentsDebuggingEnabled((applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) != 0)
        binding.webView.apply {
            webViewClient = object : WebViewClient() {
                // Returning true stops the WebView from loading the URL, and false lets it load
                // the URL itself.
                override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
                    // Only the last path segment is checked, so any host or parent path ending in
                    // "/invoices" matches.
                    when (request.url.lastPathSegment) {
                        // Check if this call is to open the invoice page on the payment page
                        "invoices" -> {
                            this@PurchasesWebActivity.setResult(RESULT_INVOICES)
                            finish()
                            return true
                        }
                        // Check if this call is to open the purchases open page on the payment page
                        "purchases" -> {
                            val tabIndex = request.url.getQueryParameter("tabIndex")
                            // For example, "…/purchases?tabIndex=2" finishes with RESULT_INVOICES,
                            // while "tabIndex=1" or no tabIndex finishes with no result set, so
                            // the caller gets the default cancelled result.
                            if (tabIndex != null && tabIndex == "2") {
                                this@PurchasesWebActivity.setResult(RESULT_INVOICES)
                            }

                            finish()
                            return true
                        }
                    }

                    // Check if this call is to show the payment result (order number)
                    val paymentUri = Uri.parse("https://payment.shop.example")
                    // Scheme and host are compared without regard to case, and the path is
                    // ignored, so any page on the payment host ends the flow.
                    if (request.url.scheme.equals(paymentUri.scheme, ignoreCase = true) &&
                        request.url.host.equals(paymentUri.host, ignoreCase = true)
                    ) {
                        // This intent is never started; it only carries the order id back as
                        // result data, for example "12345" from a URL ending in "/12345".
                        val intent = Intent(this@PurchasesWebActivity, PurchasesActivity::class.java).apply {
                            this.putExtra(EXTRA_ORDER_ID, request.url.lastPathSegment)
                        }
                        setResult(RESULT_PAYMENT, intent)
                        finish()

                        return true
                    }

                    return false
                }
            }

            webChromeClient = object : WebChromeClient() {
                override fun onProgressChanged(view: WebView, newProgress: Int) {
                    binding.progressBar.apply {
                        progress = newProgress
                        // The bar hides once loading reaches 100 and shows again as soon as a new
                        // load reports less.
                        visibility = if (progress == 100) View.GONE else View.VISIBLE
                    }
                }
            }

            settings.javaScriptEnabled = true

            // A full URL takes priority, and then the base URL, endpoint and cookies are all
            // skipped.
            val fullUrl: String? = intent.getStringExtra(EXTRA_FULL_URL)
            if (fullUrl != null) {
               loadUrl(fullUrl)
            } else {
                val cookieManager = CookieManager.getInstance()
                val baseUrl = intent.getStringExtra(EXTRA_BASE_URL)
                    ?: throw IllegalStateException("EXTRA_BASE_URL is required to start a web flow.")
                // The cookies are set and flushed to storage before loadUrl, so the first request
                // already carries them.
                accessToken.let {
                    cookieManager.setCookie(baseUrl, "prod_accessToken=$it")
                    cookieManager.setCookie(baseUrl, "channelName=bva")

                    cookieManager.flush()
                }

                val exta = intent.getStringExtra(EXTRA_ENDPOINT)
                    ?: throw IllegalStateException("EXTRA_ENDPOINT is required to start a web flow.")

                // For example, newCheckoutInstance with language "en" loads the base URL followed
                // by "/en".
                loadUrl("$baseUrl/$exta")
            }
        }
    }

    /**
     * A back press never finishes the activity directly; only the dialog's positive button does.
     */
    override fun onBackPressed() {
        confirmCancel()
    }

    /**
     * This exit path from BaseActivity goes through the same confirmation as the back press.
     */
    override fun finishWithAnimation() {
        confirmCancel()
    }

    /**
     * Quitting here leaves no result set, so the caller sees a cancel. The negative button only
     * closes the dialog and keeps the page as it is.
     */
    private fun confirmCancel() {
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
        private const val EXTRA_TITLE = "title"
        private const val EXTRA_BASE_URL = "base_url"
        private const val EXTRA_ENDPOINT = "endpoint"
        private const val EXTRA_FULL_URL = "full_url"

        /**
         * These codes go back to the caller through setResult. RESULT_PAYMENT also carries
         * EXTRA_ORDER_ID in its data intent.
         */
        const val RESULT_INVOICES = 23
        const val RESULT_PAYMENT = 24
        const val EXTRA_ORDER_ID = "order_id"

        /**
         * It is read again on every access, so it gives the app language at the time of the call.
         */
        val language: String
            get() = LocaleProviderImpl.getInstance().applicationLanguage

        /**
         * This builds the base-URL flow with no full-URL extra, so onCreate sets the cookies and
         * loads the base URL followed by the current language.
         */
        fun newCheckoutInstance(context: Context): Intent {
            val baseUrl = "https://checkout.shop.example"
            val endpoint = language

            return Intent(context, PurchasesWebActivity::class.java).apply {
                putExtra(EXTRA_BASE_URL, baseUrl)
                putExtra(EXTRA_ENDPOINT, endpoint)
                putExtra(EXTRA_TITLE, R.string.checkout)
            }
        }
    }
}
