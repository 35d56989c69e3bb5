/*
 * Keeps one websocket connection to a pub/sub service and tracks, per owner id, which lot ids
 * should receive live updates. Owners' lot sets are diffed, and the changes go to the graph API
 * under the current connection id. Requests made before a connection id exists are buffered, then
 * replayed when the socket's system message arrives. onResume starts or keeps the connection, and
 * onStop drops all server subscriptions and schedules a delayed teardown that a later resume
 * cancels. Incoming messages are adapted by type name, and lot updates are pushed into the shared
 * `updates` flow.
 */
package com.brideto.lots.repository

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

import com.brideto.analytics.AnalyticsManager
import com.brideto.analytics.AnalyticsManagerImpl
import com.brideto.analytics.events.BasicEvent
import com.brideto.analytics.events.DebugEvent
import com.brideto.apollo.AzureSockMessageAdapter
import com.brideto.apollo.AzureSocketNegotiator
import com.brideto.apollo.WebSocketClient
import com.brideto.apollo.WebSocketClientImpl
import com.brideto.lotdetail.api.LotDetailGraph
import com.brideto.lotdetail.api.LotDetailGraphImpl
import com.brideto.lotdetail.model.LotDetailUpdate
import com.brideto.lotdetail.repository.adapter.BidHistoryChangeAdapter
import com.brideto.lotdetail.repository.adapter.BidUpdateAdapter
import com.brideto.lotdetail.repository.adapter.EndDateUpdateAdapter
import com.brideto.lotdetail.repository.adapter.GenericUpdateAdapter
import com.brideto.lotdetail.repository.adapter.LotClosedAdapter

import com.apollographql.apollo3.exception.ApolloException

import java.time.LocalDateTime
import java.time.temporal.ChronoUnit
import java.util.concurrent.CancellationException

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

object LotsPubSubImpl: LotsPubSub {

    // default socket teardown after 30s
    private const val SOCKET_TEARDOWN_DELAY = 30000L

    /**
     * Set only from a system message while the socket reports connected, and cleared by teardown;
     * when non-null, subscribe calls go straight to the server, otherwise they are buffered.
     */
    private var connectionId: String? = null
    /**
     * Read only by debugLog to report how old the connection id is.
     */
    private var connectionIdDate: LocalDateTime? = null

    /**
     * Set in onResume and cleared in onStop; debugLog reports the seconds since it, or -1 when
     * null.
     */
    private var onResumeDate: LocalDateTime? = null

    /**
     * Runs setupPubSub; whether it is active decides if reconnect launches a new one.
     */
    private var socketJob: Job? = null
    /**
     * Pending delayed teardown from onStop; reconnect cancels it, and each onStop cancels the
     * previous one before scheduling again.
     */
    private var teardownSocketJob: Job? = null

    private val analyticsManager: AnalyticsManager by lazy { AnalyticsManagerImpl }
    private val graph: LotDetailGraph by lazy { LotDetailGraphImpl() }
    private val socketNegotiator: AzureSocketNegotiator by lazy { AzureSocketNegotiator.create() }
    private val socketClient: WebSocketClient by lazy { WebSocketClientImpl() }

    /**
     * With a SupervisorJob, a failing child coroutine does not cancel the scope or its other
     * children.
     */
    private val job = SupervisorJob()
    private val scope = CoroutineScope(Dispatchers.Default + job)

    /**
     * Owner id to the lot ids subscribed for it on the current connection, guarded by
     * subscribersMutex; a lot's server subscription is kept while any owner still lists it.
     */
    private val subscribers: MutableMap<String, Set<String>> = mutableMapOf()
    private val subscribersMutex = Mutex()
    /**
     * Latest requested set per owner while no connection id exists, guarded by synchronized(this)
     * and drained in setupPubSub.
     */
    private var bufferedSubscribers: MutableMap<String, Set<String>> = mutableMapOf()

