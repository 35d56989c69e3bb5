// Stand-in for com.microsoft.identity.client.exception.MsalUiRequiredException (MSAL; see
// PublicClientApplication): a token needs interactive sign-in.
package com.microsoft.identity.client.exception;

public class MsalUiRequiredException extends MsalException {
    public MsalUiRequiredException(String errorCode, String errorMessage) {
        super(errorCode, errorMessage);
    }
}
