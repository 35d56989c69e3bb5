package com.brideto.auctions.filter

import java.util.Locale

// Maps a two-letter country code to its pair of regional indicator symbols.
fun String.getFlagEmoji(): String {
        if (length != 2) {
            return ""
        }
        try {
            val countryCode = this.uppercase(Locale.ROOT)
            // 65 is 'A' and 127462 is regional indicator A. For "nl", 'N' (78) becomes 127475 and
            // 'L' (76) becomes 127473.
            val firstLetter = Character.codePointAt(countryCode, 0) - UNICODE_FLAG_OFFSET_MINUS + UNICODE_FLAG_OFFSET_PLUS
            val secondLetter = Character.codePointAt(countryCode, 1) - UNICODE_FLAG_OFFSET_MINUS + UNICODE_FLAG_OFFSET_PLUS

            // Non-letter input yields "".
            if (Character.isLetter(countryCode[0]) && Character.isLetter(countryCode[1])) {
                return String(Character.toChars(firstLetter)) + String(Character.toChars(secondLetter))
            }
        } catch (e: Exception) {
        }
        return ""
    }

private const val UNICODE_FLAG_OFFSET_MINUS = 65
private const val UNICODE_FLAG_OFFSET_PLUS = 127462
