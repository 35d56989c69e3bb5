/*
 * Result callback: one success value of type T, or an APIError.
 */
package com.brideto.network;

public interface UICallback<T> {
   void onSuccess(T result);

   void onFailure(APIError error);
}
