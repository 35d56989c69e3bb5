/*
 * Declares four fixed lot states, ordered from TO_OPEN to CLOSED.
 */
package com.brideto.enums

enum class LotStatus {
    TO_OPEN, OPEN, CHECKING, CLOSED
}
