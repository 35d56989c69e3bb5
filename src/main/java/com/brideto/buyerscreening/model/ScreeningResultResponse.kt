/*
 * Wraps the single screening result that the screening endpoint returns.
 */
package com.brideto.buyerscreening.model

data class ScreeningResultResponse(
    val result: ScreeningResult
)
