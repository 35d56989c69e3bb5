/*
 * Opens the checkout screen for one invoice of one auction. newIntent stores the invoice number
 * and auction id as Int extras, and onCreate reads them back to build a CheckoutViewModel through
 * CheckoutViewModelFactory. The activity closes itself when the view model's navigator emits
 * Finish or when the close button handler runs, and it records a checkout screen view on each
 * resume.
 */
package com.brideto.checkout

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider

import com.brideto.R
import com.brideto.activities.BaseActivity
import com.brideto.snowplow.ScreenView

class CheckoutActivity : BaseActivity() {

    companion object {
        fun newIntent(
            context: Context,
            invoiceNumber: Int,
            auctionId: Int
        ): Intent {
            val bundle = Bundle()
            bundle.putInt(BUNDLE_KEY_INVOICE_NUMBER, invoiceNumber)
            bundle.putInt(BUNDLE_KEY_AUCTION_ID, auctionId)
            val intent = Intent(context, CheckoutActivity::class.java)
            intent.putExtras(bundle)
            return intent
        }

        private const val BUNDLE_KEY_INVOICE_NUMBER = "invoice"
        private const val BUNDLE_KEY_AUCTION_ID = "auction"
        /**
         * Returns true for a null bundle and false if either key is absent; keys are only checked
         * for presence, not for their values.
         */
        private fun validateBundle(bundle: Bundle?): Boolean {
            if (bundle == null) {
                return true
            }
            if (!bundle.containsKey(BUNDLE_KEY_INVOICE_NUMBER)) return false
            if (!bundle.containsKey(BUNDLE_KEY_AUCTION_ID)) return false
            return true
        }
    }

    private lateinit var viewModel: CheckoutViewModel
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val extras = intent?.extras

        validateBundle(extras)

        // The !! throws when the intent carries no extras, while a missing key reads as 0.
        val invoice = intent?.extras?.getInt(BUNDLE_KEY_INVOICE_NUMBER, 0)!!
        val auctionId = intent?.extras?.getInt(BUNDLE_KEY_AUCTION_ID, 0)!!
        viewModel = ViewModelProvider(this, CheckoutViewModelFactory(invoice, auctionId))
                .get(CheckoutViewModel::class.java)

        viewModel.navigator.observe(this, { handleNavigate(it) })

        setContentView(R.layout.activity_checkout)

    }

    override fun onResume() {
        super.onResume()
        trackScreen(ScreenView.USER_CHECKOUT)
    }

    fun onCloseClick(view: View) {
        finish()
    }

    private fun handleNavigate(navigate: CheckoutViewModel.Navigate) {
        // Finish is the only Navigate subtype, so every event that reaches here ends the activity.
        when (navigate) {
            is CheckoutViewModel.Navigate.Finish -> finish()
        }
    }
}
