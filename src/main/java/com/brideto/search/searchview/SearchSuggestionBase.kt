/*
 * Holds the item types shown in the search suggestion list and moves them through a Parcel.
 * SearchSuggestionBase wraps one Type and hands parceling to it. Each Type subclass writes its own
 * fields, and the matching CREATOR reads them back in the same order. getBody turns a Type into
 * display text. SuggestionType.open launches the detail screen for an auction or lot result.
 */
package com.brideto.search.searchview

import android.content.Context
import android.content.Intent
import android.os.Parcel
import android.os.Parcelable
import com.brideto.R
import com.brideto.analytics.events.LotDetailsTrackingSource
import com.brideto.auction.AuctionActivity
import com.brideto.lotdetail.LotDetailActivity
import com.brideto.search.floatingsearchview.suggestions.model.SearchSuggestion
import com.brideto.search.model.SearchAuction
import com.brideto.search.model.SearchLot
import com.brideto.ui.Text
import java.io.Serializable

/**
 * Holds no state of its own besides type, so equality and parceling both come from the wrapped
 * Type.
 */
class SearchSuggestionBase(val type: Type) : SearchSuggestion {
    override fun getBody(): Text {
        // Subscription and Recent show the query text as typed, while ClearRecent and ViewAll use
        // string resources. SectionHeader and Suggestion throw NotImplementedError, so callers
        // must not ask those two for a body.
        return when (type) {
            is Type.Subscription -> Text.Raw(type.query)
            is Type.Recent -> Text.Raw(type.query)
            is Type.ClearRecent -> Text.Resource(R.string.search_history_clear)
            is Type.SectionHeader -> throw NotImplementedError()
            is Type.Suggestion -> throw NotImplementedError()
            is Type.ViewAll -> Text.Resource(R.string.see_all)
        }
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // writeParcelable records the concrete class before its fields, which lets
        // createFromParcel pick the right subclass CREATOR.
        dest.writeParcelable(type, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SearchSuggestionBase> {
        override fun createFromParcel(parcel: Parcel): SearchSuggestionBase {
            // The Type class loader is needed to resolve the sealed subclasses. The !! matches the
            // constructor, which never takes a null type.
            val type = parcel.readParcelable<Type>(Type::class.java.classLoader)!!
            return SearchSuggestionBase(type)
        }

        override fun newArray(size: Int): Array<SearchSuggestionBase?> {
            return arrayOfNulls(size)
        }
    }

    sealed class Type : Parcelable {
        data class Subscription(val query: String) : Type() {
            override fun writeToParcel(dest: Parcel, flags: Int) {
                dest.writeString(query)
            }

            override fun describeContents() = 0

            companion object CREATOR : Parcelable.Creator<Subscription> {
                /**
                 * The !! matches writeToParcel, which always writes the non-null query.
                 */
                override fun createFromParcel(parcel: Parcel) = Subscription(parcel.readString()!!)
                override fun newArray(size: Int): Array<Subscription?> = arrayOfNulls(size)
            }

        }

        /**
         * Besides the title, a header can carry an optional action label and click handler. A
         * non-null onClick must be Serializable, or the cast in writeToParcel throws.
         */
        data class SectionHeader(val title: Text, val action: Text? = null, val onClick: (() -> Unit)? = null) : Type() {
            override fun describeContents(): Int {
                return 0
            }

            override fun writeToParcel(parcel: Parcel, flags: Int) {
                // The writes go title, then action, then onClick, and createFromParcel reads in
                // that same order. Reordering either side would misread the parcel.
                parcel.writeParcelable(title, flags)
                parcel.writeParcelable(action, flags)
                parcel.writeSerializable(onClick as Serializable?)
            }

            companion object CREATOR : Parcelable.Creator<SectionHeader> {
                override fun createFromParcel(parcel: Parcel) = SectionHeader(
                        parcel.readParcelable(this::class.java.classLoader)!!,
                        parcel.readParcelable(this::class.java.classLoader),
                        parcel.readSerializable() as (() -> Unit)?
                )

                override fun newArray(size: Int): Array<SectionHeader?> = arrayOfNulls(size)
            }
        }

        /**
         * Wraps a SuggestionType, which is itself Parcelable and is written with its class name so
         * the auction or lot variant is restored.
         */
        data class Suggestion(val suggestion: SuggestionType) : Type() {
            override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.writeParcelable(suggestion, flags)
            }

            override fun describeContents(): Int {
                return 0
            }

            companion object CREATOR : Parcelable.Creator<Suggestion> {
                override fun createFromParcel(parcel: Parcel) = Suggestion(
                        parcel.readParcelable(this::class.java.classLoader)!!
                )

                override fun newArray(size: Int): Array<Suggestion?> = arrayOfNulls(size)
            }
        }

        /**
         * As a singleton, ViewAll has no fields. It writes one int, which its CREATOR reads and
         * discards so reads and writes stay the same length.
         */
        data object ViewAll : Type() {
            override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.writeInt(1)
            }

            override fun describeContents(): Int {
                return 0
            }

            @JvmField
            val CREATOR = object : Parcelable.Creator<ViewAll> {
                // Returns the same ViewAll instance after consuming the int, so identity checks
                // against ViewAll still hold after unparceling.
                override fun createFromParcel(parcel: Parcel) = ViewAll.apply {
                    parcel.readInt()
                }

                override fun newArray(size: Int): Array<ViewAll?> = arrayOfNulls(size)
            }

        }

        data class Recent(val query: String) : Type() {
            override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.writeString(query)
            }

            override fun describeContents(): Int {
                return 0
            }

            companion object CREATOR : Parcelable.Creator<Recent> {
                override fun createFromParcel(parcel: Parcel) = Recent(parcel.readString()!!)
                override fun newArray(size: Int): Array<Recent?> = arrayOfNulls(size)
            }
        }

