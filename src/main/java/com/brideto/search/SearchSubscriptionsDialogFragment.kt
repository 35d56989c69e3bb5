/*
 * A dialog that takes a search query, plus an optional place and distance, and asks a shared view
 * model to add a subscription from them. onCreateDialog builds the dialog. Each onStart sets up
 * the fields and spinner and takes over the positive button so that pressing it runs submit
 * instead of closing the dialog. The view model's state turns the two buttons on and off, and its
 * events show messages or dismiss the dialog once the subscription is added. The buttons are
 * assigned in onStart, so that must happen before any state reaches setUIEnabled.
 */
package com.brideto.search

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.Button
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.createViewModelLazy
import com.brideto.BVAApplication
import com.brideto.R
import com.brideto.databinding.DialogSearchSubscriptionBinding
import com.brideto.fragments.showMessage
import com.brideto.search.subscriptions.DistanceFilter
import com.brideto.validators.RequiredValidator
import com.google.android.material.dialog.MaterialAlertDialogBuilder

class SearchSubscriptionsDialogFragment : DialogFragment() {

    private lateinit var binding: DialogSearchSubscriptionBinding
    private lateinit var positiveButton: Button
    private lateinit var negativeButton: Button
    /**
     * Becomes true on the spinner's first selection callback and is never set back to false.
     */
    private var spinnerInitialized = false

    // Shared with the parent fragment if there is one, otherwise with the activity
    private val viewModel by lazy {
        // requireParentFragment throws IllegalStateException when there is no parent fragment;
        // reading .value inside the try makes that happen here, so the catch falls back to the
        // activity's store.
        try {
            // Resolved once, on first use by any of the three providers below.
            val parentFragmentLazy = lazy(LazyThreadSafetyMode.NONE) { requireParentFragment() }
            createViewModelLazy(
                SearchSubscriptionsViewModel::class,
                { parentFragmentLazy.value.viewModelStore },
                {
                    parentFragmentLazy.value.defaultViewModelCreationExtras
                },
                {
                    parentFragmentLazy.value.defaultViewModelProviderFactory
                }
            ).value
        } catch (e: IllegalStateException) {
            createViewModelLazy(
                SearchSubscriptionsViewModel::class,
                { requireActivity().viewModelStore },
                { requireActivity().defaultViewModelCreationExtras },
                { requireActivity().defaultViewModelProviderFactory }
            ).value
        }
    }

    /**
     * submit strips " km" and parses what remains as an Int, so each entry must have that form,
     * e.g. "10 km" gives 10.
     */
    private val distances by lazy { resources.getTextArray(R.array.distance_filter_array) }

    private var selectedDistance = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Observed once for the fragment's lifetime, so a restart adds no second observer and an
        // event posted while stopped is still delivered on the next start.
        viewModel.state.observe(this) { state ->
            // update ui
            handleState(state)
        }

        viewModel.events.observe(this) { event ->
            // handle one-time events
            handleEvent(event)
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        binding = DialogSearchSubscriptionBinding.inflate(layoutInflater)

        binding.placeEditText.visibility = View.GONE
        binding.spinnerLayout.visibility = View.GONE

        // Falls back to the application context when the fragment has no activity.
        val context = activity ?: BVAApplication.context

        return MaterialAlertDialogBuilder(context).apply {
            setView(binding.root)
            setTitle(R.string.search_subscriptions_full_title)
            setNegativeButton(R.string.cancel, null)
            // A plain positive listener would let AlertDialog dismiss on click; onStart replaces
            // this one with submit.
            setPositiveButton(R.string.profile_button_done) { _, _ ->
                // this listener will be overriden in onStart
            }
        }.create()
    }

