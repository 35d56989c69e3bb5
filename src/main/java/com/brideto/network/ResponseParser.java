/*
 * Routes a Retrofit response or thrown error to a UICallback, with optional CustomHandler hooks on
 * the parsed result.
 */
package com.brideto.network;

import com.brideto.handlers.CustomHandler;

import retrofit2.Response;

public interface ResponseParser {
   <T> void parseResponse(Response<T> response, UICallback<T> callback);

   <T> void parseResponse(Response<T> response, UICallback<T> callback, CustomHandler<T> handler);

   void parseError(Throwable error, UICallback<?> callback);

   void parseError(Throwable error, UICallback<?> callback, CustomHandler<APIError> handler);
}
