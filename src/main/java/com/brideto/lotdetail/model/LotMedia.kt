package com.brideto.lotdetail.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * One gallery item of a lot: a photo, a movie (with an optional thumbnail) or a virtual tour.
 */
sealed class LotMedia : Parcelable {
    abstract val url: String

    /** Pager key for this item; equal items share it. */
    val hash: Long get() = hashCode().toLong()

    @Parcelize
    data class Image(override val url: String) : LotMedia()

    @Parcelize
    data class Movie(override val url: String, val thumbnail: String?) : LotMedia()

    @Parcelize
    data class Tour(override val url: String) : LotMedia()
}
