package com.brideto.apollo

/**
 * Azure socket data that has additional 'messageType' data nested in the 'data' object, itself.
 *
 * ```
 * {
 *   "data": {
 *     "data": ...,
 *     "messageType": "SOME_MESSAGE_TYPE"
 *     },
 *   "type": "message",
 *   "connectionId": "112233445566",
 *   "sequence": 0,
 *   "userId": "azure-webpubsub-subscriber-001",
 *   "reconnectionToken": "dummy abcdefg"
 * }
 * ```
 *
 * Note the nested "messageType" next to the actual "data" that we need it to de-serialize the
 * actual message data.
 *
 */
data class AzureSocketMessageSpecific<T>(
    override val type: String,
    override val connectionId: String?,
    val data: Data<T>,
    val sequence: Int?,
    val userId: String?,
    val reconnectionToken: String?,
) : AzureSocketMessage<T> {
    /**
     * messageType chooses the deserializer registered in AzureSockMessageAdapter. messageData
     * holds the payload, which may be null.
     */
    data class Data<T>(val messageType: String, val messageData: T?)

    /**
     * Exposes the nested payload so adapt handles both message shapes the same way.
     */
    override val messageData: T?
        get() = data.messageData
}
