/*
 * Shows the home valuation-services block, whose evaluate button opens a URL from string resources
 * in a custom tab. The view binding is kept in a nullable field. It is set in onCreateView and
 * cleared when the view is destroyed, so the fragment holds no views between onDestroyView and the
 * next onCreateView.
 */
package com.brideto.home

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.brideto.R
import com.brideto.customtabs.CustomTabActivityHelperImpl
import com.brideto.databinding.FragmentHomeValuationServicesBinding

class ValuationServicesFragment : Fragment() {

    companion object {
        fun newInstance() = ValuationServicesFragment()
    }

    private var binding: FragmentHomeValuationServicesBinding? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToParent is false because the fragment manager attaches the returned root itself.
        val homeLiveAuctionsBinding =
            FragmentHomeValuationServicesBinding.inflate(inflater, container, false)

        binding = homeLiveAuctionsBinding

        return homeLiveAuctionsBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Binding is only null after onDestroyView, so the listener is set whenever the view exists.
        binding?.evaluate?.setOnClickListener {
            // A new helper is created on each click, and nothing is kept between taps.
            val customTabActivityHelper = CustomTabActivityHelperImpl()
            customTabActivityHelper.openCustomTab(
                context,
                getString(R.string.evaluation_services_block_url)
            )
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()

        // Dropping the binding here lets the destroyed view hierarchy be released while the
        // fragment instance lives on.
        binding = null
    }

    override fun onDestroy() {
        super.onDestroy()

        binding = null
    }
}
