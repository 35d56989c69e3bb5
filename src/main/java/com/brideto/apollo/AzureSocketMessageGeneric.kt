package com.brideto.apollo

/**
 * Azure socket message that doesn't have additional type data nested in it.
 */
data class AzureSocketMessageGeneric<T>(
    override val type: String,
    override val connectionId: String?,
    val data: T?,
    val sequence: Int?,
    val userId: String?,
    val reconnectionToken: String?,
) : AzureSocketMessage<T> {
    /**
     * There is no nested messageType here, so the top-level data is the payload itself.
     */
    override val messageData: T?
        get() = data
}
