/*
 * Saves and reads access and refresh tokens, reports sign-in state and returns the UserLogin.
 */
package com.brideto.network;

import com.brideto.login.model.UserLogin;

public interface TokenHandler {
    boolean isUserSignedIn();

    void saveAccessToken(String accessToken);

    void saveRefreshToken(String refreshToken);

    String getAccessToken();

    String getRefreshToken();

    UserLogin getUserLogin();
}
