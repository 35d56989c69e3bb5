/*
 * Backs an invoices screen with a paged invoice list and on-demand PDF downloads. Each download
 * request sets a Loading state, then posts a one-time Status event. That event either opens the
 * downloaded file's Uri or carries an error message.
 */
package com.brideto.checkoutv2

import android.net.Uri
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.cachedIn
import com.brideto.R
import com.brideto.checkout.SingleLiveEvent
import com.brideto.checkoutv2.model.Invoice
import com.brideto.checkoutv2.repository.InvoicesRepository
import com.brideto.ui.Text
import kotlinx.coroutines.launch

class InvoicesViewModel(
    private val repository: InvoicesRepository
) : ViewModel() {

    val state = MutableLiveData<State>(State.Loaded)
    val status = SingleLiveEvent<Status>()

    /**
     * cachedIn ties the paged stream to this view model's lifetime, so pages already loaded are
     * shared by later collectors instead of being fetched again.
     */
    val invoices = repository.getInvoices().cachedIn(this)

    fun downloadInvoice(invoice: Invoice) {
        val pdfUrl = invoice.pdfUrl
        // If the invoice has no PDF URL, the state is never set to Loading, and only the "pending"
        // error is posted.
        pdfUrl?.let {
            state.value = State.Loading
            viewModelScope.launch {
                try {
                    val uri = repository.downloadPdf(it, invoice.invoiceNumber)
                    // A null Uri from the repository counts as a failed download and gets its own
                    // message, separate from thrown exceptions.
                    if (uri == null) {
                        status.postValue(Status.Error(Text.Resource(R.string.invoices_pdf_failed)))
                    } else {
                        status.postValue(Status.OpenUri(uri))
                    }
                } catch (e: Throwable) {
                    status.postValue(Status.Error(Text.Raw(e.localizedMessage ?: "<unknown error>")))
                } finally {
                    // Because this is in finally, Loaded is restored after success, a null result
                    // or an exception alike.
                    state.value = State.Loaded
                }
            }
        } ?: status.postValue(Status.Error(Text.Resource(R.string.checkout_pdf_pending)))
    }

    sealed class Status {
        data class OpenUri(val uri: Uri) : Status()
        data class Error(val message: Text) : Status()
    }

    sealed class State {
        object Loading : State()
        object Loaded : State()
    }
}
