/*
 * Declares three notification severity constants: BLOCKED, WARNING and UNKNOWN.
 */
package com.brideto.enums

enum class NotificationSeverity {
    BLOCKED, WARNING, UNKNOWN
}
