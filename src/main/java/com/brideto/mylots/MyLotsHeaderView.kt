/*
 * A vertical header view that shows an optional lot count, an instant-bid section with a switch,
 * and a status banner that can be dismissed. It passes user actions on the switch, the info button
 * and the banner's dismiss button to the one optional Listener. Assigning lotCount or
 * isInstantBidVisible updates the view at once. showNotification fills and shows the banner, or
 * hides it when given null. The binding is created in init, before any setter can run.
 */
package com.brideto.mylots

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.PluralsRes
import androidx.core.content.ContextCompat
import androidx.core.widget.TextViewCompat
import com.brideto.R
import com.brideto.databinding.ItemMyLotsHeaderBinding
import com.brideto.ui.Text
import kotlin.properties.Delegates.observable

class MyLotsHeaderView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {
    interface Listener {
        fun onDismissNotification(notification: Notification)
        fun onInstantBidSwitchChanged(enabled: Boolean)

        fun onInstantBidInfoClicked()
    }

    interface Notification {
        val text: Text
        @get:ColorRes
        val backgroundColor: Int
        @get:ColorRes
        val foregroundColor: Int
        val count: Int
        @get:DrawableRes
        val icon: Int
    }

    private lateinit var binding: ItemMyLotsHeaderBinding
    var listener: Listener? = null
    /**
     * Reads and writes the switch itself; setting a value different from the current one fires the
     * checked-change listener, so onInstantBidSwitchChanged is also called for changes made in
     * code.
     */
    var isInstantBiddingEnabled: Boolean
        get() = binding.instantBidSwitch.isChecked
        set(value) {
            binding.instantBidSwitch.isChecked = value
        }

    /**
     * Only setupLotCount reads this, so a new value shows the next time lotCount is assigned.
     */
    @PluralsRes
    var counterStringRes = R.plurals.lots
    /**
     * Null hides the text view and clears its text; a value such as 3 shows it with the plural
     * string for quantity 3, formatted with 3.
     */
    var lotCount: Int? by observable(null) { _, _, newValue ->
        binding.lotCountTextView.visibility = if (newValue != null) VISIBLE else GONE
        setupLotCount()
    }
    var isInstantBidVisible: Boolean by observable(false) { _, _, newValue ->
        binding.instantBidding.visibility = if (newValue) VISIBLE else GONE
    }

    init {
        // Passing this as the parent attaches the inflated layout directly as children of this
        // LinearLayout.
        binding = ItemMyLotsHeaderBinding.inflate(LayoutInflater.from(context), this)

        orientation = VERTICAL

        binding.lotCountTextView.text = ""

        setBackgroundColor(ContextCompat.getColor(context, R.color.white))
        elevation = resources.getDimension(R.dimen.lot_header_elevation)
        // The banner stays hidden until showNotification receives a non-null notification.
        binding.statusLayout.visibility = View.GONE

        binding.instantBidSwitch.setOnCheckedChangeListener { _, checked ->
            listener?.onInstantBidSwitchChanged(checked)
        }
        binding.instantBidHowButton.setOnClickListener {
            listener?.onInstantBidInfoClicked()
        }
    }

    fun showNotification(notification: Notification?) {
        if (notification != null) {
            // The listener is read at click time, so a listener set after this call still receives
            // the event; each call replaces the captured notification.
            binding.dismissButton.setOnClickListener { listener?.onDismissNotification(notification) }

            // The resolved text is used as a format pattern, and the plural string for
            // notification.count is inserted into it.
            binding.statusTextView.text = notification.text.getString(binding.statusTextView.resources)
                .format(resources.getQuantityString(R.plurals.lots, notification.count, notification.count))

            binding.statusTextView.setTextColor(ContextCompat.getColor(binding.statusLayout.context, notification.foregroundColor))
            binding.statusTextView.setCompoundDrawablesWithIntrinsicBounds(notification.icon, 0, 0, 0)

            // The foreground colour also tints the icon and the dismiss button, so all three
            // always match.
            val colorList = ContextCompat.getColorStateList(binding.statusTextView.context, notification.foregroundColor)
            TextViewCompat.setCompoundDrawableTintList(binding.statusTextView, colorList)
            binding.dismissButton.imageTintList = colorList

            binding.statusLayout.setBackgroundColor(ContextCompat.getColor(binding.statusLayout.context, notification.backgroundColor))

            binding.statusLayout.visibility = View.VISIBLE
        } else {
            binding.statusLayout.visibility = View.GONE
        }
    }

    /**
     * Called only from the lotCount observer.
     */
    private fun setupLotCount() {
        lotCount?.let {
            binding.lotCountTextView.text = resources.getQuantityString(counterStringRes, it, it)
        } ?: run {
            binding.lotCountTextView.text = ""
        }
    }
}
