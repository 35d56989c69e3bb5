/*
 * Shows a lot's bid history as a paged list, switching between the list, its header and key, and a
 * status layout according to states from a fragment-scoped view model. That view model is built
 * from the activity-scoped lot details, so those details must hold a value when it is first used.
 * An end-of-list scroll listener asks the view model for more items. Each lot-details update
 * rebuilds the bid-count title and scrolls the list back to its first item.
 */
package com.brideto.biddetail.bidhistory

import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ImageSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.brideto.R
import com.brideto.biddetail.BidDetailViewModel
import com.brideto.databinding.FragmentBidHistoryBinding
import com.brideto.lots.repository.LotsPubSubImpl
import com.brideto.preferences.LoginPreferences
import com.brideto.ui.RecyclerViewEndScrollListener
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class BidHistoryFragment : Fragment() {

  private lateinit var binding: FragmentBidHistoryBinding

  private val activityViewModel: BidDetailViewModel by activityViewModels()
  /**
   * The factory runs on first access to viewModel, in onViewCreated. The two `!!` reads require
   * lotDetails to already hold a value at that point.
   */
  private val viewModel: BidHistoryViewModel by viewModels {
    BidHistoryViewModelFactory(
      bidCount = activityViewModel.lotDetails.value!!.lot.bidCount,
      biddingHistoryApi = BiddingHistoryApi.create(),
      preferencesManager = LoginPreferences,
      lotsPubSub = LotsPubSubImpl,
      lotId = activityViewModel.lotDetails.value!!.lot.id
    )
  }
  /**
   * Both lazies live as long as the fragment instance, so the same adapter and listener are
   * attached to each newly inflated RecyclerView.
   */
  private val adapter by lazy { BidHistoryAdapter() }
  private val scrollListener by lazy {
    RecyclerViewEndScrollListener {
      viewModel.fetchNextPage()
    }
  }

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View {
    binding = FragmentBidHistoryBinding.inflate(inflater, container, false)
    binding.recyclerView.adapter = adapter
    binding.recyclerView.addOnScrollListener(scrollListener)
    binding.autoBidKey.setOnClickListener {
      AllBidHistoryDialogFragment.newInfoInstance()
        .show(childFragmentManager, "autobid_info")
    }

    return binding.root
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    viewModel.state.observe(viewLifecycleOwner, ::handleState)
    activityViewModel.lotDetails.observe(viewLifecycleOwner) { lotDetail ->
      setupBidCount(lotDetail.lot.bidCount)
    }
  }

  fun handleState(state: BidHistoryViewModel.State) {
    when (state) {
      is BidHistoryViewModel.State.Loaded -> {
        adapter.submitList(state.items)
        if (state.items.isEmpty()) {
          // isInvisible hides the list but keeps its layout space.
          binding.recyclerView.isInvisible = true
          binding.header.isVisible = false
          binding.keyLayout.isVisible = false
          binding.errorLayout.isVisible = true
          binding.errorLayout.setOKStatus()
        } else {
          binding.recyclerView.isVisible = true
          binding.header.isVisible = true
          binding.errorLayout.isVisible = false
          binding.keyLayout.isVisible = true
        }
      }
      is BidHistoryViewModel.State.Loading -> {
        // Only a Loading state without a pageContext replaces the list with the loading status.
        // With a pageContext, the current views stay as they are.
        if (state.pageContext != null) return
        binding.errorLayout.setLoadingStatus()
        binding.errorLayout.isVisible = true
        binding.recyclerView.isInvisible = true
        binding.keyLayout.isVisible = false
        binding.header.isVisible = false
      }
      BidHistoryViewModel.State.Error -> {
        binding.header.isVisible = false
        binding.errorLayout.isVisible = true
        binding.errorLayout.setErrorStatus()
        binding.recyclerView.isInvisible = true
        binding.keyLayout.isVisible = false
      }
    }
  }

  private fun setupBidCount(bidCount: Int) {
    val spannableString = SpannableStringBuilder(getString(R.string.bid_detail_title))
    spannableString.append(" ( ")
    // The index points at the trailing space of " ( ". For a 4-character title, the text is 7 long
    // and the image covers [6,7). With the end exclusive, the appended count stays outside the
    // span.
    val start = spannableString.length - 1
    val end = start + 1

    spannableString.setSpan(
      ImageSpan(requireContext(), R.drawable.ic_bids_text), start, end,
      Spanned.SPAN_INCLUSIVE_EXCLUSIVE
    )
    spannableString.append("$bidCount)")
    binding.bidsTextView.text = spannableString

    // This runs on every lotDetails emission. Each new count triggers a scroll to position 0 after
    // 500 ms.
    lifecycleScope.launch {
      delay(500)
      binding.recyclerView.smoothScrollToPosition(0)
    }
  }
}
