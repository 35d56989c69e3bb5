/*
 * Pages through orders with OrdersService, keeping the whole last response to work out the next
 * page number and whether more pages exist. Like the invoice controller, it runs one page request
 * at a time. It also downloads invoice PDFs through InvoicePdfService. A cancel flag and a request
 * counter make sure only the newest, uncancelled download reaches the listener.
 * deleteDownloadedInvoice clears the PDF service's cache, both after viewing and for discarded
 * downloads.
 */
package com.brideto.activities;

import android.net.Uri;

import com.brideto.handlers.InvoicePdfService;
import com.brideto.handlers.OrdersService;
import com.brideto.model.interfaces.OrdersProviding;
import com.brideto.network.APIError;
import com.brideto.network.UICallback;

public class OrdersController {

    public interface Listener {
        void onOrdersReceived(OrdersProviding orders);
        void onError(APIError error);
        void onInvoiceDownloaded(Uri invoiceUri);
        void onInvoiceDownloadError();
    }

    private final Listener listener;
    private final OrdersService ordersService;
    private final InvoicePdfService invoicePdfService;

    private boolean loading = false;
    private OrdersProviding orders;

    /**
     * Set by cancelInvoiceDownload, and reset to false at the start of each download.
     */
    private boolean pdfRequestCancelled;
    /**
     * Incremented once per download. Each callback keeps its own id and compares it with this
     * field to detect that a newer download has started.
     */
    private int pdfRequestId;

    public OrdersController(Listener listener, OrdersService ordersService, InvoicePdfService invoicePdfService) {
        this.listener = listener;
        this.ordersService = ordersService;
        this.invoicePdfService = invoicePdfService;
    }

    public void retrieveOrders(boolean reset) {
        // Parsed as loading || (isLastPage() && !reset), so a reset is still refused while a page
        // is loading.
        if (loading || isLastPage() && !reset) {
            return;
        }

        loading = true;

        if (reset) orders = null;

        ordersService.retrieveOrders(getNextPageNumber(), new UICallback<OrdersProviding>() {
            @Override
            public void onSuccess(OrdersProviding object) {
                orders = object;
                listener.onOrdersReceived(object);
                loading = false;
            }

            @Override
            public void onFailure(APIError error) {
                listener.onError(error);
                loading = false;
            }
        });
    }

    public void downloadInvoice(Integer invoiceNumber) {
        pdfRequestCancelled = false;
        // For example: download A takes id 1, then B takes id 2. When A's success arrives, 1 != 2,
        // so A counts as cancelled and the cache is cleared instead of calling the listener.
        final int requestId = ++pdfRequestId;

        invoicePdfService.retrieveInvoicePDF(invoiceNumber, new UICallback<Uri>() {
            @Override
            public void onSuccess(Uri object) {
                // Three outcomes: a null URI without cancel reports an error; after a cancel or a
                // newer download the file is deleted and the listener is not called; otherwise the
                // URI goes to the listener.
                boolean cancelled = pdfRequestCancelled || requestId != pdfRequestId;
                if (!cancelled && object == null) {
                    listener.onInvoiceDownloadError();
                } else if (cancelled) {
                    deleteDownloadedInvoice();
                } else {
                    listener.onInvoiceDownloaded(object);
                    pdfRequestCancelled = false;
                }
            }

            @Override
            public void onFailure(APIError error) {
                // A failure from an older download is dropped. A failure of the current download
                // is reported even if it was cancelled, because only the id is checked here.
                if (requestId != pdfRequestId) {
                    return;
                }
                listener.onInvoiceDownloadError();
                pdfRequestCancelled = false;
            }
        });
    }

    public void cancelInvoiceDownload() {
        pdfRequestCancelled = true;
    }

    public void deleteDownloadedInvoice() {
        invoicePdfService.clearCache();
    }

    private boolean isLastPage() {
        // A response with no page context does not count as the last page, and getNextPageNumber
        // then asks for page 1.
        return (orders != null && orders.getPageContext() != null && !orders.getPageContext().hasNext());
    }

    private int getNextPageNumber() {
        if (orders == null || orders.getPageContext() == null) {
            return 1;
        } else {
            // For example, after page 2 has loaded, page 3 is requested.
            return orders.getPageContext().getPageNumber() + 1;
        }
    }
}
