/*
 * Shows a block of highlighted countries on the home screen. The block is filled from the view
 * model's configuration each time it emits. Tapping a country logs an analytics event, posts a
 * sticky country filter event and then asks the view model to show all current auctions.
 */
package com.brideto.home.popular

import android.os.Bundle
import android.view.View
import com.brideto.analytics.AnalyticsManagerImpl
import com.brideto.analytics.events.BasicEvent
import com.brideto.home.repository.HomeDatoRepository
import org.greenrobot.eventbus.EventBus

class PopularCountriesBlockFragment : PopularBlockFragment<PopularCountry>() {
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        homeViewModel.datoConfiguration.observe(viewLifecycleOwner) {
            setupView(it.highlightedCountries)
        }
    }

    private fun setupView(highlightedCountriesSection: HomeDatoRepository.HighlightedCountriesSection?) {
        // A null section leaves the block as it was. A null binding, once the view is gone, also
        // skips the update.
        if (highlightedCountriesSection == null) return
        binding?.apply {
            titleTextView.text = highlightedCountriesSection.subtitle.uppercase()
            descriptionTextView.text = highlightedCountriesSection.title
            adapter.items = highlightedCountriesSection.countries.map { PopularCountry(it) }
            linkTextView.visibility = View.GONE
        }
    }

    override fun handleItemClick(item: PopularCountry) = with(item) {
        AnalyticsManagerImpl.logEvent(
            BasicEvent(
                name = "homepage_popular_country_open",
                properties = mapOf("country_code" to countryCode)
            )
        )
        // Sticky, so EventBus keeps the event and delivers it to subscribers that register after
        // this post.
        EventBus.getDefault().postSticky(CountryFilterEvent(countryCode))
        homeViewModel.showAllCurrentAuctions()
    }
}