    override fun onStart() {
        super.onStart()
        setupDialog()

        // DialogFragment shows the dialog in super.onStart, so its buttons exist only from this
        // point on.
        val dialog = dialog as? AlertDialog ?: return

        positiveButton = dialog.getButton(AlertDialog.BUTTON_POSITIVE)
        negativeButton = dialog.getButton(AlertDialog.BUTTON_NEGATIVE)

        // Override the listener here so that our handler is used instead of closing the
        // dialog automatically when the button is clicked
        positiveButton.setOnClickListener {
            submit()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // initialize viewModel
        viewModel

        viewModel.state.observe(this) { state ->
            // update ui
            handleState(state)
        }

        viewModel.events.observe(this) { event ->
            // handle one-time events
            handleEvent(event)
        }
    }

    /**
     * Loading disables both buttons so the user can't submit again or cancel while a request runs;
     * Loaded turns them back on.
     */
    private fun handleState(state: SearchSubscriptionsViewModel.State) {
        when (state) {
            is SearchSubscriptionsViewModel.State.Loaded -> setUIEnabled(true)
            is SearchSubscriptionsViewModel.State.Loading -> setUIEnabled(false)
        }
    }

    private fun handleEvent(event: SearchSubscriptionsViewModel.Event) {
        when (event) {
            is SearchSubscriptionsViewModel.Event.ShowMessage -> {
                // The message text is resolved against this fragment's resources when shown.
                showMessage(event.type, event.text.getString(resources))
            }

            SearchSubscriptionsViewModel.Event.LoginForSubscribe -> {
                // nothing to do here
            }

            SearchSubscriptionsViewModel.Event.SubscriptionAdded -> {
                // close dialog
                dismiss()
            }
        }
    }

    /**
     * Initializes the alert dialog.
     */
    private fun setupDialog() {
        // If the fragment is detached, the validator, default distance and spinner are left unset.
        if (activity == null) {
            return
        }

        binding.progressBar.visibility = View.INVISIBLE

        binding.queryEditText.apply {
            addValidator(RequiredValidator(this@SearchSubscriptionsDialogFragment.resources))
        }

        // Matches the spinner's starting position 0, because the first selection callback is
        // skipped.
        selectedDistance = distances[0].toString()
        val spinnerAdapter = ArrayAdapter(
            requireContext(),
            android.R.layout.simple_spinner_item,
            distances
        )
        spinnerAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        binding.distanceSpinner.adapter = spinnerAdapter

        binding.distanceSpinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                // The first callback reports position 0 after the adapter is set, not a user
                // choice.
                if (!spinnerInitialized) {
                    // ignore the first callback, fired when the spinner is set up
                    spinnerInitialized = true
                    return
                }

                // hide keyboard and clear focus from any focused EditText
                hideKeyboard()
                // Kept as text; submit turns it into a radius.
                selectedDistance = distances[position].toString()
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {
                // do nothing
            }
        }
    }

    private fun submit() {
        // Returns false when the validator added in setupDialog rejects the query; nothing is sent
        // to the view model then.
        if (!binding.queryEditText.validate()) {
            return
        }

        // No filter is sent when the place is empty; otherwise, with "25 km" selected, the radius
        // is 25.
        val distanceFilter =
            if (binding.placeEditText.text.isNullOrEmpty()) {
                null
            } else {
                DistanceFilter(
                    location = binding.placeEditText.text!!,
                    radius = selectedDistance.replace(" km", "").toInt()
                )
            }

        // The outcome comes back through the state and events observed in onCreate.
        viewModel.addSubscription(binding.queryEditText.text, distanceFilter)
    }

    private fun hideKeyboard() {
        // Both lookups give null when the fragment has no activity, and then nothing is done.
        val imm = activity?.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
        if (imm != null) {
            // Find the currently focused view, so we can grab the correct window token from it.
            val view = activity?.currentFocus
            // With no focused view there is no window token to hide the keyboard from.
            if (view != null) {
                imm.hideSoftInputFromWindow(view.windowToken, 0)
                view.clearFocus()
            }
        }
    }

    /**
     * Uses the buttons captured in onStart.
     */
    private fun setUIEnabled(enable: Boolean) {
        positiveButton.isEnabled = enable
        negativeButton.isEnabled = enable
    }
}
