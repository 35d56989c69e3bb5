/*
 * Builds the Intent that starts a bid. The suspending overload loads a LotDetail by the dashboard
 * lot's displayId and passes it to the plain overload, which makes the decision. An unfilled
 * profile always sends the user to profile completion. Otherwise a lot with a next bid amount
 * opens BidDetailActivity, and a lot without one is reported to Crashlytics and yields null.
 */
package com.brideto.biddetail.helper

import android.content.Context
import android.content.Intent
import com.brideto.analytics.events.LotDetailsTrackingSource
import com.brideto.app.attachBasicData
import com.brideto.biddetail.BidDetailActivity
import com.brideto.biddetail.helper.BidStarter.ActionType
import com.brideto.createaccount.CompleteProfileActivity
import com.brideto.lotdetail.model.LotDetail
import com.brideto.lotdetail.repository.LotDetailRepository
import com.brideto.mydetails.repository.AccountsRepository
import com.brideto.mylots.model.DashboardLot
import com.google.firebase.crashlytics.FirebaseCrashlytics
import kotlin.coroutines.cancellation.CancellationException

class BidStarterImpl(
    private val lotDetailRepository: LotDetailRepository,
    private val accountRepository: AccountsRepository,
) : BidStarter {

    /**
     * A dashboard lot holds too little for the bid screen, so the full detail is fetched before
     * delegating.
     */
    override suspend fun startBid(
        dashboardLot: DashboardLot,
        context: Context,
        editBid: Boolean,
        lotDetailsTrackingSource: LotDetailsTrackingSource,
    ): Pair<ActionType, Intent>? = runCatching {
        // runCatching turns any failure in this fetch, or in the launch below, into a null result,
        // except cancellation, which is rethrown.
        val lotDetail = lotDetailRepository.getDetails(dashboardLot.lot.displayId)

        startBid(
            lotDetail = lotDetail,
            context = context,
            editBid = editBid,
            lotDetailsTrackingSource = lotDetailsTrackingSource,
        )
    }.onFailure { if (it is CancellationException) throw it }.getOrNull()

    /**
     * The profile check comes first, so PROFILE is returned even when lotDetail is null; with a
     * filled profile, a null lotDetail gives null.
     */
    override fun startBid(
        lotDetail: LotDetail?,
        context: Context,
        editBid: Boolean,
        lotDetailsTrackingSource: LotDetailsTrackingSource?,
    ) = if (accountRepository.isUserProfileFilled()) {
        lotDetail?.let {
            // A missing next bid amount does not throw; it is recorded as a non-fatal report and
            // the caller receives null.
            if (it.lot.nextBidAmount != null) {
                ActionType.DETAIL to BidDetailActivity.newIntent(
                    context = context,
                    lotDetail = it,
                    editing = editBid,
                    lotDetailsTrackingSource = lotDetailsTrackingSource,
                )
            } else {
                FirebaseCrashlytics.getInstance().apply {
                    // The lot id is attached before recordException so that the report carries it.
                    attachBasicData(
                        mapOf(
                            "lotId" to it.lot.id,
                        ),
                    )

                    recordException(
                        IllegalStateException("Tried to launch BidDetail without a nextBidAmount."),
                    )
                }

                null
            }
        }
    } else {
        ActionType.PROFILE to CompleteProfileActivity.newInstance(context)
    }
}
