/*
 * Shows a dialog where the user enters a required search query and an optional place with a
 * distance, then subscribes through SearchService and tells the listener when it succeeds.
 * newInstance puts the service and listener straight into fields rather than arguments, so a copy
 * rebuilt by the system has neither and closes in onCreate. onCreateDialog inflates and binds the
 * form. onStart then sets up the fields and takes over the positive button, so the dialog stays
 * open until the request succeeds.
 */
package com.brideto.fragments;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.Spinner;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brideto.BVAApplication;
import com.brideto.R;
import com.brideto.handlers.SearchService;
import com.brideto.model.DistanceFilter;
import com.brideto.network.APIError;
import com.brideto.network.UICallback;
import com.brideto.search.model.SubscribeResult;
import com.brideto.ui.textinput.FormTextInputLayout;
import com.brideto.validators.MaterialRequiredValidator;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import org.jetbrains.annotations.NotNull;

public class SearchSubscriptionDialogFragment extends DialogFragment implements AdapterView.OnItemSelectedListener {

    @BindView(R.id.query_edit_text)
    FormTextInputLayout queryEditText;
    @BindView(R.id.place_edit_text)
    FormTextInputLayout placeEditText;
    @BindView(R.id.distance_spinner)
    Spinner distanceSpinner;
    @BindView(R.id.progress_bar)
    ProgressBar progressBar;

    private SearchService searchService;
    private Listener listener;
    /**
     * Entries of the distance array resource, each expected to read as a number followed by " km",
     * which submit strips off and parses.
     */
    private CharSequence[] distances;
    private Button positiveButton;
    private Button negativeButton;
    /**
     * Lets onItemSelected skip its first call, which the spinner makes for its initial selection.
     */
    private boolean spinnerInitialized = false;
    /**
     * Text of the chosen distance entry, starting as the first entry.
     */
    private String selectedDistance;

    public static SearchSubscriptionDialogFragment newInstance(SearchService searchService, Listener listener) {
        SearchSubscriptionDialogFragment instance = new SearchSubscriptionDialogFragment();
        instance.searchService = searchService;
        instance.listener = listener;
        return instance;
    }

    public interface Listener {
        void onSubscriptionAdded();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Rebuilt by the system, the dialog has no service or listener: it closes instead.
        if (searchService == null) {
            setShowsDialog(false);
            dismiss();
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {

        View view = View.inflate(getActivity(), R.layout.dialog_search_subscription, null);
        ButterKnife.bind(this, view);

        // Falls back to the application context when no activity is attached.
        Context context = getActivity() != null ? getActivity() : BVAApplication.getAppContext();
        MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(context);

        // The empty positive listener only creates the button; onStart replaces its click handler
        // so that a tap does not dismiss the dialog.
        builder.setView(view)
                .setTitle(R.string.search_subscription_new)
                .setNegativeButton(android.R.string.cancel, null)
                .setPositiveButton(R.string.profile_button_done, (dialog, id) -> {});

        return builder.create();
    }

    @Override
    public void onStart() {
        super.onStart();
        setupDialog();

        // The buttons exist only once the dialog has been shown, which is why they are fetched
        // here and not in onCreateDialog.
        AlertDialog dialog = (AlertDialog) getDialog();
        if (dialog == null) return;

        positiveButton = dialog.getButton(AlertDialog.BUTTON_POSITIVE);
        negativeButton = dialog.getButton(AlertDialog.BUTTON_NEGATIVE);

        positiveButton.setOnClickListener(v -> submit());
    }

    /**
     * Returns without any setup when no activity is attached. Otherwise, the query gets a
     * required-value validator and the spinner lists the distance entries with the first one
     * preselected.
     */
    private void setupDialog() {
        if (getActivity() == null) {
            return;
        }
        progressBar.setVisibility(View.INVISIBLE);
        queryEditText.addValidator(new MaterialRequiredValidator(getResources()));
        distances = getActivity().getResources().getTextArray(R.array.distance_filter_array);
        // Matches the spinner's initial position 0, whose selection callback is skipped.
        selectedDistance = distances[0].toString();

        // Setup distance filter
        ArrayAdapter<CharSequence> adapter = new ArrayAdapter<>(getActivity(), android.R.layout.simple_spinner_item, distances);
        // Specify the layout to use when the list of choices appears
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        // Apply the adapter to the spinner
        distanceSpinner.setAdapter(adapter);
        distanceSpinner.setOnItemSelectedListener(this);
    }

    /**
     * Stops when the query fails validation; a distance filter is built only when a place was
     * typed.
     */
    private void submit() {
        boolean isValid = queryEditText.validate();
        if (!isValid) return;

        // Create a distance filter if the user entered a place.
        // Otherwise, use null.
        DistanceFilter distanceFilter = null;
        if (!TextUtils.isEmpty(placeEditText.getText())) {
            // For example, an entry "10 km" becomes "10" and then 10; an entry in any other form
            // makes parseInt throw NumberFormatException.
            String distanceString = selectedDistance.replace(" km", "");
            distanceFilter = new DistanceFilter(placeEditText.getText(), Integer.parseInt(distanceString));
        }

        // Both buttons stay disabled while the request runs; failure enables them again, and
        // success closes the dialog.
        setUIEnabled(false);
        searchService.subscribe(queryEditText.getText(), distanceFilter, new UICallback<SubscribeResult>() {
            @Override
            public void onSuccess(@NotNull SubscribeResult data) {
                listener.onSubscriptionAdded();
                dismiss();
            }

            @Override
            public void onFailure(@NotNull APIError e) {
                setUIEnabled(true);
                handleError(e);
            }
        });
    }

    /**
     * Shows a message under the query for HTTP 400, 422 and 403; any other code leaves the form as
     * it is, apart from the buttons being enabled again.
     */
    private void handleError(APIError apiError) {
        switch (apiError.getHttpCode()) {
            case 400:
                queryEditText.setError(getString(R.string.search_subscriptions_invalid));
                break;
            case 422:
                queryEditText.setError(getString(R.string.search_subscriptions_duplicate));
                break;
            case 403:
                queryEditText.setError(getString(R.string.search_subscriptions_full_text));
                break;
        }
    }

    /**
     * If there is no activity, no input service or no focused view, the call ends without doing
     * anything.
     */
    private void hideKeyboard() {
        if (getActivity() == null) return;
        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm == null) return;
        View focused = getActivity().getCurrentFocus();
        if (focused == null) return;
        imm.hideSoftInputFromWindow(focused.getWindowToken(), 0);
        focused.clearFocus();
    }

    /**
     * positiveButton and negativeButton are set in onStart, before submit can be reached.
     */
    private void setUIEnabled(boolean isEnabled) {
        positiveButton.setEnabled(isEnabled);
        negativeButton.setEnabled(isEnabled);
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int pos, long id) {
        // The first call comes from the spinner's initial selection, so it neither hides the
        // keyboard nor changes selectedDistance.
        if (!spinnerInitialized) {
            spinnerInitialized = true;
            return;
        }
        hideKeyboard();
        selectedDistance = distances[pos].toString();
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }
}
