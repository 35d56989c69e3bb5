/*
 * Shows a paged list of payment orders with pull-to-refresh and routes row taps either to a detail
 * dialog or to payment through a view model shared with the activity. Pages come from a
 * fragment-scoped view model and are submitted to the adapter. The adapter's load-state flow
 * drives the spinner, the header count and the error or empty layout. binding is assigned in
 * onCreateView and read by setupUI and onDestroyView, so both depend on the view having been
 * created. The list reloads on each resume and on each swipe.
 */
package com.brideto.checkoutv2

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
import com.brideto.checkoutv2.model.PaymentOrder
import com.brideto.checkoutv2.api.PaymentsApi
import com.brideto.checkoutv2.pagingsource.PaymentOrdersPagingSource
import com.brideto.checkoutv2.repository.PaymentOrdersRepositoryImpl
import com.brideto.databinding.FragmentCheckoutBinding
import com.brideto.paging.BvaApiConfig
import kotlinx.coroutines.flow.collectLatest

class PaymentOrdersFragment : Fragment() {

    private lateinit var binding: FragmentCheckoutBinding

    private val activityViewModel: PurchasesViewModel by activityViewModels()


    /**
     * The repository gets a lambda rather than a source because a paging source cannot be reused
     * after invalidation, so each refresh needs a newly built one.
     */
    private val viewModel: PaymentOrdersViewModel by viewModels {
        PaymentOrdersViewModelFactory(PaymentOrdersRepositoryImpl(
            BvaApiConfig, { PaymentOrdersPagingSource(BvaApiConfig, PaymentsApi.create()) }
        ))
    }

    /**
     * As a fragment property, the adapter survives view recreation, and its callbacks receive the
     * tapped order, which may be null.
     */
    private val adapter: PaymentOrdersAdapter by lazy {
        PaymentOrdersAdapter( ::showDetails, ::payNow)
    }



    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        val localBinding = FragmentCheckoutBinding.inflate(inflater,container,false)

        localBinding.recyclerView.adapter = adapter
        localBinding.recyclerView.addItemDecoration(
            DividerItemDecoration(
                localBinding.recyclerView.context,
                DividerItemDecoration.VERTICAL
            )
        )

        // A swipe reloads from the first page, and setupUI clears the spinner once the refresh
        // state leaves Loading.
        localBinding.swipeRefreshLayout.setOnRefreshListener { adapter.refresh() }
        localBinding.swipeRefreshLayout.setColorSchemeResources(R.color.figma_primary)
        localBinding.header.visibility = View.GONE
        localBinding.header.setCounterStringRes(R.plurals.orders)
        localBinding.appBarLayout.visibility = View.GONE

        binding = localBinding

        return localBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The block starts on first resume. PagingData is submitted against the view lifecycle,
        // not the fragment lifecycle.
        lifecycleScope.launchWhenResumed {
            viewModel.paymentOrders.observe(viewLifecycleOwner) {
                adapter.submitData(viewLifecycleOwner.lifecycle, it)
            }
        }

        // collectLatest cancels an unfinished setupUI when a newer state arrives, so only the
        // newest state is applied.
        viewLifecycleOwner.lifecycleScope.launchWhenCreated {
            adapter.loadStateFlow.collectLatest { loadStates ->
                setupUI(loadStates)
            }
        }
    }

    override fun onDestroyView() {
        // Detaching the adapter keeps the longer-lived adapter from holding on to the destroyed
        // RecyclerView.
        binding.recyclerView.adapter = null
        super.onDestroyView()
    }


    override fun onResume() {
        super.onResume()
        // Each resume asks the paging source for a new first page.
        adapter.refresh()
    }


    private fun showDetails(order: PaymentOrder?) {
        if ( order != null) {
          val  detailFragment = OrderDetailFragment.newInstance(order)
            detailFragment.show(childFragmentManager, "DAILY_LOTS")
        }
    }


    private fun payNow(order: PaymentOrder?) {
        order?.let {
            // Only the order id is passed, and the activity-scoped view model handles the payment.
            activityViewModel.payOrder(it.id)
        }
    }



    private fun setupUI(loadStates: CombinedLoadStates) {

        // Only the refresh state is checked, so append or prepend failures while scrolling leave
        // this layout unchanged.
        when (loadStates.refresh) {
            is LoadState.Loading -> {
                binding.errorLayout.visibility = View.GONE
                binding.recyclerView.visibility = View.VISIBLE
                binding.swipeRefreshLayout.isRefreshing = true
            }
            is LoadState.NotLoading -> {
                binding.swipeRefreshLayout.isRefreshing = false
                // An empty successful load reuses the error layout in its OK status as an empty
                // view; for example, zero orders shows that layout and a header count of 0.
                if (adapter.itemCount == 0) {
                    binding.errorLayout.visibility = View.VISIBLE
                    binding.errorLayout.setOKStatus()
                }else {
                    binding.errorLayout.visibility = View.GONE
                }

                binding.header.setLotCount(adapter.itemCount)
                binding.header.visibility = View.VISIBLE
            }
            is LoadState.Error -> {
                binding.swipeRefreshLayout.isRefreshing = false
                binding.header.visibility = View.GONE
                binding.errorLayout.visibility = View.VISIBLE
                binding.errorLayout.setErrorStatus()
                // INVISIBLE rather than GONE keeps the list's layout space while the error is
                // shown.
                binding.recyclerView.visibility = View.INVISIBLE
            }
        }
    }
}
