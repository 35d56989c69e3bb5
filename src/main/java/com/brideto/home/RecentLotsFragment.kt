/*
 * Shows the user's recently viewed lots in a horizontal list on the home page. onCreateView builds
 * the adapter and sets up the title, list and hidden extras. Each onResume registers for events,
 * reloads the recent lots, scrolls back to the first item after layout and hides the section when
 * there are none. Tapping a lot opens its detail screen, favorite toggles are logged, and currency
 * changes redraw the cells until onPause unregisters.
 */
package com.brideto.home

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.doOnNextLayout
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.brideto.R
import com.brideto.analytics.events.BasicEvent
import com.brideto.analytics.events.LotDetailsTrackingSource
import com.brideto.auction.view.LotCellTimeFormatterImpl
import com.brideto.databinding.FragmentLotsHorizontalBinding
import com.brideto.events.PreferredCurrencyUpdated
import com.brideto.fragments.logEvent
import com.brideto.fragments.setVisible
import com.brideto.helpers.DateTimeHelper
import com.brideto.home.adapter.SubscriptionLotsAdapter
import com.brideto.lotdetail.LotDetailActivity
import com.brideto.lotdetail.model.Lot
import com.brideto.mylots.manager.MyLotsManagerImpl
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class RecentLotsFragment : Fragment() {

    companion object {
        const val ARG_HOMEPAGE_CONTEXT = "homepage_context"
    }

    private val eventBus: EventBus by lazy { EventBus.getDefault() }

    private lateinit var adapter: SubscriptionLotsAdapter

    /**
     * Nullable, so every access below goes through safe calls.
     */
    private var binding: FragmentLotsHorizontalBinding? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentLotsHorizontalBinding.inflate(inflater, container, false)
        // A new adapter is built for each new view and tied to that view's lifecycle. Lot taps go
        // to showLot and favorite toggles go to onFavoriteChanged.
        adapter = SubscriptionLotsAdapter(
            MyLotsManagerImpl,
            LotCellTimeFormatterImpl(resources, DateTimeHelper),
            { showLot(it) },
            { onFavoriteChanged(it) },
            {},
            false,
            viewLifecycleOwner
        )

        binding?.apply {
            titleTextView.setText(R.string.recently_viewed)
            titleTextView.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.ic_recently_viewed, 0, 0, 0)

            // The shimmer placeholder stays hidden because the recent lots are returned directly
            // in onResume rather than loaded over time.
            shimmerLayout.visibility = View.GONE

            // recycler view
            recyclerView.adapter = adapter
            recyclerView.layoutManager = androidx.recyclerview.widget.LinearLayoutManager(
                recyclerView.context,
                RecyclerView.HORIZONTAL,
                false
            )
            recyclerView.addItemDecoration(
                com.brideto.ui.SpacingHorizontalDecoration(recyclerView.resources)
            )

            linkTextView.visibility = View.GONE
        }

        return binding?.root
    }

    override fun onResume() {
        super.onResume()
        // Paired with unregister in onPause, so currency events are handled only while the
        // fragment is resumed.
        eventBus.register(this)

        // Read again on every resume, so lots opened from the detail screen appear when the user
        // returns.
        val lots = com.brideto.home.manager.RecentLotsManagerImpl.getRecentLots()

        // update
        adapter.lots = lots

        // The scroll waits for the next layout so that it runs after the list has been laid out
        // with the new lots.
        binding?.recyclerView?.let { recyclerView ->
            recyclerView.doOnNextLayout {
                // scroll to top
                (recyclerView.layoutManager as? LinearLayoutManager)?.let { layoutManager ->
                    layoutManager.scrollToPosition(0)
                }
            }
        }

        // visibility
        setVisible(lots.isNotEmpty())
    }

    override fun onPause() {
        super.onPause()
        eventBus.unregister(this)
    }

    /** show detail of lot */
    private fun showLot(lot: Lot) {
        val intent = LotDetailActivity.newInstance(requireContext(), lot, lotDetailsTrackingSource = LotDetailsTrackingSource.HOME)
        startActivity(intent)

        logEvent(BasicEvent("save_search_homepage"))
    }

    /** favorite action for lot */
    private fun onFavoriteChanged(isFavorite: Boolean) {
        // Maps the new favorite state to one of two analytics event names: true logs the favorite
        // event, false logs the unfavorite event.
        val eventName = if (isFavorite)
            "lot_recent_lot_favorite"
        else
            "lot_recent_lot_unfavorite"

        logEvent(BasicEvent(eventName))
    }

    /**
     * Delivered on the main thread, so the adapter can safely redraw every cell in the new
     * currency while the list of lots stays the same.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: PreferredCurrencyUpdated) {
        adapter.notifyDataSetChanged()
    }
}
