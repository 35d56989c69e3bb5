package com.brideto.auctions.model

import java.io.Serializable
import java.time.LocalDateTime

/**
 * Both dates may be null. The fragment mapping stores missing delivery and forklift flags as
 * false.
 */
data class LocationDay(
    /**
     * The event's start date.
     */
    val startDate: LocalDateTime?,

    /**
     * The event's end date.
     */
    val endDate: LocalDateTime?,

    /**
     * Whether this is by appointment only.
     */
    val isByAppointment: Boolean,

    /**
     * The contact email address.
     */
    val email: String?,

    /**
     * Whether this is a delivery schedule.
     */
    val isDeliverySchedule: Boolean,

    /**
     * Whether a forklift is available.
     */
    val isForkliftAvailable: Boolean,

    /**
     * The forklift capacity.
     */
    val forkliftCapacity: Int?
) : Serializable
