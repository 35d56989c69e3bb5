/*
 * Immutable deposit record: amount, access type, payment order status, plus two nullable
 * refund-failure fields.
 */
package com.brideto.mydetails.model

data class DepositResponse(
    val id: String,
    val platform: String,
    val depositAmount: Money,
    val accessType: AccessType,
    val paymentOrderStatus: PaymentOrderStatus,
    val reasonRefundFailed: String?,
    val reasonRefundFailedCode: String?
)
