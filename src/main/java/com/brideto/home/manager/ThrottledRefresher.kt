/*
 * Contract for running a callback only when enough time has passed.
 */
package com.brideto.home.manager

interface ThrottledRefresher {
    fun refresh(callback: () -> Unit)
}
