// Stand-in for com.microsoft.identity.client.exception.MsalException (MSAL; see PublicClientApplication).
package com.microsoft.identity.client.exception;

public class MsalException extends Exception {
    private final String errorCode;

    /**
     * Only this constructor exists in this stub, while MSAL's class also has constructors with no
     * message and with a cause.
     */
    public MsalException(String errorCode, String errorMessage) {
        super(errorMessage);
        this.errorCode = errorCode;
    }

    public String getErrorCode() {
        return errorCode;
    }
}
