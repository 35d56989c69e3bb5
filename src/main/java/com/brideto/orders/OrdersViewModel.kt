/*
 * Holds the paged order stream for the orders screen and runs invoice downloads. The state
 * LiveData switches to Loading while a download runs and back to Loaded afterward. The status
 * LiveEvent carries one-off results: a Uri to open or an error message.
 */
package com.brideto.orders

import android.net.Uri
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.cachedIn
import com.brideto.R
import com.brideto.app.FileDownloader
import com.brideto.orders.model.Order
import com.brideto.orders.repository.OrdersRepository
import com.brideto.ui.Text
import com.hadilq.liveevent.LiveEvent
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch

class OrdersViewModel(
    ordersRepository: OrdersRepository,
    private val fileDownloader: FileDownloader
) : ViewModel() {
    val state = MutableLiveData<State>(State.Loaded)
    val status = LiveEvent<Status>()
    /**
     * cachedIn keeps the loaded pages in viewModelScope, so a UI that collects again reuses them
     * instead of reloading from the repository.
     */
    val orders: Flow<PagingData<Order>> = ordersRepository.getOrders().cachedIn(viewModelScope)

    fun downloadInvoice(order: Order) {
        // An order without a pdfUrl returns here, so the state never changes to Loading.
        val downloadUrl = order.pdfUrl ?: return
        state.value = State.Loading
        viewModelScope.launch {
            try {
                val uri = fileDownloader.download(
                    downloadUrl,
                    "filename"
                )
                // A null Uri gives a message from a string resource, while a thrown exception
                // below gives its raw localized message.
                if (uri != null) {
                    status.postValue(Status.OpenUri(uri))
                } else {
                    status.postValue(
                        Status.Error(
                            Text.Resource(R.string.invoices_pdf_failed)
                        )
                    )
                }
            } catch (e: Throwable) {
                status.postValue(
                    Status.Error(
                        Text.Raw(
                            e.localizedMessage ?: "<unknown error>"
                        )
                    )
                )
            } finally {
                // The finally block resets the state after success and after failure.
                // viewModelScope runs on the main dispatcher, so setting the value directly is
                // allowed here.
                state.value = State.Loaded
            }
        }
    }

    sealed class State {
        data object Loading : State()
        data object Loaded : State()
    }

    sealed class Status {
        data class OpenUri(val uri: Uri) : Status()
        data class Error(val message: Text) : Status()
    }
}
