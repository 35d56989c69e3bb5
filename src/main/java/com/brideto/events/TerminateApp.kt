package com.brideto.events

/**
 * A data-free singleton; every reference is the same single instance.
 */
object TerminateApp
