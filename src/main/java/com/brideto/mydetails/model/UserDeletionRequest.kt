/*
 * Scheduled-deletion flag with optional days remaining and cancel reason.
 */
package com.brideto.mydetails.model

data class UserDeletionRequest(
    val cancelReason: String?,
    val daysLeft: Int?,
    val scheduledForDeletion: Boolean
)
