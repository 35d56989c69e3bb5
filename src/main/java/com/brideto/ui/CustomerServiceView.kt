/*
 * A customer-service panel built on its own layout binding. It has the same two buttons as the
 * light variant: the message button opens the customer service page and the FAQ button opens the
 * FAQ page, each in a custom tab. Each click then logs a named analytics event.
 */
package com.brideto.ui

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.brideto.analytics.AnalyticsManagerImpl
import com.brideto.analytics.events.DummyEvent
import com.brideto.app.BVADefines
import com.brideto.customtabs.CustomTabActivityHelperImpl
import com.brideto.databinding.ViewCustomerServiceBinding

class CustomerServiceView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {

    private val binding: ViewCustomerServiceBinding = ViewCustomerServiceBinding.inflate(
        LayoutInflater.from(context),
        this, true,
    )

    init {
        binding.sendMessage.setOnClickListener {
            val customTabsHelper = CustomTabActivityHelperImpl()
            customTabsHelper.openCustomTab(context, BVADefines.customerServiceUrl)
            AnalyticsManagerImpl.logEvent(DummyEvent("customer_service_message"))
        }

        binding.viewFAQ.setOnClickListener {
            val customTabsHelper = CustomTabActivityHelperImpl()
            customTabsHelper.openCustomTab(context, BVADefines.faqUrl)
            AnalyticsManagerImpl.logEvent(DummyEvent("faq"))
        }
    }
}
