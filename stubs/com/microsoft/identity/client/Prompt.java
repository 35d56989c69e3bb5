// Stand-in for com.microsoft.identity.client.Prompt (MSAL; see PublicClientApplication).
package com.microsoft.identity.client;

public enum Prompt {
    SELECT_ACCOUNT,
    LOGIN,
    CONSENT,
    WHEN_REQUIRED
}
