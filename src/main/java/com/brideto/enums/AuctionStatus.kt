/*
 * Declares four fixed auction states, ordered from TO_OPEN to CLOSED.
 */
package com.brideto.enums

enum class AuctionStatus {
    TO_OPEN, OPENED, CLOSING, CLOSED
}
