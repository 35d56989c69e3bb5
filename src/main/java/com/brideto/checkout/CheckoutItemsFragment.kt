/*
 * Shows the user's items awaiting checkout as a grid and drives checkout from it.
 * CheckoutItemsViewModel publishes a state, which fills the adapter through the grouper, and a
 * status, which opens the web checkout or shows an error. Adapter callbacks send lot taps,
 * checkout requests and country choices back into this fragment. The activity-scoped
 * PurchasesViewModel is shared with the host screen for badges, tab switching and the
 * pending-payments banner. A finished checkout and a PaymentsUpdatedEvent both reload the items.
 */
package com.brideto.checkout

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.brideto.BuildConfig
import com.brideto.R
import com.brideto.activities.InvoicesActivity
import com.brideto.checkout.api.CheckoutApi
import com.brideto.checkout.model.CheckoutItem
import com.brideto.checkout.repository.CheckoutItemsRepositoryImpl
import com.brideto.checkout.view.CheckoutItemsItemDecoration
import com.brideto.checkout.view.CheckoutItemsSpanSizeLookup
import com.brideto.databinding.FragmentCheckoutBinding
import com.brideto.events.PaymentsUpdatedEvent
import com.brideto.fragments.showMessage
import com.brideto.helpers.CustomLinkMovementMethod
import com.brideto.helpers.LinkUtils
import com.brideto.helpers.LocaleProviderImpl
import com.brideto.lotdetail.LotDetailActivity
import com.brideto.managers.MessageManager
import com.brideto.managers.RemoteConfigManager
import com.brideto.managers.RemoteConfigManagerImpl
import com.brideto.microsoft.AccessTokenProvider
import com.brideto.model.Currency
import com.brideto.preferences.LoginPreferences
import com.brideto.ui.NpaGridLayoutManager
import java.util.regex.Pattern
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class CheckoutItemsFragment : Fragment() {
    companion object {
        const val MOCK_DATA = false
        /**
         * Number of trailing dash-separated parts of a lot URL that form the lot display id in
         * openLotDetail.
         */
        const val LOT_ID_OFFSET = 3
    }

    /**
     * Set in onCreateView; the handlers below use it, so they may only run while the view exists.
     */
    private lateinit var binding: FragmentCheckoutBinding
    private val viewModel: CheckoutItemsViewModel by viewModels {
        CheckoutItemsViewModelFactory(CheckoutItemsRepositoryImpl(CheckoutApi.create()))
    }
    /**
     * Scoped to the hosting activity, so badge, tab and payment actions reach the surrounding
     * purchases screen.
     */
    private val activityViewModel: PurchasesViewModel by activityViewModels()

    private val remoteConfigManager: RemoteConfigManager by lazy { RemoteConfigManagerImpl }
    /**
     * Created lazily on first use in onCreateView; its three callbacks are this fragment's own
     * methods.
     */
    private val adapter: CheckoutItemsAdapter by lazy {
        CheckoutItemsAdapter(
            this::openLotDetail,
            this::checkout,
            this::selectDeliveryCountry
        )
    }
    private val itemsGrouper: CheckoutItemsGrouper by lazy {
        // Uses the first configured base currency; first() throws if that list is empty.
        val baseCurrency = Currency.valueOf(BuildConfig.BASE_CURRENCIES.first())
        CheckoutItemsGrouperAdvanced(resources, baseCurrency)
    }
    private val eventBus: EventBus by lazy { EventBus.getDefault() }
    /**
     * Registered as a field because result launchers must be registered before the fragment is
     * started. A cancelled result does nothing. Any other result refreshes badges and items.
     * RESULT_INVOICES also switches to invoices, and RESULT_PAYMENT passes the possibly null
     * order_id to payOrder before switching to payments.
     */
    private val checkoutActivity = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        if (it.resultCode != Activity.RESULT_CANCELED) {
            activityViewModel.refreshBadges()
            viewModel.refreshItems()
            when (it.resultCode) {
                PurchasesWebActivity.RESULT_INVOICES -> activityViewModel.switchToInvoices()
                PurchasesWebActivity.RESULT_PAYMENT -> {
                    val orderId = it.data?.getStringExtra(
                        "order_id"
                    )
                    activityViewModel.payOrder(orderId)
                    activityViewModel.switchToPayments()
                }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = FragmentCheckoutBinding.inflate(inflater, container, false)
        val recycler = binding.recyclerView
        val spanCount = recycler.context.resources.getInteger(R.integer.grid_columns)
        recycler.addItemDecoration(CheckoutItemsItemDecoration())
        recycler.layoutManager = NpaGridLayoutManager(recycler.context, spanCount).apply {
            // The lookup reads the adapter so that each position can span a different number of
            // columns.
            spanSizeLookup = CheckoutItemsSpanSizeLookup(spanCount, adapter)
        }
        recycler.adapter = adapter

        val refreshLayout = binding.swipeRefreshLayout
        refreshLayout.setOnRefreshListener {
            viewModel.refreshItems()
        }
        refreshLayout.setColorSchemeResources(R.color.color_background_brand_primary_obvious_default)

        binding.paymentsNotification.setOnClickListener {
            activityViewModel.switchToPayments()
        }

        binding.appBarLayout.elevation = 0f

        with(binding.invoiceNotice) {
            movementMethod = object : CustomLinkMovementMethod() {
                override fun onLinkClick(url: String) {
                    // The purchases screen is finished, so Back from the invoices does not return to it.
                    activity?.apply {
                        startActivity(Intent(this, InvoicesActivity::class.java))
                        finish()
                    }
                }
            }
            // Re-applies the notice's own text as HTML so its links become spans that the movement
            // method above handles.
            LinkUtils.setHtml(this, text.toString(), false)
        }

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Shows the spinner straight away; it stays until handleState receives a Loaded state.
        binding.swipeRefreshLayout.isRefreshing = true

        binding.header.isInstantBidVisible = false
        // Observers use the view lifecycle, so they stop once the view and binding are gone.
        viewModel.status.observe(viewLifecycleOwner, ::handleStatus)
        viewModel.state.observe(viewLifecycleOwner, ::handleState)
        activityViewModel.action.observe(viewLifecycleOwner, ::handleAction)
    }

    override fun onPause() {
        super.onPause()
        // Paired with registration in onResume, so events are delivered only while the fragment is
        // resumed.
        eventBus.unregister(this)
    }

    override fun onResume() {
        super.onResume()
        eventBus.register(this)
    }

    internal fun openLotDetail(item: CheckoutItem) {
        // Any failure is swallowed. For example, a URL with fewer than three dash parts makes
        // subList throw, and nothing opens.
        runCatching {
            var lotId = item.lotUrl
            val splitLotId = lotId.split("-")
            // Keeps the last three parts: "old-chair-a1-12345-7" splits into six parts, and parts
            // 3 to 5 give "a1-12345-7".
            lotId = splitLotId.subList(splitLotId.size - LOT_ID_OFFSET, splitLotId.size)
                .joinToString("-")

            //Verify Lot id match with pattern before launch intent
            val pattern = "([a|A][0-9])-([0-9]{5})-([0-9]*)"

            // Ids that don't match the pattern are ignored without any feedback.
            if (Pattern.compile(pattern).matcher(lotId).matches()) {
                val intent = Intent(context, LotDetailActivity::class.java).apply {
                    putExtra("lotDisplayId", lotId)
                }
                startActivity(intent)
            }
        }
    }

    internal fun checkout(deliveryCountry: String?, items: List<CheckoutItem>) {
        viewModel.checkoutItems(deliveryCountry, items)
    }

    internal fun selectDeliveryCountry(country: String) {
        viewModel.setDeliveryCountry(country)
    }

    internal fun handleState(state: CheckoutItemsViewModel.State) {
        when (state) {
            // Loading only shows the pull-to-refresh spinner; the full loading overlay is reserved
            // for Processing.
            CheckoutItemsViewModel.State.Loading -> {
                binding.swipeRefreshLayout.isRefreshing = true
            }
            is CheckoutItemsViewModel.State.Loaded -> {
                binding.swipeRefreshLayout.isRefreshing = false
                val items = state.items
                // Header count becomes null when the loaded items are null.
                binding.header.lotCount = items?.totalSize

                binding.loadingInclude.loadingView.visibility = View.GONE
                // The grouper receives the selected country alongside the items, so a country
                // change re-groups the list.
                adapter.data = itemsGrouper.groupCheckoutItems(state.items, state.selectedCountry)
            }
            CheckoutItemsViewModel.State.Processing -> {
                // Processing shows the overlay but leaves the refresh spinner untouched.
                binding.loadingInclude.loadingView.visibility = View.VISIBLE
            }
        }
    }

    internal fun handleStatus(status: CheckoutItemsViewModel.Status) {
        when (status) {
            CheckoutItemsViewModel.Status.OpenCheckout -> {
                // A remote-config flag chooses between a URL built here and the activity's default
                // checkout page.
                if (remoteConfigManager.getBoolean("ff_checkout_new")) {
                    // Runs in lifecycleScope, so it is cancelled if the fragment is destroyed
                    // before the activity is launched.
                    lifecycleScope.launch {
                        val url =
                            "https://www.lotmarket.example/${LocaleProviderImpl.getResourcesLanguage()}/checkout"
                        val uri = Uri.parse(url).buildUpon()
                        val token = AccessTokenProvider.defaultProvider.getAccessToken()
                        uri.appendQueryParameter("accessToken", token)
                        val authority = String.format(
                            "%s://%s",
                            getString(R.string.url_scheme),
                            getString(R.string.url_host_purchases)
                        )
                        uri.appendQueryParameter("redirectUrl", authority)
                        // personaId is added only when one is stored.
                        LoginPreferences.personaId?.let { uri.appendQueryParameter("personaId", it) }
                        // The URL carries the access token, so it stays in the app's own web view.
                        checkoutActivity.launch(PurchasesWebActivity.newInstance(requireActivity(), uri.build().toString(), R.string.checkout))
                    }
                } else {
                    checkoutActivity.launch(PurchasesWebActivity.newCheckoutInstance(requireActivity()))
                }
            }
            is CheckoutItemsViewModel.Status.Error -> {
                // A null message is shown as an empty string.
                showMessage(MessageManager.MessageType.ERROR, status.message ?: "")
            }
        }
    }

    internal fun handleAction(action: PurchasesViewModel.Action) {
        when (action) {
            PurchasesViewModel.Action.None -> {
                binding.paymentsNotification.visibility = View.GONE
            }
            is PurchasesViewModel.Action.PendingPayments -> {
                binding.paymentsNotification.apply {
                    val paymentsCount = action.payments
                    // The count chooses the plural form and also fills the number into the text.
                    text = resources.getQuantityString(
                        R.plurals.outstanding_payments,
                        paymentsCount,
                        paymentsCount
                    )
                    // A count of zero hides the banner even though the action reports pending
                    // payments.
                    visibility = if (paymentsCount > 0) View.VISIBLE else View.GONE
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: PaymentsUpdatedEvent) {
        // Runs on the main thread, because the subscription declares ThreadMode.MAIN.
        viewModel.refreshItems()
    }
}
