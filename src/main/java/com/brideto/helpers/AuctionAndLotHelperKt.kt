package com.brideto.helpers

/**
 * Auction id, e.g. "A1-12345". A lot id appends "-<number>".
 */
val auctionRegex = "[Aa]\\d-\\d{5}".toRegex()
val lotsRegex = "[Aa]\\d-\\d{5}-\\d+".toRegex()
