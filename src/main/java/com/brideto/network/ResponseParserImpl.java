/*
 * Dispatches Retrofit outcomes to a UICallback. Successful bodies go to onSuccess unless a
 * CustomHandler turns them into an error, and failures become APIErrors through the ErrorParser. A
 * null callback is accepted and only skips delivery.
 */
package com.brideto.network;

import com.brideto.handlers.CustomHandler;

import retrofit2.Response;

public class ResponseParserImpl implements ResponseParser {
    private final ErrorParser errorParser;

    public ResponseParserImpl(ErrorParser errorParser) {
        this.errorParser = errorParser;
    }

    public <T> void parseResponse(Response<T> response, UICallback<T> callback) {
        this.parseResponse(response, callback, null);
    }

    public <T> void parseResponse(Response<T> response, UICallback<T> callback, CustomHandler<T> handler) {
        if (response.isSuccessful()) {
            T entity = response.body();
            if (handler != null) {
                // The handler sees the status code and body; a non-null APIError from it replaces
                // onSuccess with onFailure.
                APIError apiError = handler.onResponseParsed(response.code(), entity);
                if (apiError != null && callback != null) {
                    callback.onFailure(apiError);
                    return;
                }
            }

            if (callback != null) {
                callback.onSuccess(entity);
            }
        } else {
            APIErrorImpl apiError = this.errorParser.parserError(response);
            if (callback != null) {
                callback.onFailure(apiError);
            }
        }

    }

    public void parseError(Throwable error, UICallback<?> callback) {
        this.parseError(error, callback, null);
    }

    public void parseError(Throwable error, UICallback<?> callback, CustomHandler<APIError> handler) {
        APIError apiError;
        // An error that already implements APIError is passed on unchanged and the handler is not
        // consulted.
        if (error instanceof APIError) {
            apiError = (APIError)error;
            if (callback != null) {
                callback.onFailure(apiError);
            }
        } else {
            apiError = this.errorParser.parserError(error);
            if (handler != null) {
                // -1 is passed as the code because a thrown error has no HTTP response. Whatever
                // the handler returns is what the callback receives.
                apiError = handler.onResponseParsed(-1, apiError);
            }

            if (callback != null) {
                callback.onFailure(apiError);
            }
        }

    }
}
