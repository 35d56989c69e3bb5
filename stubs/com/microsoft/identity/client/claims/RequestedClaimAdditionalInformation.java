// Stand-in for com.microsoft.identity.client.claims.RequestedClaimAdditionalInformation (MSAL; see
// PublicClientApplication).
package com.microsoft.identity.client.claims;

public class RequestedClaimAdditionalInformation {
    /**
     * Unlike MSAL's class, this stub has no getters and no values list, so nothing set here is
     * ever read back.
     */
    private Boolean essential;
    private Object value;

    public void setEssential(Boolean essential) {
        this.essential = essential;
    }

    public void setValue(Object value) {
        this.value = value;
    }
}
