/*
 * A parcelable sealed choice between needing no deposit and requiring one, where Required carries
 * its BigDecimal threshold.
 */
package com.brideto.lotdetail.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import java.math.BigDecimal

sealed interface DepositInfo : Parcelable {
    @Parcelize
    data object NotNeeded : DepositInfo

    @Parcelize
    data class Required(val threshold: BigDecimal) : DepositInfo
}
