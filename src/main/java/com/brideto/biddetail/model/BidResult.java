/*
 * Holds the reply to placing a bid: a nullable Integer id and a nullable Boolean success flag,
 * each with a plain getter and setter.
 */
package com.brideto.biddetail.model;

public class BidResult {

    private Integer id;

    private Boolean succeeded;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public Boolean getSucceeded() {
        return succeeded;
    }

    public void setSucceeded(Boolean succeeded) {
        this.succeeded = succeeded;
    }

}
