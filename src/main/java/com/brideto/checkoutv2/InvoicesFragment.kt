/*
 * Shows a paged list of invoices, lets the user pick one from a bottom-sheet menu and opens the
 * downloaded PDF. PagingData from the view model is fed into the adapter, and the adapter's load
 * states drive setupUI, which switches the refresh spinner, the empty or error layout and the
 * header count. Tapping a row stores the invoice and shows the menu; choosing an option asks the
 * view model to download it. A later Status.OpenUri launches a PDF viewer chooser, while
 * Status.Error shows a toast.
 */
package com.brideto.checkoutv2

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
import com.brideto.activities.InvoicesActivity
import com.brideto.checkoutv2.InvoicesViewModel.State
import com.brideto.checkoutv2.InvoicesViewModel.Status
import com.brideto.checkoutv2.api.InvoicesApi
import com.brideto.checkoutv2.model.Invoice
import com.brideto.checkoutv2.pagingsource.InvoicesPagingSource
import com.brideto.checkoutv2.repository.InvoicesRepositoryImpl
import com.brideto.databinding.FragmentCheckoutBinding
import com.brideto.helpers.CustomLinkMovementMethod
import com.brideto.helpers.LinkUtils
import com.brideto.paging.BvaApiConfig
import com.commit451.modalbottomsheetdialogfragment.ModalBottomSheetDialogFragment
import com.commit451.modalbottomsheetdialogfragment.Option
import kotlinx.coroutines.flow.collectLatest

class InvoicesFragment : Fragment(), ModalBottomSheetDialogFragment.Listener {
    private val activityViewModel: PurchasesViewModel by activityViewModels()
    /**
     * The repository gets a lambda rather than a single source, so a new InvoicesPagingSource can
     * be created each time one is requested, as Paging needs after every invalidation.
     */
    private val viewModel: InvoicesViewModel by viewModels {
        InvoicesViewModelFactory(
            InvoicesRepositoryImpl(
                requireActivity(),
                BvaApiConfig
            ) { InvoicesPagingSource(BvaApiConfig, InvoicesApi.create()) }
        )
    }
    private lateinit var binding: FragmentCheckoutBinding
    /**
     * Lazy, so one adapter instance is kept across view recreations; row taps are routed to
     * viewInvoice.
     */
    private val adapter: InvoicesAdapter by lazy {
        InvoicesAdapter(this::viewInvoice)
    }
    /**
     * Set by viewInvoice and read when a menu option is chosen; it is never cleared, so it always
     * holds the last tapped invoice.
     */
    private var selectedInvoice: Invoice? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // This local shadows the field, which is only assigned once setup is done, just before
        // returning the root.
        val binding = FragmentCheckoutBinding.inflate(inflater, container, false)

        binding.recyclerView.run {
            adapter = this@InvoicesFragment.adapter
            addItemDecoration(DividerItemDecoration(context, DividerItemDecoration.VERTICAL))
        }

        binding.swipeRefreshLayout.run {
            // Refreshing the adapter reloads from a new paging source; the spinner is stopped in
            // setupUI once the refresh state leaves Loading.
            setOnRefreshListener { adapter.refresh() }
            setColorSchemeResources(R.color.figma_primary)
        }

        binding.errorLayout.setOKMessage(getString(R.string.checkout_empty_invoices))
        binding.header.visibility = View.GONE
        binding.header.setCounterStringRes(R.plurals.invoices)

        binding.invoiceNotice.run {
            // Any link in the notice opens InvoicesActivity and finishes the current activity,
            // whatever its url.
            movementMethod = object : CustomLinkMovementMethod() {
                override fun onLinkClick(url: String) {
                    activity?.let {
                        startActivity(Intent(it, InvoicesActivity::class.java))
                        it.finish()
                    }
                }
            }
            // The text from the layout is parsed again as HTML so its links become clickable
            // through the movement method above.
            LinkUtils.setHtml(this, text.toString(), false)
        }

