package com.brideto.type

/**
 * Both fields are required and non-null; depositId is a plain string.
 */
data class RefundDepositInput(
  /**
   * The access type
   */
  val accessType: AccessType,
  /**
   * The depositId
   */
  val depositId: String,
)
