/*
 * Serializable record of a scheduled notification's title and message ints, its type and two
 * optional event strings; serializing it also needs ScheduledNotificationType to be Serializable.
 */
package com.brideto.notifications

import java.io.Serializable

data class ScheduledNotificationData(
    val titleRes: Int,
    val messageRes: Int,
    val type: ScheduledNotificationType,
    val eventOnFire: String? = null,
    val eventOnOpen: String? = null
) : Serializable