        this.binding = binding

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Observation is registered only once the fragment reaches the resumed state; each emitted
        // PagingData is submitted tied to the view lifecycle.
        lifecycleScope.launchWhenResumed {
            viewModel.invoices.observe(viewLifecycleOwner) {
                adapter.submitData(
                    viewLifecycleOwner.lifecycle,
                    it
                )
            }
        }
        viewLifecycleOwner.lifecycleScope.launchWhenCreated { adapter.loadStateFlow.collectLatest { setupUI(it) } }
        viewModel.state.observe(viewLifecycleOwner, this::handleState)
        viewModel.status.observe(viewLifecycleOwner, this::handleStatus)
    }

    override fun onDestroyView() {
        // The adapter outlives the view, so it is detached from the old list here.
        binding.recyclerView.adapter = null
        super.onDestroyView()
    }

    /**
     * Tag and option are ignored, so every entry in the invoices menu starts a download of the
     * selected invoice.
     */
    override fun onModalOptionSelected(tag: String?, option: Option) {
        selectedInvoice?.let { invoice -> viewModel.downloadInvoice(invoice) }
    }

    /**
     * Only Loading and Loaded change the loading view; any other state leaves it as it is.
     */
    private fun handleState(state: State) = when (state) {
        State.Loading -> {
            binding.loadingInclude.loadingView.visibility = View.VISIBLE
        }
        State.Loaded -> {
            binding.loadingInclude.loadingView.visibility = View.GONE
        }
        else -> Unit
    }

    private fun handleStatus(status: Status) = when (status) {
        is Status.OpenUri -> {
            val intent = Intent(Intent.ACTION_VIEW).apply {
                setDataAndType(status.uri, "application/pdf")
                // Read permission lets the chosen viewer open the uri, and NO_HISTORY keeps that
                // viewer out of the back stack.
                flags = Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_ACTIVITY_NO_HISTORY
            }
            startActivity(Intent.createChooser(intent, null))
        }
        is Status.Error -> Toast.makeText(
            requireContext(),
            status.message.getString(resources),
            Toast.LENGTH_LONG
        ).show()
        else -> Unit
    }

    /**
     * A null invoice does nothing, and no menu is shown.
     */
    fun viewInvoice(invoice: Invoice?) {
        invoice?.let {
            selectedInvoice = invoice

            ModalBottomSheetDialogFragment.Builder()
                .add(R.menu.menu_invoices)
                .show(childFragmentManager, "options")
        }
    }

    private fun setupUI(states: CombinedLoadStates) {
        // Worked cases: refresh NotLoading with 0 items shows the error layout in OK status with
        // the empty text set in onCreateView and hides the header; with 12 items it shows the list
        // and a header counting 12. Refresh Error hides the list, which becomes visible again only
        // on the next Loading.
        when (states.refresh) {
            is LoadState.Loading -> {
                binding.errorLayout.visibility = View.GONE
                binding.recyclerView.visibility = View.VISIBLE
                binding.swipeRefreshLayout.isRefreshing = true
            }
            else -> {
                when (states.refresh) {
                    is LoadState.NotLoading -> {
                        binding.swipeRefreshLayout.isRefreshing = false
                        if (adapter.itemCount == 0) {
                            binding.errorLayout.visibility = View.VISIBLE
                            binding.errorLayout.setOKStatus()
                            binding.header.visibility = View.GONE
                        } else {
                            binding.errorLayout.visibility = View.GONE
                            binding.header.visibility = View.VISIBLE
                            binding.appBarLayout.elevation = 0.0f
                        }

                        // The count is set even when the header is hidden, so it is 0 for an empty
                        // list.
                        binding.header.setLotCount(adapter.itemCount)
                    }
                    is LoadState.Error -> {
                        binding.swipeRefreshLayout.isRefreshing = false
                        binding.header.visibility = View.GONE
                        binding.errorLayout.visibility = View.VISIBLE
                        binding.errorLayout.setErrorStatus()
                        binding.recyclerView.visibility = View.INVISIBLE
                    }
                }
            }
        }
    }
}
