/*
 * Keeps an in-memory set of the signed-in user's favorite lots in step with the server and applies
 * follow and unfollow changes. syncLots replaces the set from the graph's lot ids. setLotFavorite
 * calls the server on a background scope and updates the local set; then, on the main thread, it
 * calls the caller's callback and tells registered listeners and the event bus. While the user is
 * signed out, the request is stored, the login screen opens from the top activity, and the
 * LoginEvent handler replays the request. Every read and write of the set and the dirty flag locks
 * on the set itself.
 */
package com.brideto.mylots.manager

import com.brideto.BVAApplication
import com.brideto.analytics.AnalyticsManager
import com.brideto.analytics.AnalyticsManagerImpl
import com.brideto.analytics.events.LotFollowedEvent
import com.brideto.analytics.events.LotUnfollowedEvent
import com.brideto.app.attachBasicData
import com.brideto.auctions.model.Auction
import com.brideto.events.FavoriteEvent
import com.brideto.events.LoginEvent
import com.brideto.login.LoginActivity
import com.brideto.login.repository.LoginRepository
import com.brideto.login.repository.LoginRepositoryImpl
import com.brideto.lotdetail.model.Lot
import com.brideto.mylots.api.MyLotsGraph
import com.brideto.mylots.api.MyLotsGraphImpl
import com.brideto.notifications.NotificationPermissionHelper
import com.brideto.notifications.NotificationPermissionHelperImpl
import com.brideto.notifications.ScheduledNotificationManager
import com.brideto.notifications.ScheduledNotificationManagerImpl
import com.brideto.notifications.ScheduledNotificationType
import com.brideto.preferences.LoginPreferences
import com.brideto.providers.CredentialProvider
import com.brideto.providers.TopActivityProvider
import com.google.firebase.crashlytics.FirebaseCrashlytics
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import java.lang.ref.WeakReference

object MyLotsManagerImpl : MyLotsManager {

    /**
     * Equality covers both fields, so the same id with a different displayId is a separate set
     * entry.
     */
    data class FavoriteLot(val id: String, val displayId: String)

    private val graph: MyLotsGraph by lazy { MyLotsGraphImpl() }
    internal val scheduledNotificationManager: ScheduledNotificationManager by lazy { ScheduledNotificationManagerImpl }
    internal val analyticsManager: AnalyticsManager by lazy { AnalyticsManagerImpl }
    private val loginPreferences: CredentialProvider by lazy { LoginPreferences }
    private val topActivityProvider: TopActivityProvider get() = BVAApplication.application.lifecycleManager
    private val permissionHelper: NotificationPermissionHelper by lazy { NotificationPermissionHelperImpl }
    private val eventBus: EventBus by lazy { EventBus.getDefault() }
    private val loginRepository: LoginRepository by lazy { LoginRepositoryImpl.sharedInstance }
    /**
     * Both scopes share this SupervisorJob, so one failed coroutine does not cancel the others.
     */
    private val job = SupervisorJob()
    private val ioScope = CoroutineScope(Dispatchers.Default + job)
    internal val uiScope = CoroutineScope(Dispatchers.Main + job)

    // Favorite change requested while signed out, replayed after login
    class FavoriteRequest(
            val lot: Lot,
            val auction: Auction?,
            val favorite: Boolean,
            val callback: (Lot) -> Unit
    ) {

        // handleBufferedRequest reads the callback through this reference and drops the replay if
        // it returns null.
        val listener = WeakReference(callback)

    }

    /**
     * Holds only one request; a second signed-out request replaces the first.
     */
    private var favoriteRequest: FavoriteRequest? = null
    private val listeners = mutableListOf<MyLotsManager.Listener>()
    private val favoriteLotIdSet = mutableSetOf<FavoriteLot>()
    /**
     * Set by addFavoriteLot and removeFavoriteLot, read and reset by isDirty(); syncLots and
     * clearLots leave it unchanged.
     */
    private var isDirty = false

    init {
        // Registration runs on first access of this object, so LoginEvents posted before then
        // never reach it.
        eventBus.register(this)
    }

    /**
     * Returns the live set rather than a copy, and callers that iterate it do so without the lock.
     */
    override val favoriteLotIds get() = favoriteLotIdSet

    override fun syncLots() {
        if (!loginPreferences.isUserSignedIn)
            return
        ioScope.launch {
            try {
                val page = graph.getLotIds()
                synchronized(favoriteLotIdSet) {
                    favoriteLotIdSet.clear()
                    // The clear and the refill happen under one lock, so isLotFavorite never sees
                    // a half-filled set.
                    favoriteLotIdSet.addAll(page.results.map { FavoriteLot(it.id, it.displayId) })
                }
            }
            catch (ex: Throwable) {
                synchronized(favoriteLotIdSet) {
                    // Any failure empties the set, so isLotFavorite returns false for every id
                    // until the next successful sync.
                    favoriteLotIdSet.clear()
                }
            }
        }
    }

