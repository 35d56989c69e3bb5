/*
 * Data-binding adapters that fill a TextView with a LocalDateTime formatted by DateTimeHelper, or
 * with Money whose cents pass through toCurrency and PriceHelper along with its currency. A null
 * Money clears the text.
 */
package com.brideto.biddetail.bidhistory

import android.widget.TextView
import androidx.databinding.BindingAdapter
import com.brideto.apollo.toCurrency
import com.brideto.helpers.DateTimeHelper
import com.brideto.helpers.PriceHelper
import com.brideto.mydetails.model.Money
import java.time.LocalDateTime

@BindingAdapter("entryDate")
fun setDate(textView: TextView, dateTime: LocalDateTime) {
    textView.text = DateTimeHelper.getDateAndTimeString(dateTime)
}

@BindingAdapter("money")
fun setMoney(textView: TextView, money: Money?) {
    textView.text = if (money != null) {
        PriceHelper.getFormattedIntegerCurrency(money.cents.toCurrency(), money.currency)
    } else {
        ""
    }
}
