/*
 * A singleton marker with no fields; every reference is the same instance.
 */
package com.brideto.events

object AppForegrounded
