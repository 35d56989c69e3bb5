/*
 * Lists four access levels: platform, channel, auction and lot.
 */
package com.brideto.mydetails.model

enum class AccessType {
    PLATFORM,
    CHANNEL,
    AUCTION,
    LOT,
}
