/*
 * A data-free singleton; receivers react only to its type.
 */
package com.brideto.events

object AppStartupCompleteEvent
