/*
 * Error contract given to UICallback.onFailure: two messages, a kind and an HTTP code.
 */
package com.brideto.network;

public interface APIError {
   String getDevMessage();

   String getUserMessage();

   ErrorKind getKind();

   Integer getHttpCode();
}
