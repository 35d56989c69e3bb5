/*
 * Contract for showing banner messages; callers pick a colour-coded type, an optional body, a
 * duration and a click listener, or use the network and server-error presets.
 */
package com.brideto.managers

interface MessageManager {

    enum class MessageType {
        SUCCESS,
        ERROR,
        WARNING,
        INFO,
        GREY
    }

    interface Listener {
        fun onClick()
    }

    fun showMessage(
        title: String,
        message: String? = null,
        type: MessageType,
        duration: Int? = null,
        listener: Listener? = null
    )

    fun showNetworkUnreachableMessage()
    fun showGeneralServerErrorMessage()
    fun hideMessage()
}
