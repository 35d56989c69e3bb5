/*
 * A singleton marker with no payload; only its type is meaningful.
 */
package com.brideto.events

object LoginEvent
