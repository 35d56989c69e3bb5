/*
 * Single-method contract that parses one raw socket string into a typed message.
 */
package com.brideto.apollo

internal fun interface SocketDeserializer<T : Any> {
    fun deserialize(data: String): AzureSocketMessage<T>
}
