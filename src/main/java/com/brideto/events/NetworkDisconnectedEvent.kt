/*
 * A singleton marker with no fields; receivers react to its type.
 */
package com.brideto.events

object NetworkDisconnectedEvent
