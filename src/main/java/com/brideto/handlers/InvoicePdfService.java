/*
 * Contract for fetching an invoice PDF as a Uri and deleting the cached copy.
 */
package com.brideto.handlers;

import android.net.Uri;

import com.brideto.network.UICallback;

public interface InvoicePdfService {
    void retrieveInvoicePDF(Integer invoiceId, UICallback<Uri> callback);
    void clearCache();
}
