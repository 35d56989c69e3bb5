package com.brideto.rxjava;

import io.reactivex.Scheduler;

/**
 * Injectable source of the background I/O and UI schedulers, so tests can replace them.
 */
public interface SchedulerProvider {
    Scheduler io();
    Scheduler ui();
}
