// Stand-in for com.microsoft.identity.client.IAccount (MSAL; see PublicClientApplication): a signed-in
// account and its ID token claims.
package com.microsoft.identity.client;

import java.util.Map;

public interface IAccount {
    Map<String, ?> getClaims();
}
