/*
 * Turns an FCM data bundle or a deep-link URI into an Intent for the matching screen. Both entry
 * points reduce their input to a PushEvent plus a string map, then call the central
 * newIntent(context, pushEvent, ...). That function picks the activity and returns null when
 * required data is missing or the screen needs a signed-in user. Every intent it returns is tagged
 * with "deepLinkIntent" and "event" extras.
 */
package com.brideto.fcm

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.core.os.bundleOf
import com.brideto.activities.FragmentHostActivity
import com.brideto.analytics.events.LotDetailsTrackingSource
import com.brideto.auction.AuctionActivity
import com.brideto.auctions.AuctionsActivity
import com.brideto.categories.CategoriesActivity
import com.brideto.categories.CategoryType
import com.brideto.checkout.PurchasesActivity
import com.brideto.home.HomeActivity
import com.brideto.lotdetail.LotDetailActivity
import com.brideto.lotdetail.recommended.RecommendedLotsSource
import com.brideto.mybva.MyBvaActivity
import com.brideto.mybva.MyBvaScreen
import com.brideto.mylots.MyLotsActivity
import com.brideto.preferences.LoginPreferences
import com.brideto.providers.CredentialProvider
import com.brideto.search.SearchLotsActivity
import com.brideto.search.SearchSubscriptionsActivity

object PushIntentFactory {
    private val credentialProvider: CredentialProvider by lazy { LoginPreferences }
    /**
     * Positions of "c" counted from the end of the path: in /c/furniture/123, reversing gives
     * [123, furniture, c], so index 2 means top level and index 3 means sub level.
     */
    private const val CATEGORY_PATH_INDEX_L1 = 2
    private const val CATEGORY_PATH_INDEX_L2 = 3
    /**
     * Number of trailing dash-separated parts kept as the display id, e.g. "blue-vase-ab-12-3"
     * gives lot id "ab-12-3" and auction id "12-3".
     */
    private const val AUCTION_PATH_DISPLAY_ID_COMPONENTS = 2
    private const val LOT_PATH_DISPLAY_ID_COMPONENTS = 3

    fun newIntent(context: Context, bundle: Bundle): Intent? {
        // Without a recognised "event" value there is no destination, so null is returned.
        val eventIdentifier = bundle.getString("event") ?: return null
        val event = PushEvent.fromString(eventIdentifier) ?: return null

        // Keeps String values as they are and turns Int values into text. Keys with any other
        // value type, or an Int of exactly -1, are dropped. The "event" key itself stays in the
        // map.
        val data = bundle.keySet().mapNotNull { key ->
            bundle.getString(key)?.let { key to it } ?: bundle.getInt(key, -1).takeIf { it != -1 }?.let { key to "$it" }
        }.toMap()
        return newIntent(context, event, data = data)
    }

    fun newLauncherIntent(context: Context, extras: Bundle?): Intent {
        // Opens HomeActivity, copying the given extras when they are present.
        return Intent(context, HomeActivity::class.java).apply {
            extras?.let(::putExtras)
        }
    }

    fun newIntent(
        context: Context,
        pushEvent: PushEvent,
        bundlePushEvent: Boolean = false,
        data: Map<String, String?> = mapOf(),
    ): Intent? {
        // Returns null from the whole function when a required key is missing or a sign-in is
        // needed but absent. In both cases the extras below are never added.
        return when (pushEvent) {
            // Both events open the lot's detail page, so both need "lotDisplayId".
            PushEvent.OVERBID, PushEvent.AUTOBID_SUCCESSFUL -> {
                val lotDisplayId = data["lotDisplayId"] ?: return null
                LotDetailActivity.newInstance(context, lotDisplayId, LotDetailsTrackingSource.PUSH_NOTIFICATION)
            }
            // All three events open My Lots, but only for a signed-in user.
            PushEvent.AUCTION_CLOSING, PushEvent.FAVORITE_OPENING, PushEvent.FAVORITE_CLOSING -> {
                if (credentialProvider.isUserSignedIn) MyLotsActivity.newInstance(context) else null
            }
            PushEvent.CHECKOUT_READY -> {
                if (credentialProvider.isUserSignedIn) PurchasesActivity.newIntent(context) else null
            }
            PushEvent.AUCTION_PROMO -> {
                val auctionDisplayId = data["auctionDisplayId"] ?: return null
                AuctionActivity.newIntent(context, auctionDisplayId, LotDetailsTrackingSource.PUSH_NOTIFICATION)
            }
            PushEvent.HOME -> {
                HomeActivity.newInstance(context)
            }
            PushEvent.LOT_CATEGORY -> {
                // Both category keys are required; if either is missing, no intent is built.
                val categoryName = data["category_name"] ?: return null
                val categorySeoTail = data["category_seo_tail"] ?: return null
                CategoriesActivity.newIntent(context, categoryName, categorySeoTail)
            }
            PushEvent.LOT_CATEGORY_LIST -> {
                // Only here are missing values tolerated: the id may be null, an unknown or
                // missing type falls back to TopLevel, and dates that are not numbers become null.
                val categoryId = data["categoryId"]
                val categoryType = CategoryType.values().find { it.typeName == data["categoryType"] } ?: CategoryType.TopLevel
                val dateFrom = data["dateFrom"]?.toLongOrNull()
                val dateTo = data["dateTo"]?.toLongOrNull()
                CategoriesActivity.newIntent(
                    context,
                    categoryId,
                    categoryType,
                    dateFrom,
                    dateTo
                )
            }
            PushEvent.AUCTIONS_CURRENT -> {
                AuctionsActivity.newInstance(context, AuctionsActivity.InitialTab.CURRENT_AUCTIONS)
            }
            PushEvent.AUCTIONS_FUTURE -> {
                AuctionsActivity.newInstance(context, AuctionsActivity.InitialTab.FUTURE_AUCTIONS)
            }
            // A personal offer is shown as a lot search, so it needs the same "search" key.
            PushEvent.PERSONAL_OFFER, PushEvent.SEARCH -> {
                val search = data["search"] ?: return null
                SearchLotsActivity.newIntent(context, search)
            }
            PushEvent.SEARCH_ALERTS -> {
                SearchSubscriptionsActivity.newInstance(context)
            }
            PushEvent.MY_LOTS_WON -> {
                if (credentialProvider.isUserSignedIn) MyLotsActivity.newInstance(context, MyLotsActivity.InitialTab.WON) else null
            }
            PushEvent.MY_LOTS_CURRENT -> {
                if (credentialProvider.isUserSignedIn) MyLotsActivity.newInstance(context, MyLotsActivity.InitialTab.CURRENT) else null
            }
            PushEvent.LOST_LOT -> {
                // This event reads the key "lot", unlike the lot-detail events, and passes it on
                // again as a "lot" extra.
                val lotDisplayId = data["lot"] ?: return null
                FragmentHostActivity.newRecommendedLotsIntent(context, RecommendedLotsSource.LostLot(lotDisplayId))
                    .putExtra("lot", lotDisplayId)
            }
            PushEvent.NOTIFICATION_SETTINGS -> {
                if (credentialProvider.isUserSignedIn) MyBvaActivity.newInstance(context, MyBvaScreen.NotificationSettings) else null
            }
            else -> null
        }?.apply {
            // INFO_MESSAGE has no case and ends in the else branch, so it yields null. Only a
            // built intent reaches this point. The enum itself is added only when bundlePushEvent
            // is true.
            putExtras(
                bundleOf(
                    "deepLinkIntent" to true,
                    "event" to pushEvent.eventIdentifier
                ).apply {
                    if (bundlePushEvent) {
                        putSerializable("pushEvent", pushEvent)
                    }
                }
            )
        }
    }