    /**
     * Message type names map to their adapters; any other type falls back to GenericUpdateAdapter.
     */
    private val adapter by lazy {
        AzureSockMessageAdapter().apply {
            registerTypeAdapter(
                "EndDateUpdate",
                EndDateUpdateAdapter
            )
            registerTypeAdapter(
                "BidUpdate",
                BidUpdateAdapter
            )
            registerTypeAdapter(
                "BidHistoryChange",
                BidHistoryChangeAdapter
            )
            registerTypeAdapter(
                "LotClosed",
                LotClosedAdapter
            )
            registerFallbackTypeAdapter(
                GenericUpdateAdapter
            )
        }
    }

    /**
     * With replay 1 and DROP_OLDEST, tryEmit never fails; a slow collector may miss intermediate
     * updates but always sees the latest.
     */
    override val updates = MutableSharedFlow<LotDetailUpdate>(
        replay = 1, // So new subscribers get latest update info
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )

    override fun subscribeToUpdates(ownerId: String, lotIds: Set<String>) {
        // The id captured here is the one used by the launched work, even if a new connection
        // replaces it meanwhile.
        connectionId?.let { connectionId ->
            analyticsManager.logEvent(
                DebugEvent(
                    name = "debug_subscribeToUpdates",
                    properties = mapOf(
                        "connectionId" to connectionId,
                        "queued" to false,
                        "ownerId" to ownerId,
                        "lots" to lotIds.size
                    )
                )
            )
            scope.launch {
                try {
                    subscribersMutex.withLock {
                        manageSubscriptions(
                            ownerId = ownerId,
                            newLotIds = lotIds,
                            connectionId = connectionId
                        )
                        // Recorded only after manageSubscriptions returns, so if it throws, the
                        // next call still diffs against the old set.
                        subscribers[ownerId] = lotIds
                    }
                } catch (e: ApolloException) {
                    // The server no longer knows this connection: the record is cleared and the
                    // socket torn down and restarted. Because teardown nulled connectionId, the
                    // repeated call takes the buffered path and is replayed after the new system
                    // message. Reconnect launches the new job because the cancelled job is no
                    // longer active.
                    if (e.message?.contains("404, Connection not found") == true) {
                        subscribersMutex.withLock { subscribers.clear() }
                        teardown()
                        reconnect("apolloException")
                        subscribeToUpdates(ownerId, lotIds)
                    } else {
                        debugLog(
                            exception = e,
                            method = "subscribeToUpdates",
                            extraLogs = listOf(
                                "ownerId: $ownerId"
                            )
                        )
                    }
                } catch (e: CancellationException) {
                    debugLog(
                        exception = e,
                        method = "subscribeToUpdates",
                        extraLogs = listOf(
                            "ownerId: $ownerId"
                        )
                    )
                } catch (e: Throwable) {
                    debugLog(
                        exception = e,
                        method = "subscribeToUpdates",
                        extraLogs = listOf(
                            "ownerId: $ownerId"
                        )
                    )
                }
            }
            return
        }
        analyticsManager.logEvent(
            DebugEvent(
                name = "debug_subscribeToUpdates",
                properties = mapOf(
                    "queued" to true,
                    "ownerId" to ownerId,
                    "lots" to lotIds.size
                )
            )
        )
        // Callers may be on any thread, and setupPubSub drains this map on the Default dispatcher.
        synchronized(this) { bufferedSubscribers[ownerId] = lotIds }
        // Restarts only when an earlier socket job exists and has ended; if none was ever started,
        // the buffered entry waits for onResume.
        socketJob?.let { job ->
            if (!job.isActive) {
                reconnect("noConnectionId")
            }
        }
    }

