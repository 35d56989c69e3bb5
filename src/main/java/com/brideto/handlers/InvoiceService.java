/*
 * Asynchronous contract for invoice data and payment details. Each method reports through a
 * UICallback typed by the model it delivers. retrieveInvoices takes a page number, while
 * retrieveAllInvoices takes none. retrievePaymentEndpoint also takes the redirect URL that
 * PaymentHandler builds before it opens the payment page.
 */
package com.brideto.handlers;

import com.brideto.model.InvoicesData;
import com.brideto.model.PaymentEndpoint;
import com.brideto.model.PaymentRegions;
import com.brideto.model.UserInvoiceSummary;
import com.brideto.model.WireTransfer;
import com.brideto.network.UICallback;

public interface InvoiceService {
    void retrieveInvoices(int pageNumber, UICallback<InvoicesData> callback);
    void retrieveAllInvoices(UICallback<InvoicesData> callback);
    void retrieveInvoiceByAuction(final Integer lotID, UICallback<UserInvoiceSummary> callback);
    void retrieveInvoiceById(final Integer id, UICallback<UserInvoiceSummary> callback);
    void retrievePaymentCountries(UICallback<PaymentRegions> callback);
    void retrieveWireTransfer(Integer invoiceId, UICallback<WireTransfer> callback);
    void retrievePaymentEndpoint(Integer invoiceId, String redirectUrl, UICallback<PaymentEndpoint> callback);
}