    /**
     * Chooses the event from the URI's last path segment. Every branch either sets pushEvent or
     * returns null.
     */
    fun newIntent(context: Context, uri: Uri): Intent? {
        val pushEvent: PushEvent
        val data = mutableMapOf<String, String?>()
        val bundle = Bundle().apply {
            putBoolean("deepLinkIntent", true)
        }
        // A URI with no path segments cannot be routed.
        val lastPath = uri.lastPathSegment ?: return null
        when (lastPath) {
            "home" -> {
                pushEvent = PushEvent.HOME
            }
            "my-purchases" -> {
                // My purchases reuses CHECKOUT_READY, so a signed-out user gets null.
                pushEvent = PushEvent.CHECKOUT_READY
            }
            "auctions" -> {
                pushEvent = PushEvent.AUCTIONS_CURRENT
            }
            "my-lots" -> {
                pushEvent = PushEvent.MY_LOTS_CURRENT
            }
            "search" -> {
                pushEvent = PushEvent.SEARCH
                // A missing searchTerm leaves the value null, so the SEARCH case then returns
                // null.
                data["search"] = uri.getQueryParameter("searchTerm")
            }
            else -> {
                // Segments other than the last one; the segment just before the last chooses a lot
                // ("l") or an auction ("a").
                val parent = uri.pathSegments.dropLast(1)
                if (parent.lastOrNull() == "l") {
                    pushEvent = PushEvent.OVERBID
                    data["lotDisplayId"] = lastPath.split("-").takeLast(LOT_PATH_DISPLAY_ID_COMPONENTS).joinToString("-")
                } else if (parent.lastOrNull() == "a") {
                    pushEvent = PushEvent.AUCTION_PROMO
                    data["auctionDisplayId"] = lastPath.split("-").takeLast(AUCTION_PATH_DISPLAY_ID_COMPONENTS).joinToString("-")
                } else {
                    // For example, /c/furniture/123 gives 2 (top level) and
                    // /c/furniture/chairs/123 gives 3 (sub level); "c" anywhere else, or no "c",
                    // returns null.
                    when (uri.pathSegments.reversed().indexOf("c")) {
                        CATEGORY_PATH_INDEX_L1 -> {
                            // "endDates=1700,1800" gives dateFrom "1700" and dateTo "1800".
                            // Without a comma both are null.
                            val endDates = uri.getQueryParameter("endDates") ?: ""
                            pushEvent = PushEvent.LOT_CATEGORY_LIST
                            data["categoryId"] = lastPath
                            data["categoryType"] = CategoryType.TopLevel.typeName
                            data["dateFrom"] = if (endDates.contains(",")) endDates.substringBefore(",") else null
                            data["dateTo"] = if (endDates.contains(",")) endDates.substringAfter(",") else null
                        }
                        CATEGORY_PATH_INDEX_L2 -> {
                            pushEvent = PushEvent.LOT_CATEGORY_LIST
                            data["categoryId"] = lastPath
                            data["categoryType"] = CategoryType.SubLevel.typeName
                        }
                        else -> return null
                    }
                }
            }
        }
        // Dates and ids stay as strings here; the central function parses them, so bad numbers
        // become null there.
        return newIntent(context, pushEvent, data = data)
    }
}
