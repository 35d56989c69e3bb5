/*
 * Pages through the user's invoices with InvoiceService and reports each page, or an error, to its
 * Listener. The last PageContext it received decides both the next page number to ask for and
 * whether any page is left. The loading flag allows one request at a time. A successful reload
 * from page 1 also makes BadgeManager refresh the purchases status. Separately, it wraps a tapped
 * invoice in a Bundle for the detail screen.
 */
package com.brideto.activities;

import android.os.Bundle;

import com.brideto.handlers.InvoiceService;
import com.brideto.managers.BadgeManager;
import com.brideto.model.InvoicesData;
import com.brideto.model.PageContext;
import com.brideto.model.UserInvoiceSummary;
import com.brideto.network.APIError;
import com.brideto.network.UICallback;

import java.util.List;

public class InvoicesController {
    interface Listener {
        void onInvoicesReceived(List<UserInvoiceSummary> invoices, boolean reset, boolean lastPage);
        void onError(APIError error);
        void onInvoiceDetailReady(Bundle arguments);
    }

    private final Listener listener;
    private final InvoiceService service;
    private final BadgeManager badgeManager;

    private boolean loading = false;
    private PageContext pageContext;

    public InvoicesController(InvoiceService service, BadgeManager badgeManager, Listener listener) {
        this.service = service;
        this.badgeManager = badgeManager;
        this.listener = listener;
    }

    public void retrieveInvoices(boolean reset) {
        // Because && binds tighter than ||, this reads loading || (isLastPage() && !reset). A
        // reset skips the last-page check but is still dropped while another request is in flight.
        if (loading || isLastPage() && !reset) {
            return;
        }

        loading = true;
        // Clearing the context makes getNextPageNumber return 1.
        if (reset) pageContext = null;

        service.retrieveInvoices(getNextPageNumber(), new UICallback<InvoicesData>() {
            @Override
            public void onSuccess(InvoicesData object) {
                pageContext = object.getPageContext();
                // The page is marked last when the new context reports no next page.
                listener.onInvoicesReceived(object.getInvoices(), reset, !pageContext.hasNext());
                // loading is cleared only after the listener has run.
                loading = false;

                // Update the invoice badge status with the new invoice data
                if(reset) badgeManager.updatePurchasesStatus();
            }

            @Override
            public void onFailure(APIError error) {
                listener.onError(error);
                loading = false;
            }
        });
    }

    public void prepareInvoiceDetail(UserInvoiceSummary invoice) {
        Bundle arguments = new Bundle();
        // Stored under the key "invoice", so the detail screen must read it with that same key.
        arguments.putSerializable("invoice", invoice);
        listener.onInvoiceDetailReady(arguments);
    }

    private boolean isLastPage() {
        return pageContext != null && !pageContext.hasNext();
    }

    private int getNextPageNumber() {
        if (pageContext == null) {
            return 1;
        } else {
            // For example, after page 3 has loaded, page 4 is requested.
            return pageContext.getPageNumber() + 1;
        }
    }
}
