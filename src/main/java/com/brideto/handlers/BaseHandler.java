/*
 * Shared base for Retrofit handlers that turns a UICallback into a Retrofit Callback, routing each
 * response and failure to ResponseParser.
 */
package com.brideto.handlers;

import com.brideto.network.ResponseParser;
import com.brideto.network.UICallback;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class BaseHandler {

    protected final ResponseParser responseParser;

    public BaseHandler(ResponseParser responseParser) {
        this.responseParser =  responseParser;
    }

    protected <T> Callback<T> createCallback(final UICallback<T> callback) {
        return createCallback(callback, null);
    }

    /**
     * The one-argument form passes a null CustomHandler. Whatever handler is given goes to
     * parseResponse with the raw response, so subclasses can inspect the status and body there.
     */
    protected <T> Callback<T> createCallback(final UICallback<T> callback,
                                             final CustomHandler<T> customHandler) {
        return new Callback<T>() {
            @Override
            public void onResponse(Call<T> call, Response<T> response) {
                responseParser.parseResponse(response, callback, customHandler);
            }

            @Override
            public void onFailure(Call<T> call, Throwable t) {
                responseParser.parseError(t, callback);
            }
        };
    }
}
