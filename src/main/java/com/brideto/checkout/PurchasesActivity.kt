/*
 * Hosts a three-tab purchases screen whose ViewPager2 pages are checkout items, payment orders and
 * invoices, with the tab strip linked by a TabLayoutMediator. A view model built from a payments
 * repository drives the screen through two LiveData streams: state toggles a loading overlay, and
 * status switches tabs, shows error toasts or opens a browser chooser. The starting tab comes from
 * an intent extra, read on creation and again for each new intent delivered to the running
 * activity.
 */
package com.brideto.checkout

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.widget.Toast

import androidx.activity.viewModels
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter

import com.brideto.R
import com.brideto.activities.BaseActivity
import com.brideto.checkout.api.PaymentsApi
import com.brideto.checkout.repository.PaymentsRepositoryImpl
import com.brideto.databinding.ActivityPurchasesBinding
import com.brideto.helpers.LocaleProviderImpl
import com.brideto.managers.BadgeManager
import com.brideto.microsoft.AccessTokenProvider
import com.brideto.preferences.LoginPreferences
import com.google.android.material.tabs.TabLayoutMediator

class PurchasesActivity : BaseActivity() {

    companion object {

        const val EXTRA_INITIAL_TAB = "extra_initial_tab"

        /**
         * Builds the launch intent; selectedTab is a page index from 0 to 2 in adapter order, so
         * passing 1 opens payment orders.
         */
        fun newIntent(context: Context, selectedTab: Int = 0): Intent {
            return Intent(context, PurchasesActivity::class.java).apply {
                putExtra(EXTRA_INITIAL_TAB, selectedTab)
            }
        }
    }

    private lateinit var binding: ActivityPurchasesBinding
    private val viewModel: PurchasesViewModel by viewModels {
        val api = PaymentsApi.create()
        val depositPath = String.format(
            "%s://%s",
            getString(R.string.url_scheme),
            getString(R.string.url_host)
        )
        val repository = PaymentsRepositoryImpl(
            api, AccessTokenProvider.defaultProvider, LoginPreferences, depositPath,
            LocaleProviderImpl.getResourcesLanguage()
        )
        PurchasesViewModelFactory(repository, BadgeManager)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Observers are registered before the binding exists; this works because LiveData only
        // calls observers once the activity is started, which is after onCreate has inflated the
        // layout.
        viewModel.status.observe(this, ::handleStatus)
        viewModel.state.observe(this, ::handleState)
        binding = ActivityPurchasesBinding.inflate(layoutInflater)
        setContentView(binding.root)

        setSupportActionBar(binding.toolbarBinding.toolbar)
        showBackButton()

        binding.viewPager.adapter = Adapter()
        // The mediator must be attached after the adapter is set, since it reads the adapter's
        // item count to build the tabs.
        TabLayoutMediator(
            binding.tabLayout,
            binding.viewPager,
            PurchasesTabConfigurationStrategy()
        ).attach()

        preselectIfNeeded()
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Replacing the stored intent lets preselectIfNeeded read this newer intent's extras
        // instead of the launch intent's.
        setIntent(intent)
        if (Intent.ACTION_VIEW == intent.action) {
            intent.data?.let {
                Log.d("PAY", "Got here!")
            }
        }
        preselectIfNeeded()
    }

    /********** Payments **********/

    private fun handleState(state: PurchasesViewModel.State) {
        when (state) {
            is PurchasesViewModel.State.Loading -> {
                binding.loadingInclude.loadingView.isVisible = true
            }
            is PurchasesViewModel.State.Loaded -> {
                binding.loadingInclude.loadingView.isVisible = false
            }
        }
    }

    private fun handleStatus(status: PurchasesViewModel.Status) {
        when (status) {
            is PurchasesViewModel.Status.ShowPayments -> {
                // Page indices follow Adapter: 1 is payment orders and 2 is invoices.
                binding.viewPager.currentItem = 1
            }
            is PurchasesViewModel.Status.ShowInvoices -> {
                binding.viewPager.currentItem = 2
            }
            is PurchasesViewModel.Status.Error -> {
                val errorMessage = status.message ?: getString(R.string.notification_error_general_msg)
                Toast.makeText(this, errorMessage, Toast.LENGTH_LONG).show()
            }
            is PurchasesViewModel.Status.OpenBrowser -> {
                startActivity(
                    Intent.createChooser(Intent(Intent.ACTION_VIEW, status.uri), null)
                )
            }
        }
    }

    /********** Utility **********/

    private fun preselectIfNeeded() {
        // Any extras bundle selects a tab, falling back to page 0 when EXTRA_INITIAL_TAB is
        // absent; with no extras the current page stays.
        intent.extras?.let {
            val tabIndex = it.getInt(EXTRA_INITIAL_TAB, 0)
            binding.viewPager.currentItem = tabIndex
        }
    }

    /********** Adapter **********/

    inner class Adapter: FragmentStateAdapter(supportFragmentManager, lifecycle) {
        override fun getItemCount() = 3
        override fun createFragment(position: Int): Fragment {
            return when (position) {
                0 -> CheckoutItemsFragment()
                1 -> PaymentOrdersFragment()
                else -> InvoicesFragment()
            }
        }
    }
}
