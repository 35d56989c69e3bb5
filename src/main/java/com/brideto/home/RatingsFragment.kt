/*
 * Shows the user's rating statistics from the activity-scoped HomeViewModel. The fragment inflates
 * its binding, then observes ratings with the view lifecycle and writes each update into two text
 * views.
 */
package com.brideto.home

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import com.brideto.R
import com.brideto.databinding.FragmentHomeRatingsBinding
import com.brideto.home.model.Statistic
import java.text.NumberFormat

class RatingsFragment : Fragment() {

    private lateinit var binding: FragmentHomeRatingsBinding

    /**
     * Scoped to the host activity, so sibling fragments share this HomeViewModel and its ratings
     * data.
     */
    private val homeViewModel: HomeViewModel by activityViewModels()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentHomeRatingsBinding.inflate(inflater)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Observing with viewLifecycleOwner stops updates once the view is destroyed, so the
        // lateinit binding is not written after the view goes away.
        homeViewModel.ratings.observe(viewLifecycleOwner) { ratings -> handleRatings(ratings) }
    }

    private fun handleRatings(ratings: Statistic) {
        // Integer formatting rounds a fractional value, so 4.6 shows as 5 here, while the
        // paragraph below uses the general number format and can keep the decimals.
        binding.ratingTextView.text = NumberFormat.getIntegerInstance().format(ratings.value)

        binding.paragraphTextView.text = getString(
            R.string.ratings,
            NumberFormat.getInstance().format(ratings.value),
            NumberFormat.getIntegerInstance().format(ratings.count)
        )
    }

}
