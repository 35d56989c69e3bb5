/*
 * Supplies the rows of a home-screen collection widget that lists the user's lots for one
 * category. onCreate reads the category from the launching intent. Each onDataSetChanged then
 * refills the shared lots list, or empties it when the user is signed out or the fetch fails.
 * getCount, getViewAt and getItemId all read that list. Each row gets the lot title, a status
 * label, colour and icon chosen by category and bid status, an image loaded synchronously, and a
 * fill-in intent with the lot's id.
 */
package com.brideto.widget

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.RemoteViews
import android.widget.RemoteViewsService

import androidx.core.content.ContextCompat

import com.bumptech.glide.Glide
import com.bumptech.glide.load.MultiTransformation
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.request.RequestOptions
import com.brideto.R
import com.brideto.lotdetail.model.BidStatus
import com.brideto.lots.sort.LotSortOption
import com.brideto.mylots.api.MyLotsGraphImpl
import com.brideto.mylots.model.DashboardLot
import com.brideto.mylots.model.MyLotsCategory
import com.brideto.preferences.LoginPreferences
import com.brideto.providers.CredentialProvider

import jp.wasabeef.glide.transformations.RoundedCornersTransformation

import kotlinx.coroutines.runBlocking

class WidgetRemoteViewsFactory(private val context: Context, private val intent: Intent) : RemoteViewsService.RemoteViewsFactory {
    private val lotsGraph by lazy { MyLotsGraphImpl() }
    private val credentialProvider: CredentialProvider by lazy { LoginPreferences }

    private var lots: List<DashboardLot> = listOf()
    private lateinit var lotsCategory: MyLotsCategory

    override fun onCreate() {
        // A missing extra falls back to FAVORITES, but a string that is not an enum name makes
        // valueOf throw.
        lotsCategory = MyLotsCategory.valueOf(intent.extras?.getString("category") ?: MyLotsCategory.FAVORITES.name)
    }

    override fun onDataSetChanged() {
        // Clearing the list here makes getCount return 0, so a signed-out user sees no stale rows.
        if (!credentialProvider.isUserSignedIn) {
            lots = emptyList()
            return
        }
        // The host calls this on a binder thread and builds the views once it returns, so the
        // fetch is waited for.
        runBlocking {
            try {
                val result = lotsGraph.getLots(lotsCategory, LotSortOption.ClosingTime(true), 1, 3)
                lots = result.results.map { DashboardLot.fromApollo(it.myLotFragment, false) }
            } catch (error: Throwable) {
                lots = emptyList()
            }
        }
    }

    override fun getViewAt(position: Int): RemoteViews {
        val widgetItem = RemoteViews(context.packageName, R.layout.layout_widget_item)
        // An out-of-range position gets the bare layout with no text, image or click intent.
        if (position < lots.size) {
            setup(widgetItem, lots[position])
        }

        return widgetItem
    }

    private fun setup(widgetItem: RemoteViews, item: DashboardLot) {
        widgetItem.setTextViewText(
            R.id.title_text_view,
            item.lot.title,
        )
        // This when is an expression over the enum, so adding a category will not compile until it
        // is given a case here.
        val (status, color, drawable) = when(lotsCategory) {
            MyLotsCategory.FAVORITES, MyLotsCategory.OUTBID, MyLotsCategory.HIGHEST_BID -> {
                // Any bid status other than HIGHEST or OUTBID falls through to the place-bid
                // label.
                when (item.bidStatus) {
                    BidStatus.HIGHEST -> Triple(R.string.my_lots_highest_bidder, R.color.color_text_success_default, R.drawable.ic_highest_bid)
                    BidStatus.OUTBID -> Triple(R.string.my_lots_outbid, R.color.color_text_warning_default, R.drawable.ic_overbid)
                    else -> Triple(R.string.my_lots_place_bid, R.color.color_text_brand_primary_obvious_default, R.drawable.ic_price_blue)
                }
            }
            MyLotsCategory.WON, MyLotsCategory.ALLOCATION -> {
                Triple(R.string.my_lots_won, R.color.color_text_success_default, R.drawable.ic_won)
            }
            MyLotsCategory.ARCHIVED -> {
                Triple(R.string.my_lots_lost, R.color.color_text_neutral_default, R.drawable.ic_archive)
            }
        }
        widgetItem.setTextViewText(R.id.status_text_view, context.getString(status))
        widgetItem.setTextColor(R.id.status_text_view, ContextCompat.getColor(context, color))
        // The icon goes in the start slot; the zeros leave the other three slots empty.
        widgetItem.setTextViewCompoundDrawables(R.id.status_text_view, drawable, 0, 0, 0)

        val roundedCornersRadius = context.resources.getDimension(R.dimen.rounded_drawable_corner_radius).toInt()
        val options = RequestOptions.bitmapTransform(
            MultiTransformation(
                CenterCrop(),
                RoundedCornersTransformation(roundedCornersRadius, 0, RoundedCornersTransformation.CornerType.ALL)
            )
        )
        // submit() returns a future, and the get() below blocks this thread until the rounded,
        // centre-cropped bitmap is ready.
        val target = Glide.with(context)
            .asBitmap()
            .load(item.lot.imageUrl)
            .apply(options)
            .submit()
        try {
            widgetItem.setImageViewBitmap(R.id.image_view, target.get())
        } catch (error: Exception) {
            // The item is shown without an image if loading fails
        }

        // On tap these extras are merged into the collection's pending intent template, telling
        // the receiver which lot to open and from which category.
        val extras = Bundle()
        extras.putString("lotDisplayId", item.lot.id)
        extras.putBoolean("deepLinkIntent", true)
        extras.putString("widgetSource", lotsCategory.graphParameter.rawValue)

        val fillInIntent = Intent()
        fillInIntent.putExtras(extras)

        widgetItem.setOnClickFillInIntent(R.id.item_view, fillInIntent)
    }

    /**
     * Returning null lets the host use its default loading view.
     */
    override fun getLoadingView(): RemoteViews? = null

    override fun getCount(): Int = lots.size

    override fun getViewTypeCount(): Int = 1

    /**
     * Out-of-range positions report id 0. In range, the lot's own id is returned, which is what
     * hasStableIds relies on.
     */
    override fun getItemId(position: Int): Long {
        if (position >= lots.size) return 0
        return lots[position].id.toLong()
    }

    override fun hasStableIds(): Boolean = true

    override fun onDestroy() {
    }
}
