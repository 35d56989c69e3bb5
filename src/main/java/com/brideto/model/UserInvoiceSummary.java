package com.brideto.model;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * One invoice of the signed-in user as the invoice list shows it. Serializable, so it can be
 * passed to the invoice detail screen in an intent.
 */
public class UserInvoiceSummary implements Serializable {

    public enum InvoiceStatus {NOT_PAID, GENERATED, IN_PROGRESS, CREDITED, PAID_ONLINE, PAID}

    private Integer invoiceNumber;
    private Integer auctionId;
    private String auctionName;
    private BigDecimal invoiceAmount;
    private Currency currency;
    /**
     * As the server sends it, an ISO date-time string.
     */
    private String invoiceDate;
    private InvoiceStatus invoiceStatus;

    public Integer getInvoiceNumber() {
        return invoiceNumber;
    }

    public Integer getAuctionId() {
        return auctionId;
    }

    public String getAuctionName() {
        return auctionName;
    }

    public BigDecimal getInvoiceAmount() {
        return invoiceAmount;
    }

    public Currency getCurrency() {
        return currency;
    }

    public String getInvoiceDate() {
        return invoiceDate;
    }

    public InvoiceStatus getInvoiceStatus() {
        return invoiceStatus;
    }

    public void setInvoiceStatus(InvoiceStatus invoiceStatus) {
        this.invoiceStatus = invoiceStatus;
    }
}
