/*
 * Common view of parsed socket messages; type is matched against the constants below.
 */
package com.brideto.apollo

sealed interface AzureSocketMessage<T> {

    val type: String?
    val connectionId: String?

    val messageData: T?

    companion object {
        const val TYPE_MESSAGE = "message"
        const val TYPE_SYSTEM = "system"
    }
}
