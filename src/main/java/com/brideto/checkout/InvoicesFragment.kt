/*
 * Shows a paged list of invoices with pull-to-refresh, an empty or error panel and a count header,
 * and lets the user download an invoice and open it as a PDF. Paging data flows from
 * InvoicesViewModel.invoices into InvoicesAdapter, and the adapter's load states drive setupUI.
 * The view model's status and state LiveData carry download results, errors and the loading
 * overlay. The activity-scoped PurchasesViewModel supplies the pending-payments banner and refresh
 * requests. Tapping an invoice stores it in selectedInvoice and opens a bottom sheet, and picking
 * an option downloads that stored invoice.
 */
package com.brideto.checkout

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.paging.CombinedLoadStates
import androidx.paging.LoadState
import androidx.recyclerview.widget.DividerItemDecoration
import com.brideto.R
import com.brideto.app.FileDownloaderImpl
import com.brideto.checkout.api.InvoicesApi
import com.brideto.checkout.model.Invoice
import com.brideto.checkout.pagingsource.InvoicesPagingSource
import com.brideto.checkout.repository.InvoicesRepositoryImpl
import com.brideto.databinding.FragmentCheckoutBinding
import com.brideto.events.PaymentsUpdatedEvent
import com.brideto.paging.BvaApiConfig
import com.commit451.modalbottomsheetdialogfragment.ModalBottomSheetDialogFragment
import com.commit451.modalbottomsheetdialogfragment.Option
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

@Suppress("DEPRECATION")
class InvoicesFragment : Fragment(), ModalBottomSheetDialogFragment.Listener {
    private val activityViewModel: PurchasesViewModel by activityViewModels()
    /**
     * The factory runs only when viewModel is first read, in onViewCreated, so requireActivity is
     * attached by then. The repository gets a lambda rather than one source because Paging needs a
     * fresh PagingSource after every refresh or invalidation.
     */
    private val viewModel: InvoicesViewModel by viewModels {
        val apiConfig = BvaApiConfig
        val repository = InvoicesRepositoryImpl(apiConfig) {
            InvoicesPagingSource(
                apiConfig = BvaApiConfig,
                api = InvoicesApi.create()
            )
        }

        // The application context is used because the ViewModel, and so the downloader, can
        // outlive this activity.
        val fileDownloader = FileDownloaderImpl(requireActivity().applicationContext)
        InvoicesViewModelFactory(repository = repository, fileDownloader = fileDownloader)
    }
    private val eventBus by lazy { EventBus.getDefault() }
    /**
     * Written by viewInvoice and read by onModalOptionSelected; while it is null, a chosen option
     * does nothing.
     */
    private var selectedInvoice: Invoice? = null
    private lateinit var binding: FragmentCheckoutBinding

