/*
 * Shows a paged list of payment orders with pull-to-refresh. The list reloads when the shared
 * activity view model reports a payments or invoices status, or when a PaymentsUpdatedEvent
 * arrives while the fragment is resumed. The view model's paging flow feeds PaymentOrdersAdapter.
 * The adapter's combined load states then decide which of the spinner, error or empty layout,
 * header and list are visible. Tapping an order either opens a detail dialog or asks the activity
 * view model to pay it, and the activity's pending-payment count drives the notification banner.
 */
package com.brideto.checkout

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.paging.CombinedLoadStates
import androidx.paging.LoadState
import androidx.recyclerview.widget.DividerItemDecoration
import com.brideto.R
import com.brideto.checkout.api.PaymentsApi
import com.brideto.checkout.model.PaymentOrder
import com.brideto.checkout.pagingsource.PaymentOrdersPagingSource
import com.brideto.checkout.repository.PaymentOrdersRepositoryImpl
import com.brideto.databinding.FragmentCheckoutBinding
import com.brideto.events.PaymentsUpdatedEvent
import com.brideto.paging.BvaApiConfig
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class PaymentOrdersFragment : Fragment() {

    private val activityViewModel: PurchasesViewModel by activityViewModels()

    /**
     * The repository gets a lambda that builds a paging source rather than one instance, which
     * fits Paging's rule that an invalidated PagingSource cannot be reused.
     */
    private val viewModel: PaymentOrdersViewModel by viewModels {
        PaymentOrdersViewModelFactory(
            PaymentOrdersRepositoryImpl(
                BvaApiConfig
            ) {
                PaymentOrdersPagingSource(BvaApiConfig, PaymentsApi.create())
            })
    }
    private val eventBus: EventBus by lazy { EventBus.getDefault() }

    private lateinit var binding: FragmentCheckoutBinding

    /**
     * The adapter is a fragment field, not a view field, so it outlives view recreation; its two
     * callbacks are bound references to showDetails and payNow.
     */
    private val adapter: PaymentOrdersAdapter by lazy {
        PaymentOrdersAdapter(::showDetails, ::payNow)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentCheckoutBinding.inflate(inflater, container, false)

        //Configure recycler
        binding.recyclerView.apply {
            // The qualifier is needed because inside apply a bare `adapter` would resolve to
            // RecyclerView's own property.
            adapter = this@PaymentOrdersFragment.adapter
            addItemDecoration(
                DividerItemDecoration(
                    context, DividerItemDecoration.VERTICAL
                )
            )
        }

        binding.swipeRefreshLayout.apply {
            setOnRefreshListener {
                // Only triggers the reload; setupUI turns the spinner off when the refresh load
                // state leaves Loading.
                adapter.refresh()
            }
            setColorSchemeResources(
                R.color.color_background_brand_primary_obvious_default
            )
        }

        // Stays hidden until the first NotLoading refresh state sets the count and shows it.
        binding.header.apply {
            visibility = View.GONE
            counterStringRes = R.plurals.orders
            isInstantBidVisible = false
        }

        binding.infoLayout.visibility = View.GONE
        // Clearing the listener, foreground and drawables leaves the banner as a plain text label.
        binding.paymentsNotification.apply {
            setOnClickListener(null)
            foreground = null
            setCompoundDrawables(null, null, null, null)
        }

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        activityViewModel.action.observe(viewLifecycleOwner, ::handleAction)
        activityViewModel.status.observe(viewLifecycleOwner, ::handleEvent)

        // Both collectors run in the view's lifecycle scope, so they stop when the view is
        // destroyed and restart with a new view.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.paymentOrders.collectLatest {
                adapter.submitData(viewLifecycleOwner.lifecycle, it)
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            adapter.loadStateFlow.collectLatest {
                setupUI(it)
            }
        }

    }

    override fun onDestroyView() {
        // Detaches the adapter, which outlives the view, so it holds no reference to the destroyed
        // RecyclerView.
        binding.recyclerView.adapter = null
        super.onDestroyView()
    }

    override fun onPause() {
        super.onPause()
        // Register and unregister are paired on resume and pause, so events are handled only while
        // resumed. EventBus throws if an object is registered twice, so the pair must stay
        // balanced.
        eventBus.unregister(this)
    }

    override fun onResume() {
        super.onResume()
        eventBus.register(this)
    }

    /**
     * A null order is ignored.
     */
    private fun showDetails(order: PaymentOrder?) {
        order?.run {
            OrderDetailFragment
                .newInstance(this)
                .show(childFragmentManager, "DAILY_LOTS")
        }
    }

    private fun payNow(order: PaymentOrder?) {
        order?.run {
            activityViewModel.payOrder(id)
        }
    }

    /**
     * Only the refresh state is checked, so errors while appending later pages do not show the
     * error layout. For example, NotLoading with 0 items shows the layout in its OK (empty) status
     * and sets the header count to 0.
     */
    private fun setupUI(states: CombinedLoadStates) {
        when (states.refresh) {
            is LoadState.Error -> {
                binding.swipeRefreshLayout.isRefreshing = false
                binding.header.visibility = View.GONE
                binding.errorLayout.apply {
                    visibility = View.VISIBLE
                    setErrorStatus()
                }
                // INVISIBLE rather than GONE keeps the list's space in the layout.
                binding.recyclerView.visibility = View.INVISIBLE
            }
            is LoadState.Loading -> {
                binding.errorLayout.visibility = View.GONE
                binding.recyclerView.visibility = View.VISIBLE
                binding.swipeRefreshLayout.isRefreshing = true
            }
            is LoadState.NotLoading -> {
                binding.swipeRefreshLayout.isRefreshing = false
                if (adapter.itemCount == 0) {
                    binding.errorLayout.apply {
                        visibility = View.VISIBLE
                        setOKStatus()
                    }
                } else {
                    binding.errorLayout.visibility = View.GONE
                }
                binding.header.apply {
                    lotCount = adapter.itemCount
                    visibility = View.VISIBLE
                }

            }
        }
    }

    private fun handleAction(action: PurchasesViewModel.Action) {
        when (action) {
            is PurchasesViewModel.Action.PendingPayments -> {
                binding.paymentsNotification.apply {
                    text = resources.getQuantityString(
                        R.plurals.outstanding_payments,
                        action.payments,
                        action.payments
                    )
                    // The count is both the plural selector and the format argument. For example,
                    // 3 shows the text for 3 and makes the banner visible, while 0 hides it.
                    visibility = if (action.payments > 0) View.VISIBLE else View.GONE
                }
            }
            PurchasesViewModel.Action.None -> {
                binding.paymentsNotification.visibility = View.GONE
            }
        }
    }

    private fun handleEvent(event: PurchasesViewModel.Status) {
        when (event) {
            // All other statuses are ignored.
            PurchasesViewModel.Status.ShowPayments,
            PurchasesViewModel.Status.ShowInvoices -> {
                adapter.refresh()
            }
            else -> {}
        }
    }

    /**
     * MAIN thread mode is needed because the handler touches the adapter.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: PaymentsUpdatedEvent) {
        adapter.refresh()
    }
}
