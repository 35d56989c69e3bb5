/*
 * Wraps a one-argument function as a LiveData Observer and passes each changed value to it
 * unchanged.
 */
package com.brideto.lotdetail

import androidx.lifecycle.Observer
import kotlin.Function
import kotlin.jvm.internal.FunctionAdapter

internal class LotDetailObserver(
    private val function: (Any?) -> Unit,
) : Observer<Any?>, FunctionAdapter {
    override fun onChanged(value: Any?) {
        function(value)
    }

    override val functionDelegate: Function<*> = function

    /**
     * Equality and hashCode follow the wrapped function. Two observers around equal functions
     * therefore count as one observer, for example when one is removed.
     */
    override fun equals(other: Any?): Boolean =
        other is Observer<*> &&
            other is FunctionAdapter &&
            functionDelegate == other.functionDelegate

    override fun hashCode(): Int = functionDelegate.hashCode()
}