    /**
     * Created once per fragment and handed viewInvoice as its click callback.
     */
    internal val adapter: InvoicesAdapter by lazy {
        InvoicesAdapter(::viewInvoice)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ) = FragmentCheckoutBinding.inflate(inflater, container, false).apply {
        // Kept in a lateinit field, so every handler below must run only after onCreateView.
        this@InvoicesFragment.binding = this

        with(recyclerView) {
            adapter = this@InvoicesFragment.adapter
            addItemDecoration(DividerItemDecoration(context, DividerItemDecoration.VERTICAL))
        }

        swipeRefreshLayout.apply {
            // refresh() reloads the paging data, and the resulting load states stop the spinner
            // through setupUI.
            setOnRefreshListener { adapter.refresh() }
            setColorSchemeResources(R.color.color_background_brand_primary_obvious_default)
        }

        with(errorLayout) {
            okMessage = getString(R.string.checkout_empty_invoices)
        }

        // Hidden until a refresh finishes without error, when setupUI fills in the count and shows
        // it.
        with(header) {
            visibility = View.GONE
            counterStringRes = R.plurals.invoices
            isInstantBidVisible = false
        }

        infoLayout.visibility = View.GONE

        with(paymentsNotification) {
            setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_chevron_backward, 0, 0, 0)
            setOnClickListener { activityViewModel.switchToPayments() }
            visibility = View.GONE
        }
    }.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Bound to viewLifecycleOwner so callbacks stop in onDestroyView and never reach a dead
        // binding.
        viewModel.status.observe(viewLifecycleOwner, this@InvoicesFragment::handleStatus)
        viewModel.state.observe(viewLifecycleOwner, this@InvoicesFragment::handleState)

        activityViewModel.action.observe(viewLifecycleOwner, this@InvoicesFragment::handleAction)
        activityViewModel.status.observe(viewLifecycleOwner, this@InvoicesFragment::handleEvent)

        viewLifecycleOwner.lifecycleScope.launch {
            // collectLatest drops submission of an older PagingData as soon as a newer one is
            // emitted.
            viewModel.invoices.collectLatest { pagingData -> adapter.submitData(viewLifecycleOwner.lifecycle, pagingData) }
        }
        viewLifecycleOwner.lifecycleScope.launch {
            adapter.loadStateFlow.collectLatest { states -> setupUI(states) }
        }
    }

    override fun onDestroyView() {
        // The adapter outlives the view, so it is detached from the old list here.
        binding.recyclerView.adapter = null
        super.onDestroyView()
    }

    /**
     * Delivered on the main thread, which the adapter refresh requires.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: PaymentsUpdatedEvent) = adapter.refresh()

    override fun onPause() {
        super.onPause()
        // Paired with registration in onResume, so payment updates posted while paused are missed
        // and do not refresh the list.
        eventBus.unregister(this@InvoicesFragment)
    }

    override fun onResume() {
        super.onResume()
        eventBus.register(this@InvoicesFragment)
    }

    override fun onModalOptionSelected(tag: String?, option: Option) {
        // Neither tag nor option is checked, so any option in the sheet starts a download of the
        // stored invoice.
        val invoice = selectedInvoice ?: return
        viewModel.downloadInvoice(invoice)
    }

    internal fun handleState(state: InvoicesViewModel.State) {
        when (state) {
            is InvoicesViewModel.State.Loading -> binding.loadingInclude.loadingView.visibility = View.VISIBLE
            is InvoicesViewModel.State.Loaded -> binding.loadingInclude.loadingView.visibility = View.GONE
        }
    }

    internal fun handleStatus(status: InvoicesViewModel.Status) {
        when (status) {
            is InvoicesViewModel.Status.Error -> {
                Toast.makeText(requireContext(), status.message.getString(resources), Toast.LENGTH_LONG).show()
            }
            is InvoicesViewModel.Status.OpenUri -> {
                // The read-permission flag lets the chosen viewer open the uri, and NO_HISTORY
                // keeps that viewer off the back stack.
                val openPdfIntent = Intent(Intent.ACTION_VIEW)
                openPdfIntent.setDataAndType(status.uri, "application/pdf")
                openPdfIntent.flags = Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_ACTIVITY_NO_HISTORY
                startActivity(Intent.createChooser(openPdfIntent, null))
            }
        }
    }

    internal fun handleAction(action: PurchasesViewModel.Action) {
        when (action) {
            is PurchasesViewModel.Action.None -> {
                binding.paymentsNotification.visibility = View.GONE
            }
            is PurchasesViewModel.Action.PendingPayments -> {
                with(binding.paymentsNotification) {
                    // The count picks the plural form and fills the placeholder; for example, 0
                    // hides the banner and 2 shows the plural text.
                    text = resources.getQuantityString(R.plurals.outstanding_payments, action.payments, action.payments)
                    visibility = if (action.payments > 0) View.VISIBLE else View.GONE
                }
            }
        }
    }

    internal fun handleEvent(event: PurchasesViewModel.Status) {
        when (event) {
            is PurchasesViewModel.Status.ShowInvoices -> {
                // Other statuses are ignored here.
                adapter.refresh()
            }
            else -> { }
        }
    }


    internal fun viewInvoice(invoice: Invoice?) {
        // Null items from the adapter are ignored, leaving selectedInvoice unchanged.
        if (invoice != null) {
            selectedInvoice = invoice
            with(ModalBottomSheetDialogFragment.Builder()) {
                val menuRes = R.menu.menu_invoices
                add(menuRes)
                show(childFragmentManager, "options")
            }
        }
    }


    private fun setupUI(states: CombinedLoadStates) = with(binding) {
        // Only the refresh state is read, so append or prepend errors do not change this layout.
        when (states.refresh) {
            is LoadState.Loading -> {
                errorLayout.visibility = View.GONE
                recyclerView.visibility = View.VISIBLE
                swipeRefreshLayout.isRefreshing = true
            }
            is LoadState.NotLoading -> {
                swipeRefreshLayout.isRefreshing = false
                // A refresh that finishes with no rows shows the empty message, and the header
                // still appears with a count of 0.
                if (adapter.itemCount == 0) {
                    errorLayout.apply {
                        visibility = View.VISIBLE
                        setOKStatus()
                    }
                } else {
                    errorLayout.visibility = View.GONE
                    appBarLayout.elevation = 0F
                }

                header.apply { lotCount = adapter.itemCount }.visibility = View.VISIBLE
            }
            is LoadState.Error -> {
                swipeRefreshLayout.isRefreshing = false
                header.visibility = View.GONE
                errorLayout.apply {
                    visibility = View.VISIBLE
                    setErrorStatus()
                }
                // INVISIBLE hides stale rows but keeps the list's layout space.
                recyclerView.visibility = View.INVISIBLE
            }
        }
    }

}
