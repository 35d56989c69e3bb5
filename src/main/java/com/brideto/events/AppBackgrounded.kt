/*
 * A singleton marker with no data; its type alone carries meaning.
 */
package com.brideto.events

object AppBackgrounded