    override fun unsubscribeFromUpdates(ownerId: String?, lotIds: Set<String>) {
        // Without a connection id nothing happens, and neither subscribers nor the buffered map
        // change.
        connectionId?.let { connectionId ->
            scope.launch {
                analyticsManager.logEvent(
                    DebugEvent(
                        name = "debug_unsubscribeFromUpdates",
                        properties = mapOf(
                            "connectionId" to (this@LotsPubSubImpl.connectionId ?: "<none>"),
                            "ownerId" to (ownerId ?: "<none>")
                        )
                    )
                )
                // Checks only the passed set, so an owner passed with an empty set keeps its
                // stored lots.
                if (lotIds.isEmpty()) return@launch
                if (ownerId == null) {
                    removeSubscriptions(
                        connectionId = connectionId,
                        lotIds = lotIds
                    )
                    // removeSubscriptions swallows its errors, so the local record is always
                    // cleared.
                    subscribersMutex.withLock { subscribers.clear() }
                } else {
                    subscribersMutex.withLock {
                        // This lotIds is the owner's stored set, not the parameter. Example: A
                        // holds {1,2,3} and B holds {3,4}; removing A unsubscribes {1,2} and keeps
                        // 3 for B.
                        subscribers[ownerId]?.let { lotIds ->
                            val otherLotsIds = subscribers
                                .filter { it.key != ownerId }
                                .flatMap { it.value }
                                .toSet()
                            val lotIdsToRemove = lotIds.subtract(otherLotsIds)
                            subscribers.remove(ownerId)
                            if (lotIdsToRemove.isNotEmpty()) {
                                removeSubscriptions(
                                    connectionId = connectionId,
                                    lotIds = lotIdsToRemove
                                )
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Called when the observed lifecycle owner is resumed
     */
    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)
        onResumeDate = LocalDateTime.now()
        // Reconnect also cancels a teardown scheduled by onStop.
        reconnect("onResume")
    }

    /**
     * Called when the observed lifecycle owner is stopped
     */
    override fun onStop(owner: LifecycleOwner) {
        super.onStop(owner)
        onResumeDate = null
        // The union of every owner's lots is passed with a null owner, so the server subscriptions
        // are removed and the local record is cleared. After a resume within the teardown delay
        // the connection is kept, and later subscribes add every lot again.
        unsubscribeFromUpdates(
            ownerId = null,
            lotIds = subscribers.flatMap { it.value }.toSet()
        )
        teardownSocketJob?.cancel()
        teardownSocketJob = scope.launch {
            delay(SOCKET_TEARDOWN_DELAY)
            teardown()
        }
    }

    private fun reconnect(from: String) {
        teardownSocketJob?.cancel()
        // A socket job that is still active keeps the current connection; a new one starts only
        // when there is none or it has finished or is being cancelled.
        socketJob?.takeIf { it.isActive }?.let { return }
        socketJob = scope.launch {
            try {
                // Waits 2000 ms before negotiating; a teardown in that window cancels the job
                // before it connects.
                delay(2000)
                setupPubSub()
            } catch (e: Throwable) {
                debugLog(
                    exception = e,
                    method = "reconnect::$from"
                )
            }
        }
    }

    /**
     * Negotiates a URL, then collects socket events until the flow ends or socketJob is cancelled;
     * socketJob stays active while this collection suspends.
     */
    private suspend fun setupPubSub() {
        val connectionInfo = socketNegotiator.negotiate()
        socketClient.connect(connectionInfo.url).collect { event ->
            when (val adaptedEvent = adapter.adapt(event)) {
                is AzureSockMessageAdapter.Event.System -> {
                    try {
                        analyticsManager.logEvent(
                            DebugEvent(
                                name = "debug_socket_system_message",
                                properties = mapOf(
                                    "connectionId" to adaptedEvent.connectionId,
                                    "socketOpen" to socketClient.isConnected()
                                )
                            )
                        )
                        // A system message is ignored while the client reports the socket closed,
                        // so connectionId stays unset.
                        if (!socketClient.isConnected()) {
                            return@collect
                        }
                        connectionId = adaptedEvent.connectionId
                        connectionIdDate = LocalDateTime.now()
                        // Snapshot and clear in one lock so no request is lost or replayed twice;
                        // each replayed call now sees connectionId and goes to the server.
                        val buffered = synchronized(this@LotsPubSubImpl) {
                            bufferedSubscribers.toMap().also { bufferedSubscribers.clear() }
                        }
                        buffered.forEach {
                            subscribeToUpdates(
                                it.key,
                                it.value
                            )
                        }
                    } catch (e: Throwable) {
                        debugLog(
                            exception = e,
                            method = "setupPubSub"
                        )
                        // teardown cancels socketJob, which is the coroutine running this
                        // collection.
                        teardown()
                    }
                }
                is AzureSockMessageAdapter.Event.Message -> (adaptedEvent.data as? LotDetailUpdate)?.let { update ->
                    updates.tryEmit(update)
                }
                is AzureSockMessageAdapter.Event.Error -> {
                    // Server subscriptions belonged to the dead connection, so the local record is
                    // cleared and later subscribes treat every lot as new. The lock is taken before
                    // teardown cancels this coroutine.
                    subscribersMutex.withLock { subscribers.clear() }
                    teardown()
                }
                // Events the adapter cannot map are ignored.
                null -> {}
            }
        }
    }

    /**
     * Leaves subscribers and the buffered map as they are; the callers that need an empty record
     * clear it themselves.
     */
    private fun teardown() {
        analyticsManager.logEvent(
            BasicEvent(
                name = "websocket_teardown"
            )
        )
        socketJob?.cancel()
        connectionId = null
        connectionIdDate = null
    }

    /**
     * Reads subscribers, so it must run while subscribersMutex is held. Example: old {1,2} and new
     * {2,3} remove {1}, then add {3}. Failures on add reach the caller's catch blocks, while
     * failures on remove are swallowed.
     */
    private suspend fun manageSubscriptions(
        ownerId: String,
        newLotIds: Set<String>,
        connectionId: String
    ) {
        analyticsManager.logEvent(
            DebugEvent(
                name = "debug_manageSubscriptions",
                properties = mapOf(
                    "connectionId" to connectionId
                )
            )
        )

        subscribers[ownerId]?.let { oldLotIds ->
            // Remove lots no longer needed
            val lotsToRemove = oldLotIds.subtract(newLotIds)
            if (lotsToRemove.isNotEmpty()) {
                removeSubscriptions(
                    connectionId = connectionId,
                    lotIds = lotsToRemove
                )
            }

            // Add new lots not previously subscribed to
            val lotsToAdd = newLotIds.subtract(oldLotIds)
            if (lotsToAdd.isNotEmpty()) {
                addSubscriptions(
                    connectionId = connectionId,
                    lotIds = lotsToAdd
                )
            }
        } ?: run {
            // Owner without previous subscriptions
            if (newLotIds.isNotEmpty()) {
                addSubscriptions(
                    connectionId = connectionId,
                    lotIds = newLotIds
                )
            }
        }
    }

    /**
     * Errors from the graph call propagate, including the ApolloException that subscribeToUpdates
     * checks for a missing connection.
     */
    private suspend fun addSubscriptions(connectionId: String, lotIds: Set<String>) {
        analyticsManager.logEvent(
            DebugEvent(
                name = "debug_addSubscriptions",
                properties = mapOf(
                    "connectionId" to connectionId,
                    "numberOfLots" to lotIds.size
                )
            )
        )
        graph.subscribeToUpdates(
            connectionId = connectionId,
            ids = lotIds.toList()
        )
    }

    private suspend fun removeSubscriptions(connectionId: String, lotIds: Set<String>) {
        analyticsManager.logEvent(
            DebugEvent(
                name = "debug_removeSubscriptions",
                properties = mapOf(
                    "connectionId" to connectionId,
                    "numberOfLots" to lotIds.size
                )
            )
        )
        // Errors are swallowed so a failed unsubscribe never stops the caller's bookkeeping.
        try {
            graph.unsubscribeFromUpdates(
                connectionId = connectionId,
                ids = lotIds.toList()
            )
        } catch (e: Throwable) {
            // do nothing
        }
    }

    /**
     * Cancellations are not reported. Ages are whole seconds: a resume at 10:00:00 and an error at
     * 10:00:45 give 45, and a missing date gives -1.
     */
    private fun debugLog(exception: Throwable, method: String, extraLogs: List<String> = listOf()) {
        if (exception is CancellationException) return
        val socketAge = connectionIdDate?.let {
            ChronoUnit.SECONDS.between(it, LocalDateTime.now())
        } ?: -1
        val onResumeDate = onResumeDate?.let {
            ChronoUnit.SECONDS.between(it, LocalDateTime.now())
        } ?: -1
        analyticsManager.logError(
            throwable = exception,
            preLogs = listOf(
                "method: $method",
                "connectionId: $connectionId",
                "connectionId: $socketAge seconds old",
                "onResumeDate: $onResumeDate seconds",
                "socketClient.isConnected: ${socketClient.isConnected()}",
                "subscribers: ${subscribers.size}"
            ) + extraLogs
        )
    }
}
