/*
 * Turns a failed HTTP response or a thrown error into an APIErrorImpl.
 */
package com.brideto.network;

import retrofit2.Response;

public interface ErrorParser {
   APIErrorImpl parserError(Response<?> response);

   APIErrorImpl parserError(Throwable throwable);
}
