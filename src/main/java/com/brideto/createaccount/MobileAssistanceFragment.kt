/*
 * Shows the registration assistance screen, whose back button calls cancelFlow() on the
 * activity-scoped CompleteProfileViewModel and then logs a registration_assistance_back event.
 */
package com.brideto.createaccount

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import com.brideto.analytics.events.BasicEvent
import com.brideto.databinding.FragmentRegistrationAssistanceBinding
import com.brideto.fragments.logEvent

class MobileAssistanceFragment : Fragment() {

    /**
     * Scoped to the host activity, so cancelFlow acts on the same instance that any fragment of
     * that activity obtains through activityViewModels.
     */
    private val activityViewModel: CompleteProfileViewModel by activityViewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        FragmentRegistrationAssistanceBinding.inflate(inflater, container, false).apply {
            backButton.setOnClickListener {
                activityViewModel.cancelFlow()
                logEvent(BasicEvent("registration_assistance_back"))
            }
            return root
        }
    }
}
