/*
 * Holds a document's name and URL, builds one from a DocumentFragment, and writes and reads both
 * strings through a Parcel in a fixed order.
 */
package com.brideto.auction.model

import android.os.Parcel
import android.os.Parcelable
import com.brideto.fragment.DocumentFragment

data class Document(
    val name: String,
    val url: String,
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Document> = Creator()
        fun fromFragment(fragment: DocumentFragment): Document {
            return Document(
                name = fragment.name,
                url = fragment.url
            )
        }
    }

    class Creator : Parcelable.Creator<Document> {
        override fun createFromParcel(parcel: Parcel): Document {
            // Reads name and then url, the order writeToParcel writes them, so the two values do
            // not get swapped; a null string in the parcel makes the String cast throw.
            return Document(
                name = parcel.readString() as String,
                url = parcel.readString() as String,
            )
        }

        override fun newArray(size: Int): Array<Document?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name)
        dest.writeString(url)
    }
}
