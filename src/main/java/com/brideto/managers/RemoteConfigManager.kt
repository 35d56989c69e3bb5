/*
 * Defines access to remotely configured values: a sync call whose optional completion reports
 * Synced or Blocked, and typed getters read by key. The Keys companion holds the key strings
 * passed to those getters. A key's value type is fixed by the getter that reads it, not by the
 * constant. Nothing here says which getter belongs to which key.
 */
package com.brideto.managers

import java.math.BigDecimal

interface RemoteConfigManager {

    /**
     * A named companion, so constants are reachable as RemoteConfigManager.FORCE_UPDATE_CONFIG or
     * through Keys; each value is the remote parameter name and must match it exactly.
     */
    companion object Keys {
        const val FORCE_UPDATE_CONFIG = "force_update_config"
        const val VERSION_BLOCKED = "is_app_disabled"
        const val ALERT_BANNER = "alert_banner_content"
        const val HOME_CATEGORIES = "home_categories"
        const val PROMO_AUCTIONS = "promoted_auctions"
        const val ENABLE_TIPS = "tips_enabled"
        const val DISABLE_NOTIFICATION_CENTER = "notification_center_disabled"
        const val FF_INAPP_BLOCKS_POSITION_MULTIPLIER = "ff_inapp_blocks_multiplier"
        /**
         * Constant names do not always mirror their values: ENABLE_SELLER_REVIEWS maps to
         * enable_seller_review and VERSION_BLOCKED to is_app_disabled, so trace a remote parameter
         * by its value.
         */
        const val ENABLE_SELLER_REVIEWS = "enable_seller_review"
        const val DEFAULT_VIEW_MODE = "default_lots_view_mode"

        const val FF_AUCTION_FILTERS_ENABLED = "ff_filters_auctions"
        const val FF_LOTS_FILTERS_ENABLED = "ff_filters_lots"
        const val FF_SEARCH_FILTERS_ENABLED = "ff_filters_search"
        const val FF_RADIUS_FILTERS_ENABLED = "ff_radius_filter"
        const val FF_BID_HISTORY_ENABLED = "ff_bid_history"
        const val FF_PAYMENT_VERIFICATION_ENABLED = "ff_payment_verification_enabled"
        const val FF_PLATFORM_DEPOSITS_ENABLED = "ff_platform_deposits"
        const val FF_PLATFORM_DEPOSIT_THRESHOLD = "ff_platform_deposit_threshold"
        const val FF_HIDE_COLLECTION_APPOINTMENT_EMAIL = "ff_hide_collection_appointment_email"
        const val FF_CHECKOUT_NEW = "ff_checkout_new"
        const val FF_FUSION_AUTH = "ff_fusion_auth"
        const val FF_SMS_CONFIRMATION_COUNTRIES = "ff_sms_confirmation_countries"
        const val FF_SANCTIONED_COUNTRIES = "ff_sanctioned_countries"
        const val FF_PICKUP_CALENDAR = "ff_pickup_calendar"
        const val FF_SHOW_VIEWING_APPOINTMENT_LINK = "ff_show_viewing_appointment_link"
        const val FF_AUCTIONEER_VERIFICATION_NEW_API= "ff_auctioneer_verification_new_api"
        const val FF_AUCTIONEER_VERIFICATION_ENFORCEMENT = "ff_auctioneer_verification_enforcement"
        const val FF_PROGRESSIVE_BID_WARNING = "ff_progressive_bid_warning"
        const val NEW_USER = "new_user"
        const val FF_HOME_CACHING = "ff_home_caching"
        const val SWITCH_ACCOUNT_TYPE = "ff_switch_account_type"
    }

    /**
     * Sealed, so a when over the result needs only Synced and Blocked to be exhaustive; data
     * objects give readable toString output.
     */
    sealed interface SyncResult {
        data object Synced : SyncResult
        data object Blocked : SyncResult
    }

    /**
     * The completion defaults to null, so callers may sync without handling the outcome.
     */
    fun syncConfig(completion: ((result: SyncResult) -> Unit)? = null)

    fun getString(key: String): String
    fun getDouble(key: String): Double
    /**
     * Only this getter is nullable, so it is the only one whose callers must handle a missing
     * value; the others always return a plain value.
     */
    fun getBigDecimal(key: String): BigDecimal?
    fun getBoolean(key: String): Boolean
    fun getLong(key: String): Long

}
