/*
 * Runs one delayed task, and can cancel that pending task.
 */
package com.brideto.helpers;

public interface DelayedHandler {
    void schedule(Runnable runnable, long delay);
    void cancel();
}
