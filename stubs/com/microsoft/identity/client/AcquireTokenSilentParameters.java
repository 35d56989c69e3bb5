// Stand-in for com.microsoft.identity.client.AcquireTokenSilentParameters (MSAL; see
// PublicClientApplication): what a silent token request asks for.
package com.microsoft.identity.client;

import com.microsoft.identity.client.claims.ClaimsRequest;

import java.util.List;

public class AcquireTokenSilentParameters {

    private AcquireTokenSilentParameters() {
    }

    public static class Builder {
        private String authority;
        private List<String> scopes;
        private IAccount account;
        private boolean forceRefresh;
        private ClaimsRequest claims;

        public Builder fromAuthority(String authority) {
            this.authority = authority;
            return this;
        }

        public Builder withScopes(List<String> scopes) {
            this.scopes = scopes;
            return this;
        }

        public Builder forAccount(IAccount account) {
            this.account = account;
            return this;
        }

        public Builder forceRefresh(boolean forceRefresh) {
            this.forceRefresh = forceRefresh;
            return this;
        }

        public Builder withClaims(ClaimsRequest claims) {
            this.claims = claims;
            return this;
        }

        public AcquireTokenSilentParameters build() {
            return new AcquireTokenSilentParameters();
        }
    }
}
