/*
 * Serializable bean holding one Joda-Time reverse auction date, which stays null until the setter
 * is called.
 */
package com.brideto.lotdetail.model;

import java.io.Serializable;

import org.joda.time.DateTime;

public class ReverseLotDetail implements Serializable {

    private DateTime reverseAuctionDate;

    public DateTime getReverseAuctionDate() {
        return reverseAuctionDate;
    }

    public void setReverseAuctionDate(DateTime reverseAuctionDate) {
        this.reverseAuctionDate = reverseAuctionDate;
    }
}
