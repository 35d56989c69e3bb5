package com.brideto.checkout

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.Toast
import androidx.activity.viewModels
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.brideto.R
import com.brideto.activities.BaseActivity
import com.brideto.checkout.api.PaymentsApi
import com.brideto.checkout.repository.PaymentsRepositoryImpl
import com.brideto.checkoutv2.PurchasesTabConfigurationStrategy
import com.brideto.databinding.ActivityPurchasesBinding
import com.brideto.helpers.LocaleProviderImpl
import com.brideto.managers.BadgeManager
import com.brideto.microsoft.AccessTokenProvider
import com.brideto.preferences.LoginPreferences
import com.google.android.material.tabs.TabLayoutMediator

/**
 * Purchases in three tabs: items ready for checkout, payment orders and invoices.
 */
class PurchasesActivity : BaseActivity() {

    companion object {
        fun newIntent(context: Context): Intent = Intent(context, PurchasesActivity::class.java)
    }

    private lateinit var binding: ActivityPurchasesBinding
    private val viewModel: PurchasesViewModel by viewModels {
        // Payment pages return into the app through this deep link.
        val redirectUrl = String.format(
            "%s://%s",
            getString(R.string.url_scheme),
            getString(R.string.url_host)
        )
        val repository = PaymentsRepositoryImpl(
            PaymentsApi.create(),
            AccessTokenProvider.defaultProvider,
            LoginPreferences,
            deepLinkBaseUrl = redirectUrl,
            resourcesLanguage = LocaleProviderImpl.getResourcesLanguage(),
        )
        PurchasesViewModelFactory(repository, BadgeManager)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel.status.observe(this, ::handleStatus)
        viewModel.state.observe(this, ::handleState)
        binding = ActivityPurchasesBinding.inflate(layoutInflater)
        setContentView(binding.root)

        setSupportActionBar(binding.toolbarBinding.toolbar)
        showBackButton()

        binding.viewPager.adapter = Adapter()
        TabLayoutMediator(
            binding.tabLayout,
            binding.viewPager,
            PurchasesTabConfigurationStrategy()
        ).attach()
    }

    private fun handleState(state: PurchasesViewModel.State) {
        binding.loadingInclude.loadingView.isVisible = state is PurchasesViewModel.State.Loading
    }

    private fun handleStatus(status: PurchasesViewModel.Status) {
        when (status) {
            // Positions follow Adapter.
            is PurchasesViewModel.Status.ShowPayments -> binding.viewPager.currentItem = 1
            is PurchasesViewModel.Status.ShowInvoices -> binding.viewPager.currentItem = 2
            is PurchasesViewModel.Status.Error -> {
                val errorMessage = status.message ?: getString(R.string.notification_error_general_msg)
                Toast.makeText(this, errorMessage, Toast.LENGTH_LONG).show()
            }
            is PurchasesViewModel.Status.OpenBrowser -> {
                startActivity(Intent.createChooser(Intent(Intent.ACTION_VIEW, status.uri), null))
            }
        }
    }

    inner class Adapter : FragmentStateAdapter(supportFragmentManager, lifecycle) {
        /**
         * Must match the three labels of PurchasesTabConfigurationStrategy.
         */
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
