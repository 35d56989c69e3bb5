/*
 * Defines the notifications shown in the lots header, one subtype per lot state. Each subtype
 * holds a lot count and supplies the text, colors and icon resource IDs that
 * MyLotsHeaderView.Notification needs. getApiCategory gives each subtype a fixed string key for
 * the API. The class is sealed, so the when in getApiCategory covers every case without an else
 * branch, and a new subtype will not compile until it gets a key there.
 */
package com.brideto.mylots.model

import com.brideto.R
import com.brideto.mylots.MyLotsHeaderView
import com.brideto.ui.Text

sealed class MyLotsNotification : MyLotsHeaderView.Notification {
    /**
     * count just returns lots. text builds a new Text.Resource on each read, while the colors and
     * icon are resource IDs stored once per instance. Allocated and NotAllocated share the white
     * foreground and the ic_price_blue icon and differ only in background and text.
     */
    data class Allocated(val lots: Int) : MyLotsNotification() {
        override val count: Int get() = lots
        override val text: Text get() = Text.Resource(R.string.my_lots_notif_allocated)
        override val backgroundColor = R.color.color_background_success_default
        override val foregroundColor = R.color.white
        override val icon = R.drawable.ic_price_blue
    }

    data class AwaitingAllocation(val lots: Int) : MyLotsNotification() {
        override val count: Int get() = lots
        override val text: Text get() = Text.Resource(R.string.my_lots_notif_waiting_allocation)
        override val backgroundColor = R.color.color_background_brand_primary_subtle_default
        override val foregroundColor = R.color.color_text_brand_primary_obvious_default
        override val icon = R.drawable.ic_info
    }

    data class NotAllocated(val lots: Int) : MyLotsNotification() {
        override val count: Int get() = lots
        override val text: Text get() = Text.Resource(R.string.my_lots_notif_not_allocated)
        override val backgroundColor = R.color.color_background_neutral_obvious_default
        override val foregroundColor = R.color.white
        override val icon = R.drawable.ic_price_blue
    }

    data class Outbid(val lots: Int) : MyLotsNotification() {
        override val count: Int get() = lots
        override val text: Text get() = Text.Resource(R.string.my_lots_notif_outbid)
        override val backgroundColor = R.color.color_background_warning_default
        override val foregroundColor = R.color.white
        override val icon = R.drawable.ic_overbid
    }

    data class Won(val lots: Int) : MyLotsNotification() {
        override val count: Int get() = lots
        override val text: Text get() = Text.Resource(R.string.my_lots_notif_won)
        override val backgroundColor = R.color.color_background_success_subtle_default
        override val foregroundColor = R.color.color_icon_success_default
        override val icon = R.drawable.ic_won
    }

    /**
     * The key depends only on the subtype, never on the count. For example, Outbid(3) and
     * Outbid(0) both give "outbid".
     */
    fun getApiCategory(): String {
        return when (this) {
            is Allocated -> "allocated"
            is AwaitingAllocation -> "awaitingAllocations"
            is NotAllocated -> "notAllocated"
            is Outbid -> "outbid"
            is Won -> "won"
        }
    }
}
