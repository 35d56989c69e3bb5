package com.brideto.helpers

import android.content.Context
import com.brideto.lotdetail.model.Lot

/**
 * The type argument of sendAppointmentMail is a string resource id, as EmailHelperImpl resolves it
 * with getString.
 */
interface EmailHelper {
    /**
     * Sends an e-mail and automatically generates a generic subject and message body when no custom properties are set.
     */
    fun sendEmail(context: Context, to: String, subject: String, body: String? = null)

    /**
     * Sends the app feedback to the corporate email address.
     */
    fun sendFeedbackMail(context: Context, body: String? = null)

    /**
     * Sends an email for an appointment for a general auction or a lot.
     */
    fun sendAppointmentMail(
        context: Context, email: String, type: Int, auctionName: String, lot: Lot?
    )
}
