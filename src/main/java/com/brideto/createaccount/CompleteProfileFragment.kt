/*
 * Shows the registration start screen and wires its next button to the activity-scoped
 * CompleteProfileViewModel. Tapping the button calls start() and then logs a
 * registration_complete_start analytics event.
 */
package com.brideto.createaccount

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import com.brideto.analytics.events.BasicEvent
import com.brideto.databinding.FragmentRegistrationStartBinding
import com.brideto.fragments.logEvent

class CompleteProfileFragment : Fragment() {

    /**
     * Scoped to the host activity, so this fragment gets the same instance as any other fragment
     * of that activity that uses activityViewModels.
     */
    private val activityViewModel: CompleteProfileViewModel by activityViewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        FragmentRegistrationStartBinding.inflate(inflater, container, false).apply {
            nextButton.setOnClickListener {
                activityViewModel.start()
                logEvent(BasicEvent("registration_complete_start"))
            }
            // Returning from inside apply ends onCreateView with the binding's root view.
            return root
        }
    }
}
