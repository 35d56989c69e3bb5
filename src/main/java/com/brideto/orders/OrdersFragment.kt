/*
 * Shows the user's orders in a paged list with pull-to-refresh, and sends each row's actions to a
 * browser tab, an invoice download or a returns page. The view model is built on first use from a
 * repository, whose lambda returns a new paging source on every call, and a file downloader. Paged
 * data flows from the view model into the adapter. The adapter's load states drive the refresh
 * spinner, the error layout and the list's visibility, while the view model's LiveData drives the
 * loading overlay, error toasts and the PDF viewer. The binding is set in onCreateView, and every
 * observer started in onViewCreated relies on it.
 */
package com.brideto.orders

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.paging.CombinedLoadStates
import androidx.paging.LoadState
import androidx.recyclerview.widget.DividerItemDecoration
import com.brideto.R
import com.brideto.analytics.AnalyticsManager
import com.brideto.analytics.AnalyticsManagerImpl
import com.brideto.analytics.events.DummyEvent
import com.brideto.app.FileDownloaderImpl
import com.brideto.customtabs.CustomTabActivityHelperImpl
import com.brideto.databinding.FragmentOrdersBinding
import com.brideto.orders.api.OrdersApi
import com.brideto.orders.model.Order
import com.brideto.orders.pagingsource.OrdersPagingSource
import com.brideto.orders.repository.OrdersRepositoryImpl
import com.brideto.paging.BvaApiConfig
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

class OrdersFragment : Fragment() {

    private lateinit var binding: FragmentOrdersBinding
    /**
     * Built on first access, which happens in onCreateView. Each row callback receives a possibly
     * null Order.
     */
    private val adapter: OrdersAdapter by lazy {
        OrdersAdapter(
            onTrackAndTraceClick = this::trackAndTrace,
            onViewInvoiceClick = this::viewInvoice,
            onReturnClick = this::returnItem
        )
    }

    /**
     * This lambda runs on the first access to viewModel, in onViewCreated, so the fragment must
     * already be attached for requireContext to succeed.
     */
    private val viewModel: OrdersViewModel by viewModels {
        // Each call of this lambda builds a new OrdersPagingSource, since Paging needs a fresh
        // source after every invalidation.
        val ordersRepository = OrdersRepositoryImpl(BvaApiConfig) {
            OrdersPagingSource(
                BvaApiConfig,
                OrdersApi.create()
            )
        }

        // The downloader gets the application context, not the activity.
        val context = requireContext().applicationContext

        OrdersViewModelFactory(ordersRepository, FileDownloaderImpl(context))
    }
    private val analyticsManager: AnalyticsManager by lazy { AnalyticsManagerImpl }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The view is inflated with the fragment's own layoutInflater and is not attached to the
        // container; onCreateView returns its root.
        binding = FragmentOrdersBinding.inflate(layoutInflater).apply {
            headerInclude.titleText.setText(R.string.orders_header)
            recyclerView.adapter = adapter
            recyclerView.addItemDecoration(
                DividerItemDecoration(context, DividerItemDecoration.VERTICAL)
            )

            swipeRefreshLayout.apply {
                setOnRefreshListener {
                    // The adapter reloads from page one. The spinner is cleared only when setupUI
                    // sees the refresh state leave Loading.
                    adapter.refresh()
                }
                this.setColorSchemeResources(R.color.color_background_brand_primary_obvious_default)
            }
        }

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Both observers are bound to the view lifecycle, so they stop when the view is destroyed.
        viewModel.status.observe(viewLifecycleOwner, ::handleStatus)
        viewModel.state.observe(viewLifecycleOwner, ::handleState)

        viewLifecycleOwner.lifecycleScope.launch {
            // collectLatest cancels the previous submission when newer PagingData arrives.
            viewModel.orders.collectLatest { data ->
                adapter.submitData(lifecycle, data)
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            adapter.loadStateFlow.collectLatest { adapterState ->
                setupUI(adapterState)
            }
        }
    }

    /**
     * Only the refresh state is read, so append and prepend failures never show the error layout.
     * For example, a refresh that ends NotLoading with itemCount 0 shows the error layout in its
     * OK status, which covers the empty list.
     */
    private fun setupUI(states: CombinedLoadStates) {
        when (states.refresh) {
            is LoadState.Loading -> {
                binding.errorLayout.visibility = View.GONE
                binding.recyclerView.visibility = View.VISIBLE
                binding.swipeRefreshLayout.isRefreshing = true
            }
            is LoadState.NotLoading -> {
                binding.swipeRefreshLayout.isRefreshing = false
                when (adapter.itemCount) {
                    0 -> {
                        binding.errorLayout.visibility = View.VISIBLE
                        binding.errorLayout.setOKStatus()
                    }
                    else -> binding.errorLayout.visibility = View.GONE
                }
            }
            is LoadState.Error -> {
                binding.swipeRefreshLayout.isRefreshing = false
                binding.errorLayout.visibility = View.VISIBLE
                binding.errorLayout.setErrorStatus()
                // INVISIBLE hides the list but keeps its layout space.
                binding.recyclerView.visibility = View.INVISIBLE
            }
        }
    }

    private fun handleState(state: OrdersViewModel.State) {
        // The overlay is shown only in the Loading state and hidden for every other state.
        binding.loadingLayout.loadingView.visibility =
            if (state is OrdersViewModel.State.Loading) View.VISIBLE else View.GONE
    }

    private fun handleStatus(status: OrdersViewModel.Status) {
        when (status) {
            is OrdersViewModel.Status.Error -> {
                // The message is resolved against the fragment's resources.
                Toast.makeText(requireContext(), status.message.getString(resources), Toast.LENGTH_LONG).show()
            }
            is OrdersViewModel.Status.OpenUri -> {
                val openPdfIntent = Intent(Intent.ACTION_VIEW)
                openPdfIntent.setDataAndType(status.uri, "application/pdf")
                // The read grant lets the chosen viewer open the content URI. NO_HISTORY keeps the
                // viewer out of the back stack.
                openPdfIntent.flags = Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_ACTIVITY_NO_HISTORY
                startActivity(Intent.createChooser(openPdfIntent, null))
            }
        }
    }

    /**
     * A tab opens only for a non-null order whose isTrackable() returns true.
     */
    private fun trackAndTrace(order: Order?) {
        (order isTrue { isTrackable() })?.run {
            CustomTabActivityHelperImpl().openCustomTab(activity, link)
        }
    }

    private fun returnItem(order: Order?) {
        (order isTrue { returnStatus is Order.ReturnStatus.Returnable })?.run {
            CustomTabActivityHelperImpl().openCustomTab(activity, returnsUrl)
            if (returnStatus is Order.ReturnStatus.Returnable) { //Smart-cast doesn't work
                // The explicit cast reads inProgress, which is logged with the return event.
                val inProgress = (returnStatus as Order.ReturnStatus.Returnable).inProgress
                analyticsManager.logEvent(DummyEvent("order_return", mapOf("in_progress" to inProgress)))
            } else {
                analyticsManager.logEvent(DummyEvent("order_return"))
            }
        }
    }

    private fun viewInvoice(order: Order?) {
        // Null orders are ignored.
        order ?: return
        viewModel.downloadInvoice(order)
    }
}

/**
 * The receiver when it is non-null and the predicate holds for it, else null.
 */
private infix fun <T : Any> T?.isTrue(predicate: T.() -> Boolean): T? = this?.takeIf { it.predicate() }
