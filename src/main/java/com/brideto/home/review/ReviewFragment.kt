/*
 * Shows a five-star rating prompt that removes itself when ReviewViewModel reports Hidden. Star
 * taps and the remind-later button call into the view model. Its state LiveData drives the
 * removal, and its event stream opens ReviewDialogFragment. The show condition is rechecked on
 * every resume.
 */
package com.brideto.home.review

import android.content.SharedPreferences
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.preference.PreferenceManager
import com.brideto.analytics.AnalyticsManagerImpl
import com.brideto.databinding.FragmentHomeReviewBinding

class ReviewFragment : Fragment() {

    /**
     * Lazy because requireContext throws before attachment. It is first read by the view model
     * factory, which runs only when viewModel is first touched, from a click or onViewCreated.
     */
    private val sharedPreferences: SharedPreferences by lazy {
        PreferenceManager.getDefaultSharedPreferences(requireContext())
    }

    private val viewModel: ReviewViewModel by viewModels {
        ReviewViewModelFactory(sharedPreferences, AnalyticsManagerImpl)
    }
    private var binding: FragmentHomeReviewBinding? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        val binding = FragmentHomeReviewBinding.inflate(inflater, container, false)

        // Positions 0..4 map to ratings 1..5, so tapping star3 sends launchReview(3).
        listOf(
            binding.star1,
            binding.star2,
            binding.star3,
            binding.star4,
            binding.star5
        ).forEachIndexed { index, view ->
            view.setOnClickListener {
                viewModel.launchReview(index + 1)
            }
        }

        binding.remindLater.setOnClickListener {
            viewModel.dismiss()
        }

        this.binding = binding
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Both observers are tied to the view lifecycle. LiveData hands its latest state to a new
        // observer, so a Hidden posted earlier removes the fragment as soon as a view exists
        // again.
        viewModel.state.observe(viewLifecycleOwner, ::handleState)
        viewModel.event.observe(viewLifecycleOwner, ::handleEvent)
    }

    override fun onResume() {
        super.onResume()

        viewModel.refreshReviewCondition()
    }

    override fun onDestroyView() {
        super.onDestroyView()

        binding = null
    }

    private fun hide() {
        // parentFragmentManager throws once the fragment is detached, and Hidden can arrive more
        // than once, so later calls are skipped.
        if (!isAdded) return
        parentFragmentManager.beginTransaction().remove(this).commit()
    }

    private fun handleEvent(event: ReviewViewModel.Event) {
        when (event) {
            is ReviewViewModel.Event.ReviewLaunched -> {
                // Uses the activity's fragment manager, so removing this prompt fragment does not
                // take the dialog with it.
                ReviewDialogFragment.newInstance(event.stars).show(
                    requireActivity().supportFragmentManager,
                    "rate"
                )
            }
        }
    }

    private fun handleState(state: ReviewViewModel.State) {
        when (state) {
            ReviewViewModel.State.Hidden -> hide()
            ReviewViewModel.State.Loaded, ReviewViewModel.State.Loading -> Unit
        }
    }
}
