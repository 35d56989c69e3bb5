/*
 * Shows the login entry screen, whose two buttons pass the sign-in or sign-up choice to a
 * LoginViewModel shared with the host activity and log an analytics event. Taps on the version
 * label are counted and, past a threshold, open a debug destination. A close menu item is added to
 * the activity and finishes it when chosen.
 */
package com.brideto.login

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.core.view.MenuProvider
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import com.brideto.R
import com.brideto.analytics.events.BasicEvent
import com.brideto.databinding.FragmentLoginBinding
import com.brideto.fragments.logEvent
import com.brideto.fragments.safeNavigate

class LoginFragment : Fragment() {

    private lateinit var binding: FragmentLoginBinding
    /**
     * Scoped to the activity, so the same instance is shared with the host activity and any other
     * fragment that asks for it the same way.
     */
    private val activityViewModel: LoginViewModel by activityViewModels()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = FragmentLoginBinding.inflate(inflater, container, false).apply {
            loginButton.setOnClickListener {
                activityViewModel.showSignIn()
                logEvent(BasicEvent("loginscreen_login"))
            }

            registerButton.setOnClickListener {
                activityViewModel.showSignUp()
                logEvent(BasicEvent("loginscreen_register"))
            }
            versionTextView.text = getString(R.string.version, "7.22", 481)
            versionTextView.setOnClickListener { bumpDebug() }
        }
        this.binding = binding
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Bound to viewLifecycleOwner at RESUMED, so the close item appears only while the view is
        // resumed and the provider is dropped when the view is destroyed.
        requireActivity().addMenuProvider(object: MenuProvider {
            override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
                menuInflater.inflate(R.menu.menu_login, menu)
            }

            override fun onMenuItemSelected(menuItem: MenuItem): Boolean {
                return when (menuItem.itemId) {
                    R.id.menu_close -> {
                        // Close the hosting activity.
                        activity?.finish()
                        true
                    }
                    else -> false
                }
            }
        }, viewLifecycleOwner, Lifecycle.State.RESUMED)
    }

    // Easter egg to go to debug screen.
    private var debugBumps: Int = 0
    /**
     * The first DEBUG_TAPS taps (7) only count up, so the eighth tap navigates; the counter is
     * never reset, so every later tap on this fragment instance navigates as well.
     */
    private fun bumpDebug() {
        if (debugBumps < DEBUG_TAPS) {
            debugBumps += 1
            return
        }
        safeNavigate(R.id.action_loginFragment_to_debugFragment2)
    }

    companion object {
        const val SUCCESSFUL_REGISTRATION = "success"
        const val DEBUG_TAPS = 7
    }
}
