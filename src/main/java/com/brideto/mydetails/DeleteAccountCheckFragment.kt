/*
 * Shows a check screen whose proceed button logs an event and then navigates to the confirm step.
 * The inflated binding is stored in a field so other members can reach the views after creation.
 */
package com.brideto.mydetails

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.brideto.R
import com.brideto.analytics.events.DummyEvent
import com.brideto.databinding.FragmentDeleteAccountCheckBinding
import com.brideto.fragments.logEvent
import com.brideto.fragments.safeNavigate

class DeleteAccountCheckFragment : Fragment() {
    /**
     * Assigned only in onCreateView, so reading it before the view is created throws, because it
     * is lateinit.
     */
    lateinit var binding: FragmentDeleteAccountCheckBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = FragmentDeleteAccountCheckBinding.inflate(inflater, container, false)
        binding.proceedButton.setOnClickListener {
            logEvent(DummyEvent("delete_account_proceed"))
            safeNavigate(R.id.action_deleteAccountCheckFragment_to_deleteAccountConfirmFragment)
        }
        // Stored after the listener is wired, while the local binding is what gets returned.
        this.binding = binding
        return binding.root
    }
}
