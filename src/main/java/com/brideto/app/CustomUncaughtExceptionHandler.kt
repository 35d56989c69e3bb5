/*
 * Wraps a delegate uncaught-exception handler and passes each crash on to it, except those whose
 * class simple name is CannotDeliverBroadcastException, which are swallowed; with a null delegate,
 * nothing is passed on.
 */
package com.brideto.app

class CustomUncaughtExceptionHandler(private val uncaughtExceptionHandler: Thread.UncaughtExceptionHandler?) :
    Thread.UncaughtExceptionHandler {

    override fun uncaughtException(thread: Thread, exception: Throwable) {
        if (!shouldAbsorb(exception)) {
            uncaughtExceptionHandler?.uncaughtException(thread, exception)
        }
    }

    private fun shouldAbsorb(exception: Throwable) = when (exception::class.simpleName) {
        "CannotDeliverBroadcastException" -> true
        else -> false
    }
}
