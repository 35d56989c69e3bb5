// Stand-in for com.microsoft.identity.client.PublicClientApplication (MSAL; its sign-in service cannot be
// reached here). The application it creates has no cached account; interactive sign-in reports an
// error and silent token requests ask for interaction.
package com.microsoft.identity.client;

import android.content.Context;

import com.microsoft.identity.client.exception.MsalException;
import com.microsoft.identity.client.exception.MsalUiRequiredException;

import java.util.Collections;

public class PublicClientApplication implements IMultipleAccountPublicClientApplication {

    private PublicClientApplication() {
    }

    public static IMultipleAccountPublicClientApplication createMultipleAccountPublicClientApplication(
            Context context, int configFileResourceId) throws MsalException, InterruptedException {
        return new PublicClientApplication();
    }

    @Override
    public void getAccounts(LoadAccountsCallback callback) {
        callback.onTaskCompleted(Collections.emptyList());
    }

    @Override
    public boolean removeAccount(IAccount account) {
        return true;
    }

    @Override
    public void acquireToken(AcquireTokenParameters parameters) {
        if (parameters.getCallback() != null) {
            parameters.getCallback().onError(new MsalException("service_not_available",
                    "The sign-in service is not available."));
        }
    }

    @Override
    public IAuthenticationResult acquireTokenSilent(AcquireTokenSilentParameters parameters) throws MsalException {
        throw new MsalUiRequiredException("no_account_found", "No signed-in account.");
    }
}
