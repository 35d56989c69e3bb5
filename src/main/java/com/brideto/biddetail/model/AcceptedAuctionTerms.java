/*
 * Holds one nullable Boolean flag for whether extra terms were accepted, read and written through
 * a plain getter and setter.
 */
package com.brideto.biddetail.model;

public class AcceptedAuctionTerms {

    private Boolean extraTermsAccepted;

    public Boolean getExtraTermsAccepted() {
        return extraTermsAccepted;
    }

    public void setExtraTermsAccepted(Boolean extraTermsAccepted) {
        this.extraTermsAccepted = extraTermsAccepted;
    }

}
