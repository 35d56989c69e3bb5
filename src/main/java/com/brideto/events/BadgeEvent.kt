/*
 * Carries a nullable BadgeStatus and compares by value as a data class.
 */
package com.brideto.events

import com.brideto.model.BadgeStatus

data class BadgeEvent(val badgeStatus: BadgeStatus?)
