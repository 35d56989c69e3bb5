/*
 * A data-free singleton; every use refers to one shared instance.
 */
package com.brideto.events

object LoginExpiredEvent
