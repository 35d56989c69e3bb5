/*
 * Keeps a deposit-update stream fed from a negotiated Azure socket. subscribeToDeposit tears down
 * any earlier subscription, then launches setupPubSub in a supervisor scope. setupPubSub gets a
 * URL, collects socket events and decodes them through the lazily built adapter. On a System event
 * it registers the socket's connection id with the graph, and it forwards DepositUpdate messages
 * to updates. unsubscribeFromDeposit uses the shared connectionId to undo the server subscription,
 * and always cancels socketJob and clears the id, even when that call throws.
 */
package com.brideto.biddetail.repository

import androidx.annotation.VisibleForTesting
import com.brideto.analytics.AnalyticsManager
import com.brideto.analytics.AnalyticsManagerImpl
import com.brideto.apollo.AzureSockMessageAdapter
import com.brideto.apollo.AzureSocketNegotiator
import com.brideto.apollo.WebSocketClient
import com.brideto.biddetail.api.BidGraph
import com.brideto.biddetail.model.DepositUpdate
import com.brideto.biddetail.repository.adapter.DepositPaidAdapter
import com.brideto.biddetail.repository.adapter.PaymentOrderReadyAdapter
import com.brideto.biddetail.repository.adapter.RefundFailedAdapter
import com.brideto.biddetail.repository.adapter.RefundPendingAdapter
import com.brideto.lotdetail.repository.adapter.GenericUpdateAdapter
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch

internal class BidWebPubSubImpl(
    val graph: BidGraph,
    private val socketNegotiator: AzureSocketNegotiator,
    private val socketClient: WebSocketClient
) : BidWebPubSub {

    /**
     * Set only after graph.subscribeDeposit succeeds and cleared on failure or unsubscribe, so
     * non-null means there is a server subscription to undo.
     */
    @VisibleForTesting
    internal var connectionId: String? = null

    @VisibleForTesting
    internal val adapter: AzureSockMessageAdapter by lazy {
        AzureSockMessageAdapter()
            .apply {
                // Listed message types get their own adapters. Anything else goes to the fallback,
                // and its result is dropped later unless it is a DepositUpdate.
                registerTypeAdapter("PaymentOrderReady", PaymentOrderReadyAdapter)
                registerTypeAdapter("DepositPaid", DepositPaidAdapter)
                registerTypeAdapter("RefundPending", RefundPendingAdapter)
                registerTypeAdapter("RefundFailed", RefundFailedAdapter)
                registerFallbackTypeAdapter(GenericUpdateAdapter)
            }
    }

    /**
     * With replay 1 and DROP_OLDEST, tryEmit never suspends or fails. If Ready and then
     * DepositPaid are emitted, a late collector sees only DepositPaid.
     */
    override val updates = MutableSharedFlow<DepositUpdate>(
        replay = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )

    private var socketJob: Job? = null
    /**
     * A supervisor job keeps one failed socket job from cancelling the scope, so later subscribe
     * calls can still launch.
     */
    private val job = SupervisorJob()
    private val scope = CoroutineScope(Dispatchers.Default + job)
    private val analyticsManager: AnalyticsManager by lazy { AnalyticsManagerImpl }


    /**
     * Negotiates a WebSocket connection and listens for deposit updates on it,
     * replacing any existing deposit subscription.
     */
    override suspend fun subscribeToDeposit() {
        // Clean up any existing connection
        if (connectionId != null) {
            // Runs before the job is cancelled so the old id is unsubscribed on the server first.
            unsubscribeFromDeposit()
        }

        // Also covers a job still waiting for its System event, where connectionId is null and the
        // unsubscribe above was skipped.
        socketJob?.cancel()
        socketJob = scope.launch {
            kotlin.runCatching {
                setupPubSub()
            }.onFailure { e ->
                debugLog(e, "subscribeToDeposit")
            }
        }
    }

    /**
     * Unsubscribes from deposit updates and cancels the socket job.
     *
     * @return A [Boolean] indicating if the unsubscribeDeposit was successful.
     */
    override suspend fun unsubscribeFromDeposit(): Boolean {
        // If the graph call throws, the finally block still runs and the exception reaches the
        // caller.
        val status = try {
            connectionId?.let { connectionId ->
                graph.unsubscribeDeposit(connectionId).unsubscribeDeposit
            } ?: true // if connectionId was never set, it must've successfully cleaned up
        } finally {
            socketJob?.cancel()
            connectionId = null
        }
        return status
    }

    @VisibleForTesting
    internal suspend fun setupPubSub() {
        val azureSocketData = socketNegotiator.negotiate()

        // Collection suspends until the socket flow ends or the job is cancelled. An Error event
        // throws here, which ends collection and is logged by subscribeToDeposit.
        socketClient.connect(azureSocketData.url).collect { event ->
            when (val workEvent = adapter.adapt(event)) {
                is AzureSockMessageAdapter.Event.System -> {
                    // A failed subscribe leaves no id and no Ready, but collection keeps running.
                    runCatching {
                        graph.subscribeDeposit(workEvent.connectionId)
                        connectionId = workEvent.connectionId

                        // Only emit `Ready` once the deposit subscription is set up
                        updates.tryEmit(DepositUpdate.Ready)
                    }.onFailure {
                        connectionId = null
                    }
                }

                is AzureSockMessageAdapter.Event.Message -> {
                    val data = workEvent.data
                    if (data is DepositUpdate) {
                        updates.tryEmit(data)
                    }
                }

                is AzureSockMessageAdapter.Event.Error -> throw workEvent.throwable
                null -> Unit
            }
        }
    }

    private fun debugLog(
        exception: Throwable,
        method: String,
        extraLogs: List<String> = emptyList()
    ) {
        // Cancellation exception is expected behavior and is to be ignored.
        if (exception is CancellationException) {
            return
        }
        // Adds the current connection id and socket state ahead of any extra lines.
        analyticsManager.logError(
            exception,
            listOf(
                "method: $method",
                "connectionId: ${connectionId}",
                "socketClient.isConnected: ${socketClient.isConnected()}",
            ) + extraLogs
        )
    }

}
