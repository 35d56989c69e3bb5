/*
 * Runs the block with this as the receiver only when it is a T; otherwise it does nothing.
 */
package com.brideto.app

inline fun <reified T : Any> Any?.tryCast(block: T.() -> Unit) {
    if (this is T) {
        block()
    }
}
