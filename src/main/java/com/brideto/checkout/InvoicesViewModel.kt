/*
 * Holds the paged invoice list and downloads a chosen invoice's PDF, exposing progress as state
 * and one-off outcomes as status. downloadInvoice sets Loading, runs the download in
 * viewModelScope, posts either a Uri to open or an error, and in every case returns state to
 * Loaded.
 */
package com.brideto.checkout

import android.net.Uri
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.cachedIn
import com.brideto.R
import com.brideto.app.FileDownloader
import com.brideto.checkout.model.Invoice
import com.brideto.checkout.repository.InvoicesRepository
import com.brideto.ui.Text
import com.hadilq.liveevent.LiveEvent
import kotlinx.coroutines.launch

class InvoicesViewModel(
    repository: InvoicesRepository,
    private val fileDownloader: FileDownloader,
) : ViewModel() {

    val state = MutableLiveData<State>(State.Loaded)
    /**
     * LiveEvent delivers each outcome once, so an observer that comes back does not reopen an old
     * PDF or show an old error again.
     */
    val status = LiveEvent<Status>()
    /**
     * cachedIn keeps loaded pages in viewModelScope, so a new collector, for example after a
     * configuration change, reuses them instead of reloading.
     */
    val invoices = repository.getInvoices().cachedIn(viewModelScope)

    fun downloadInvoice(invoice: Invoice) {
        // An invoice without a pdfUrl is ignored: state does not change and no status is posted.
        invoice.pdfUrl?.let { pdfUrl ->
            state.value = State.Loading
            viewModelScope.launch {
                try {
                    // A null result from the downloader becomes the invoices_pdf_failed message. A
                    // thrown error shows its own message, or a fixed fallback when it has none.
                    fileDownloader.download(
                        url = pdfUrl,
                        name = "invoice_${invoice.invoiceNumber}.pdf"
                    )
                        ?.let { status.postValue(Status.OpenUri(it)) }
                        ?: status.postValue(Status.Error(Text.Resource(R.string.invoices_pdf_failed)))
                } catch (e: Throwable) {
                    status.postValue(
                        Status.Error(
                            Text.Raw(e.localizedMessage ?: "<unknown error>")
                        )
                    )
                } finally {
                    state.value = State.Loaded
                }
            }
        }
    }

    sealed class Status {
        data class Error(val message: Text) : Status()
        data class OpenUri(val uri: Uri) : Status()
    }

    sealed class State {
        data object Loaded : State()

        data object Loading : State()
    }
}
