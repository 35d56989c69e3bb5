/*
 * Final registration step: it shows a confirmation message followed by the registered email in
 * bold, both taken from the loaded state of the view model shared with the host activity. The next
 * button and the close menu item both leave the flow by calling the view model's exit.
 */
package com.brideto.creataccount

import android.graphics.Typeface
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import com.brideto.R
import com.brideto.databinding.FragmentRegistrationDoneBinding

class CompletedFragment : Fragment() {
    private lateinit var binding: FragmentRegistrationDoneBinding
    private val activityViewModel: CreateAccountViewModel by activityViewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = FragmentRegistrationDoneBinding.inflate(inflater, container, false)
        binding.nextButton.setOnClickListener {
            complete()
        }
        return binding.root
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        setHasOptionsMenu(true)
        // The text is set only for Loaded states. Any other state leaves what is already shown.
        activityViewModel.state.observe(viewLifecycleOwner, ::handleState)
    }

    override fun onCreateOptionsMenu(
        menu: Menu,
        inflater: MenuInflater,
    ) {
        super.onCreateOptionsMenu(menu, inflater)
        inflater.inflate(R.menu.menu_create_account_done, menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.menu_close) {
            complete()
        }
        // Exiting is a side effect here. The return value still comes from the superclass.
        return super.onOptionsItemSelected(item)
    }

    private fun handleState(state: CreateAccountViewModel.State) {
        when (state) {
            is CreateAccountViewModel.State.Loaded -> {
                // The bold span starts where the message and newline end. For example, the message
                // "abc" plus "\n" gives start 4, and the email "x@y" then spans 4 to 7.
                binding.emailConfirmTextView.text =
                    SpannableStringBuilder()
                        .append(getString(R.string.account_confirm_mail))
                        .append("\n")
                        .apply {
                            val span = StyleSpan(Typeface.BOLD)
                            val start = length
                            append(state.info.registrationData.email)
                            // SPAN_INCLUSIVE_EXCLUSIVE makes text inserted at the start of the
                            // span bold, while text inserted at its end stays plain.
                            setSpan(span, start, length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
                        }
            }
            else -> {}
        }
    }

    /**
     * The single exit path, shared by the button and the menu item.
     */
    private fun complete() {
        activityViewModel.exit()
    }
}
