/*
 * Makes range picking work in pairs of taps: a first tap, or a tap before the stored start,
 * becomes a one-day range, and a later tap completes the range from that start.
 */
package com.brideto.auctions.view

import com.google.android.material.datepicker.RangeDateSelector

class CustomDateRangeSelector(): RangeDateSelector() {

    private var first = true
    private var firstDate: Long? = null

    override fun select(selection: Long) {
        if (first || firstDate!! > selection) {
            super.select(selection)
            super.select(selection)
            firstDate = selection
            first = false
        } else {
            super.select(firstDate!!)
            super.select(selection)
            if (firstDate == null || selection != firstDate) {
                first = true
            }
        }
    }

}
