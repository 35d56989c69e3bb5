/*
 * Buyer account with identity, optional personal details, platform and status flags.
 */
package com.brideto.mydetails.model

data class GuestBuyer(
    val id: String,
    val displayId: String,
    val firstName: String?,
    val lastName: String?,
    var email: String,
    val mobileNumber: String?,
    val dateOfBirth: String?,
    val platform: String,
    val isBlocked: Boolean,
    val isDeactivated: Boolean,
    val isAddressCompleted: Boolean
)
