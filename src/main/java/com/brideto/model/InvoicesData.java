/*
 * Holds invoice summaries together with a page context, plus lookups over that list. Each lookup
 * scans linearly and returns the first match or null. The contains methods are built on those
 * lookups, and getPayableCount counts invoices whose status is NOT_PAID.
 */
package com.brideto.model;

import java.util.ArrayList;
import java.util.List;

public class InvoicesData {
    private List<UserInvoiceSummary> invoices = new ArrayList<>();
    private PageContext pageContext;

    public List<UserInvoiceSummary> getInvoices() {
        return invoices;
    }

    public void setInvoices(List<UserInvoiceSummary> invoices) {
        this.invoices = invoices;
    }

    public PageContext getPageContext() {
        return pageContext;
    }

    public void setPageContext(PageContext pageContext) {
        this.pageContext = pageContext;
    }

    public UserInvoiceSummary getInvoiceByAuction(Integer auctionId) {
        for (UserInvoiceSummary invoice : invoices) {
            // equals is called on the invoice's auction id, so an invoice with a null auction id
            // throws NullPointerException. A null argument simply never matches.
            if (invoice.getAuctionId().equals(auctionId))
                return invoice;
        }
        return null;
    }

    public boolean containsAuction(Integer auctionId) {
        return getInvoiceByAuction(auctionId) != null;
    }

    public UserInvoiceSummary getInvoiceByNumber(Integer invoiceNumber) {
        for (UserInvoiceSummary invoice : invoices) {
            // Same scan as getInvoiceByAuction but keyed on invoice number, with the same null
            // behaviour.
            if (invoice.getInvoiceNumber().equals(invoiceNumber))
                return invoice;
        }
        return null;
    }

    public boolean containsInvoice(Integer invoiceNumber) {
        return getInvoiceByNumber(invoiceNumber) != null;
    }

    public int getPayableCount() {
        int count = 0;
        for (UserInvoiceSummary invoice : invoices) {
            // Counts only NOT_PAID. An empty list gives 0.
            if (invoice.getInvoiceStatus() == UserInvoiceSummary.InvoiceStatus.NOT_PAID) {
                ++count;
            }
        }
        return count;
    }
}
