/*
 * Shows the buyer-screening banner only for a REJECTED result and hides it for any other result,
 * including null. A rejected result gets the subtle warning background, HTML rejection text with
 * underlined links, and a link movement method so those links respond to taps.
 */
package com.brideto.mybva.util

import android.app.Activity
import android.content.Context
import android.view.View
import androidx.core.content.ContextCompat
import com.brideto.R
import com.brideto.buyerscreening.model.ScreeningResult
import com.brideto.databinding.LayoutBuyerScreeningBinding
import com.brideto.helpers.LinkUtils
import com.brideto.ui.BVACustomLinkMovementMethod

fun LayoutBuyerScreeningBinding.setupWithScreeningResult(activity: Activity, screeningResult: ScreeningResult?) {

    when(screeningResult) {
        ScreeningResult.REJECTED -> {
            root.visibility = View.VISIBLE
            val context: Context = activity
            root.setBackgroundColor(ContextCompat.getColor(context, R.color.color_background_warning_subtle_default))
            val htmlText = activity.getString(R.string.profile_screening_verification_rejected)
            with(LinkUtils) {
                setHtml(textVerification, html = htmlText,
                    underlineLinks = true)
            }
            textVerification.movementMethod = BVACustomLinkMovementMethod(context)
        }
        else -> {
            // GONE rather than INVISIBLE, so the hidden banner takes no layout space.
            root.visibility = View.GONE
        }
    }
}
