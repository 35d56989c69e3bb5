/*
 * A card inviting the user to become a seller. It inflates its layout into itself and titles it
 * with the seller-account text followed by the app name. Two buttons each open a web page in a
 * custom tab and then log an analytics event.
 */
package com.brideto.ui

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.brideto.R
import com.brideto.analytics.AnalyticsManagerImpl
import com.brideto.analytics.events.DummyEvent
import com.brideto.app.BVADefines
import com.brideto.customtabs.CustomTabActivityHelperImpl
import com.brideto.databinding.ViewBecomeSellerBinding

class BecomeSellerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Passing true attaches the inflated layout as a child of this FrameLayout, so no addView call
     * is needed.
     */
    private val binding: ViewBecomeSellerBinding = ViewBecomeSellerBinding.inflate(
        LayoutInflater.from(context),
        this, true,
    )

    init {
        // Joins the two resource strings with a single space.
        val sellTitle = String.format("%s %s",
            resources.getString(R.string.create_seller_account_title),
            resources.getString(R.string.app_name))
        binding.becomeSellerTitle.text = sellTitle
        binding.becomeSeller.setOnClickListener {
            val customTabsHelper = CustomTabActivityHelperImpl()
            customTabsHelper.openCustomTab(context, BVADefines.becomeSellerUrl("myprofile"))
            AnalyticsManagerImpl.logEvent(DummyEvent("customer_service_message"))
        }

        binding.viewFAQ.setOnClickListener {
            val customTabsHelper = CustomTabActivityHelperImpl()
            customTabsHelper.openCustomTab(context, BVADefines.faqUrl)
            AnalyticsManagerImpl.logEvent(DummyEvent("faq"))
        }
    }
}
