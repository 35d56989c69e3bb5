// Stand-in for com.microsoft.identity.client.IMultipleAccountPublicClientApplication (MSAL; see
// PublicClientApplication).
package com.microsoft.identity.client;

import com.microsoft.identity.client.exception.MsalException;

public interface IMultipleAccountPublicClientApplication extends IPublicClientApplication {

    void getAccounts(LoadAccountsCallback callback);

    boolean removeAccount(IAccount account) throws MsalException, InterruptedException;
}
