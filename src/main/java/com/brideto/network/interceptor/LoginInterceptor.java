/*
 * Recovers requests rejected with HTTP 401 while a user is signed in by getting a fresh access
 * token and replaying the request once. intercept first asks the refresh endpoint for a new access
 * token. If that is refused with a 4xx status, it logs in again with the stored username and
 * password, and if that is refused too it posts a login-expired event. Each successful token call
 * is stored through the shared TokenHandler before the original request is resent with the new
 * accessToken header. Any other outcome returns the last response received.
 */
package com.brideto.network.interceptor;

import android.text.TextUtils;

import com.brideto.events.LoginExpiredEvent;
import com.brideto.login.model.TokenAuthResponse;
import com.brideto.login.model.UserLogin;
import com.brideto.network.TokenHandler;
import com.brideto.snowplow.CustomEventFactory;
import com.brideto.snowplow.SnowplowTracker;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;

/**
 * This class exists to interceptor any request that returns a 401 and uses the credentials
 * received in order to login, retrieve new tokens and retry the request again.
 */
public class LoginInterceptor implements Interceptor {

    /**
     * Content type of the JSON credential body posted by tryLogin.
     */
    public static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");

    private final TokenHandler tokenHandler;
    private final String baseUrl;
    private final SnowplowTracker tracker;

    public LoginInterceptor(
            TokenHandler tokenHandler,
            String baseUrl,
            SnowplowTracker tracker
    ) {
        this.tokenHandler = tokenHandler;
        this.baseUrl = baseUrl;
        this.tracker = tracker;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Response response;
        Request request = chain.request();

        try {
            response = chain.proceed(request);
        } catch (IOException e) {
            // The failed request is written to the Crashlytics log, then the same IOException is
            // rethrown to the caller.
            FirebaseCrashlytics.getInstance().log("[LoginInterceptor] Request: " + request.toString());
            throw e;
        }

        // Only a 401 for a signed-in user starts recovery; every other response, including a 401
        // with nobody signed in, passes straight through.
        if (response.code() == 401 && tokenHandler.isUserSignedIn()) {
            // close existing connection
            response.body().close();

            // The refresh call is built from chain.request(), so it keeps the original's other
            // headers while replacing URL, method and the refreshToken header.
            response = refreshAccessToken(chain);

            if (response.isSuccessful()) {
                // Reading the body consumes it; closing afterwards releases this response before
                // the next proceed call.
                saveAccessToken(response);

                response.body().close();

                response = retryRequest(chain, request);
            } else if (response.code() >= 400 && response.code() < 500) {
                // Reached only when refresh failed with a 4xx; a 5xx skips login and is returned.
                // Without a non-empty username and password, the refresh response is returned
                // still open for the caller.
                if (!areCredentialsAvailable()) {
                    handleInvalidLogin();
                    return response;
                }

                response.body().close();

                response = tryLogin(chain);
                if (response.isSuccessful()) {
                    saveAccessAndRefreshTokens(response);
                    trackEvent();

                    response.body().close();

                    response = retryRequest(chain, request);
                } else if (response.code() >= 400 && response.code() < 500) {
                    // unable to login, tokens and credentials are invalid
                    handleInvalidLogin();
                }
            }
        }

        return response;
    }

    /**
     * Resends the original request with accessToken replaced by the newly saved token; if the
     * handler holds no token, the request keeps its original headers.
     */
    private Response retryRequest(Chain chain, Request request) throws IOException {
        Request.Builder requestBuilder = request.newBuilder();
        if (tokenHandler.getAccessToken() != null) {
            requestBuilder.header("accessToken", tokenHandler.getAccessToken());
        }
        return chain.proceed(requestBuilder.build());
    }

    private Response refreshAccessToken(Chain chain) throws IOException {
        return chain.proceed(chain
                .request()
                .newBuilder()
                .url(baseUrl + "/api/rest/refresh-token")
                .header("refreshToken", tokenHandler.getRefreshToken())
                .method("GET", null)
                .build()
        );
    }

    /**
     * A refresh response updates only the access token; the stored refresh token stays.
     */
    private void saveAccessToken(Response response) throws IOException {
        String string = response.body().string();

        TokenAuthResponse tokenResponse = new Gson().fromJson(string, TokenAuthResponse.class);
        tokenHandler.saveAccessToken(tokenResponse.getAccessToken());
    }

    private void saveAccessAndRefreshTokens(Response response) throws IOException {
        String string = response.body().string();

        TokenAuthResponse tokenResponse = new Gson().fromJson(string, TokenAuthResponse.class);
        tokenHandler.saveAccessToken(tokenResponse.getAccessToken());
        tokenHandler.saveRefreshToken(tokenResponse.getRefreshToken());
    }

    private void handleInvalidLogin() {
        // No event is posted once the handler no longer reports a signed-in user.
        if (tokenHandler.isUserSignedIn()) {
            EventBus.getDefault().post(LoginExpiredEvent.INSTANCE);
        }
    }

    private Response tryLogin(Chain chain) throws IOException {
        return chain.proceed(chain
                .request()
                .newBuilder()
                .url(baseUrl + "/api/rest/tokenlogin")
                .post(RequestBody.create(getPostBody(), JSON))
                .build()
        );
    }

    /**
     * With no stored login the body is empty. String.valueOf turns a null field into the text
     * "null"; username and password are checked non-empty before tryLogin runs, device fields are
     * not.
     */
    private String getPostBody() {
        UserLogin userLogin = tokenHandler.getUserLogin();
        if (userLogin == null) {
            return "";
        }

        // values are escaped by Gson so quotes in credentials keep the JSON valid
        JsonObject json = new JsonObject();
        json.addProperty("username", String.valueOf(userLogin.getUsername()));
        json.addProperty("password", String.valueOf(userLogin.getPassword()));
        json.addProperty("deviceType", String.valueOf(userLogin.getDeviceType()));
        json.addProperty("deviceId", String.valueOf(userLogin.getDeviceId()));

        return json.toString();
    }

    private boolean areCredentialsAvailable() {
        UserLogin userLogin = tokenHandler.getUserLogin();

        // TextUtils.isEmpty counts both null and zero-length values as missing.
        return userLogin != null && !TextUtils.isEmpty(userLogin.getUsername()) && !TextUtils.isEmpty(userLogin.getPassword());
    }

    private void trackEvent() {
        tracker.trackCustomEvent(CustomEventFactory.newLogin(false));
    }
}
