// Stand-in for com.microsoft.identity.client.claims.ClaimsRequest (MSAL; see PublicClientApplication):
// claims asked for in the access and ID tokens.
package com.microsoft.identity.client.claims;

import java.util.LinkedHashMap;
import java.util.Map;

public class ClaimsRequest {
    private final Map<String, RequestedClaimAdditionalInformation> accessTokenClaims = new LinkedHashMap<>();
    private final Map<String, RequestedClaimAdditionalInformation> idTokenClaims = new LinkedHashMap<>();

    public void requestClaimInAccessToken(String name, RequestedClaimAdditionalInformation information) {
        accessTokenClaims.put(name, information);
    }

    public void requestClaimInIdToken(String name, RequestedClaimAdditionalInformation information) {
        idTokenClaims.put(name, information);
    }
}
