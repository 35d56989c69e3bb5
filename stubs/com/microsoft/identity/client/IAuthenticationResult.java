// Stand-in for com.microsoft.identity.client.IAuthenticationResult (MSAL; see PublicClientApplication).
package com.microsoft.identity.client;

public interface IAuthenticationResult {
    String getAccessToken();
}
