package com.brideto.biddetail.model;

import java.math.BigDecimal;

/**
 * Body of a bid request. Type 1 is a manual bid, type 2 an automatic one.
 */
public class Bid {

    private final BigDecimal amount;

    private final Integer type;

    public Bid(BigDecimal amount, Integer type) {
        this.amount = amount;
        this.type = type;
    }

    public BigDecimal getAmount() {
        return amount;
    }
}
