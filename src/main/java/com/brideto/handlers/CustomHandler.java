/*
 * Hook that receives a response's status code and parsed body and returns an APIError.
 */
package com.brideto.handlers;

import com.brideto.network.APIError;

public interface CustomHandler<T> {
    APIError onResponseParsed(Integer statusCode, T data);
}
