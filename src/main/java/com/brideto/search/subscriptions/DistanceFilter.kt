/*
 * Pairs a location string with an integer radius as one immutable filter value.
 */
package com.brideto.search.subscriptions

data class DistanceFilter(val location: String, val radius: Int)