        /**
         * Uses the same one-int, singleton-returning scheme as ViewAll.
         */
        data object ClearRecent : Type() {
            override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.writeInt(1)
            }

            override fun describeContents(): Int {
                return 0
            }

            @JvmField
            val CREATOR = object : Parcelable.Creator<ClearRecent> {
                override fun createFromParcel(parcel: Parcel) = ClearRecent.apply {
                    parcel.readInt()
                }

                override fun newArray(size: Int): Array<ClearRecent?> = arrayOfNulls(size)
            }
        }
    }

    sealed class SuggestionType : Parcelable {
        data class Auction(val auction: SearchAuction) : SuggestionType() {
            companion object CREATOR : Parcelable.Creator<Auction> {
                /**
                 * The auction travels as a Serializable. The cast assumes the value read back is a
                 * SearchAuction written by writeToParcel.
                 */
                override fun createFromParcel(parcel: Parcel) = Auction(parcel.readSerializable() as SearchAuction)
                override fun newArray(size: Int): Array<Auction?> = arrayOfNulls(size)
            }

            override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.writeSerializable(auction)
            }

            override fun describeContents() = 0

        }

        data class Lot(val lot: SearchLot) : SuggestionType() {
            companion object CREATOR : Parcelable.Creator<Lot> {
                /**
                 * Same as Auction: the lot is read back from the Serializable written in
                 * writeToParcel.
                 */
                override fun createFromParcel(parcel: Parcel) = Lot(parcel.readSerializable() as SearchLot)
                override fun newArray(size: Int): Array<Lot?> = arrayOfNulls(size)
            }

            override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.writeSerializable(lot)
            }

            override fun describeContents() = 0
        }

        /**
         * Converts the search model into the full model the target screen expects and starts that
         * screen, tagged with the SEARCH tracking source. The when is exhaustive over the two
         * sealed subclasses, so adding a variant requires a new branch here.
         */
        fun open(context: Context) {
            context.startActivity(when (this) {
                is Auction -> AuctionActivity.newIntent(context, com.brideto.auctions.model.Auction.fromSearchAuction(auction), LotDetailsTrackingSource.SEARCH)
                is Lot -> LotDetailActivity.newInstance(context, com.brideto.lotdetail.model.Lot.fromSearchLot(lot), lotDetailsTrackingSource = LotDetailsTrackingSource.SEARCH)
            })
        }
    }
}
