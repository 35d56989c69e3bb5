/*
 * Shows one tour page's image, title and text. newInstance puts the page into the arguments under
 * "page", and onCreateView reads it back as a Serializable and fills the bound views.
 */
package com.brideto.tour

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import com.brideto.databinding.FragmentTourPageBinding
import com.brideto.tour.interfaces.TourPageInterface

class TourPageFragment : Fragment() {

    lateinit var binding: FragmentTourPageBinding

    companion object {

        fun newInstance(page: TourPageInterface): TourPageFragment {
            return TourPageFragment().apply {
                // The key must match the one read in onCreateView, where it is read back with
                // getSerializable.
                arguments = bundleOf("page" to page)
            }
        }
    }


    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {
        binding = FragmentTourPageBinding.inflate(inflater)

        val arguments = this.arguments
        if (arguments != null) {
            // The typed getSerializable overload exists only from API 33. Older versions cast with
            // as?, so a missing or mismatched value yields null and leaves the views unfilled.
            val tpi =
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        arguments.getSerializable("page", TourPageInterface::class.java)
                    } else {
                        arguments.getSerializable("page") as? TourPageInterface
                    }
            tpi?.let {
                binding.iconImageView.setImageResource(it.image)
                binding.titleTextView.setText(it.title)
                binding.descriptionTextView.setText(it.text)
            }
        }

        return binding.root
    }
}
