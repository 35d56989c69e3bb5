/*
 * Shows banner messages over the given activity with the Sneaker library and keeps at most one
 * banner alive. Every public call funnels into the private showMessage. That method hides any
 * current banner, then builds, styles and shows a new one. Messages from the interface's
 * showMessage always auto-hide. The network-unreachable preset stays until hideMessage runs or
 * another message replaces it.
 */
package com.brideto.managers

import android.app.Activity
import android.view.View
import androidx.core.content.res.ResourcesCompat
import androidx.core.graphics.TypefaceCompat
import com.brideto.R
import com.irozon.sneaker.Sneaker
import com.irozon.sneaker.interfaces.OnSneakerClickListener

class MessageManagerImpl(
    val activity: Activity
) : MessageManager {

    /**
     * The banner most recently shown, kept so the next message or hideMessage can dismiss it; null
     * after hideMessage, but still set after a banner auto-hides.
     */
    private var sneaker: Sneaker? = null

    override fun showMessage(
        title: String,
        message: String?,
        type: MessageManager.MessageType,
        duration: Int?,
        listener: MessageManager.Listener?
    ) {
        // Forces autoHide on, so interface callers cannot keep a message on screen; only the
        // internal presets choose.
        showMessage(
            title = title,
            message = message,
            type = type,
            autoHide = true,
            duration = duration,
            listener = listener
        )
    }

    /**
     * The no-connection icon set in the private method survives because the GREY branch sets no
     * icon of its own.
     */
    override fun showNetworkUnreachableMessage() {
        showMessage(
            title = activity.getString(R.string.notification_no_internet_msg),
            message = null,
            type = MessageManager.MessageType.GREY,
            autoHide = false,
            icon = R.drawable.ic_no_connection
        )
    }

    override fun showGeneralServerErrorMessage() {
        showMessage(
            title = activity.getString(R.string.notification_error_general_msg),
            message = null,
            type = MessageManager.MessageType.ERROR,
            autoHide = true
        )
    }

    /**
     * With no banner held this does nothing; clearing the reference keeps later calls from acting
     * on a dismissed banner.
     */
    override fun hideMessage() {
        sneaker?.hide()
        sneaker = null
    }

    private fun showMessage(
        title: String?,
        message: String?,
        type: MessageManager.MessageType,
        autoHide: Boolean,
        icon: Int? = null,
        duration: Int? = null,
        listener: MessageManager.Listener? = null
    ) {
        // A null title shows nothing and leaves any current banner up, since hideMessage is
        // reached only inside this block.
        title?.let {
            hideMessage()

            sneaker = Sneaker.with(activity)
            sneaker?.let { sneaker ->
                val typeFace = ResourcesCompat.getFont(activity, R.font.primary)
                // If the primary font resource resolves to null, no typeface is set and Sneaker's
                // default applies.
                typeFace?.let {
                    // Bold weight of the primary font
                    sneaker.setTypeface(TypefaceCompat.create(activity, it, 700, false))
                }

                sneaker.setTitle(it, android.R.color.white)
                if (message != null) {
                    sneaker.setMessage(message, android.R.color.white)
                } else {
                    sneaker.setMessage("")
                }
                sneaker.autoHide(autoHide)

                // SUCCESS and ERROR replace this icon with their own in the branches below.
                icon?.let { resId ->
                    sneaker.setIcon(resId, android.R.color.white, false)
                }

                // A null duration leaves Sneaker's own default duration in place.
                duration?.let {
                    sneaker.setDuration(it)
                }

                // Each colour is a resource id passed to sneak; WARNING uses the library's
                // predefined warning style instead of a colour from this app.
                when (type) {
                    MessageManager.MessageType.SUCCESS -> {
                        sneaker.setIcon(R.drawable.ic_success)
                        sneaker.sneak(R.color.color_text_success_default)
                    }
                    MessageManager.MessageType.ERROR -> {
                        sneaker.setIcon(R.drawable.ic_error)
                        sneaker.sneak(R.color.color_text_danger_default)
                    }
                    MessageManager.MessageType.WARNING -> {
                        sneaker.sneakWarning()
                    }
                    MessageManager.MessageType.INFO -> {
                        sneaker.sneak(R.color.color_text_brand_primary_obvious_default)
                    }
                    MessageManager.MessageType.GREY -> {
                        sneaker.sneak(R.color.color_text_neutral_subtle_default)
                    }
                }

                // Without a listener no click handler is attached; with one, a tap calls
                // Listener.onClick and the tapped view is dropped.
                listener?.let { clickListener ->
                    sneaker.setOnSneakerClickListener(object : OnSneakerClickListener {
                        override fun onSneakerClick(view: View) {
                            clickListener.onClick()
                        }
                    })
                }
            }
        }
    }
}
