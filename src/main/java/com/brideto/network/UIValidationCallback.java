package com.brideto.network;

/**
 * Reports a success flag, an HTTP code and a message; all three boxed parameters can be null.
 */
public interface UIValidationCallback {
    void onComplete(Boolean successful, Integer httpCode, String message);
}
