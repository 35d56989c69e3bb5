/*
 * A data-free singleton; every reference is the same single instance.
 */
package com.brideto.events

object NotificationDismissedEvent