    override fun setLotFavorite(lot: Lot?, auction: Auction?, favorite: Boolean, callback: (Lot) -> Unit) {
        if (lot == null)
            return
        if (!loginPreferences.isUserSignedIn) {
            favoriteRequest = FavoriteRequest(lot, auction, favorite, callback)
            startLogin()
            return
        }
        ioScope.launch {
            var succeeded = false
            if (favorite) {
                try {
                    // The local set changes only after this server call returns without throwing.
                    graph.addFavoriteLot(lot.id)
                    succeeded = true
                    // This inner try records failures in the local update or the permission check
                    // without resetting succeeded, because the server already holds the change.
                    try {
                        addFavoriteLot(lot)
                        scheduledNotificationManager.cancelNotifications(ScheduledNotificationType.PLACE_FAVORITE)
                        checkNotificationPermissions()
                    }
                    catch (ex: Throwable) {
                        val crashlytics = FirebaseCrashlytics.getInstance()
                        crashlytics.attachBasicData()
                        crashlytics.recordException(ex)
                    }
                }
                catch (ex: Throwable) {
                    val crashlytics = FirebaseCrashlytics.getInstance()
                    crashlytics.attachBasicData()
                    crashlytics.recordException(ex)
                }
            }
            else {
                try {
                    graph.removeFavoriteLot(lot.id)
                    succeeded = true
                    removeFavoriteLot(lot)
                }
                catch (e: Throwable) {
                    val crashlytics = FirebaseCrashlytics.getInstance()
                    crashlytics.attachBasicData()
                    crashlytics.recordException(e)
                }
            }
            // Runs whether or not the server call succeeded, so the callback always receives the
            // lot. Listeners get the state the server holds.
            val resultFavorite = if (succeeded) favorite else !favorite
            uiScope.launch {
                callback(lot)
                notifyListeners(lot, resultFavorite)
            }
            // Logs the requested action even when the server call failed.
            analyticsManager.logEvent(if (favorite) LotFollowedEvent(lot, auction) else LotUnfollowedEvent(lot, auction))
        }
    }

    override fun addFavoriteLot(lot: Lot) {
        synchronized(favoriteLotIdSet) {
            favoriteLotIdSet.add(FavoriteLot(lot.id, lot.displayId))
            isDirty = true
        }
    }

    override fun removeFavoriteLot(lot: Lot) {
        synchronized(favoriteLotIdSet) {
            try {
                // Matches on id alone, so an entry goes whatever its displayId.
                favoriteLotIdSet.removeIf { it.id == lot.id }
            }
            catch (e: Throwable) {
            }
            isDirty = true
        }
    }

    override fun isLotFavorite(id: String?): Boolean {
        if (id == null)
            return false
        synchronized(favoriteLotIdSet) {
            // Matches either field, so a lot looked up by its display id also counts as a
            // favorite.
            return favoriteLotIdSet.any { it.id == id || it.displayId == id }
        }
    }

    /**
     * Reads and resets the flag: after one addFavoriteLot, the first call returns true and the
     * next returns false.
     */
    override fun isDirty(): Boolean {
        synchronized(favoriteLotIdSet) {
            val dirty = isDirty
            isDirty = false
            return dirty
        }
    }

    override fun addListener(listener: MyLotsManager.Listener) {
        // The list is unlocked; notifyListeners walks it on the main thread through uiScope.
        listeners += listener
    }

    override fun removeListener(listener: MyLotsManager.Listener) {
        listeners -= listener
    }

    override fun clearLots() {
        synchronized(favoriteLotIdSet) {
            favoriteLotIdSet.clear()
        }
    }

    internal fun checkNotificationPermissions() = permissionHelper.checkNotificationPermissions()

    private fun startLogin() {
        // With no top activity, no login screen opens, but the request stays stored for the next
        // LoginEvent.
        topActivityProvider.topActivity?.let {
            val intent = LoginActivity.newInstance(it, false)
            it.startActivity(intent)
        }
    }

    /**
     * Listeners are called before the FavoriteEvent is posted.
     */
    internal fun notifyListeners(lot: Lot, favorite: Boolean) {
        listeners.forEach {
            it.onFavoriteChanged(lot, favorite)
        }
        eventBus.post(FavoriteEvent(lot))
    }

    private fun handleBufferedRequest() {
        favoriteRequest?.let {
            // The field is cleared before the replay, so a still-signed-out setLotFavorite stores
            // a fresh request rather than finding this one again.
            favoriteRequest = null
            it.listener.get()?.let { callback ->
                setLotFavorite(it.lot, it.auction, it.favorite, callback)
            }
        }
    }

    /**
     * Runs on the main thread after each login and replays any stored request through
     * setLotFavorite, which checks the sign-in state again.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: LoginEvent) {
        handleBufferedRequest()
    }

}
