/*
 * Drives a location text field and a distance spinner that together build a DistanceFilter. The
 * constructor binds the views, fills the spinner from a string-array resource whose entries end in
 * " km", and submits when the keyboard's Done action fires. setupWithDistanceFilter restores a
 * saved filter without submitting. Later spinner picks or Done submit a filter built from the text
 * and the selected distance, or null when the text is empty. The listener is held weakly, so
 * submissions stop once it has been collected.
 */
package com.brideto.ui.cells;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brideto.R;
import com.brideto.model.DistanceFilter;

import java.lang.ref.WeakReference;

public class DistanceFilterItemView implements AdapterView.OnItemSelectedListener {

    @BindView(R.id.locationEditText)
    EditText locationEditText;
    @BindView(R.id.spinner)
    Spinner spinner;
    @BindView(R.id.emptyTextView)
    TextView emptyTextView;

    private final Context context;
    private final WeakReference<Listener> listener;
    private final CharSequence[] distances;
    private String selectedDistance;
    /**
     * Absorbs the spinner's first onItemSelected call, which comes from setting the adapter and
     * not from the user. That first call only flips this flag.
     */
    private boolean spinnerInitialized = false;

    public DistanceFilterItemView(Context context, DistanceFilterItemView.Listener listener, View itemView) {
        this.context = context;
        this.listener = new WeakReference<>(listener);
        ButterKnife.bind(this, itemView);

        distances = context.getResources().getTextArray(R.array.distance_filter_array);
        selectedDistance = distances[0].toString();

        ArrayAdapter<CharSequence> adapter = new ArrayAdapter<>(context, android.R.layout.simple_spinner_item, distances);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner.setAdapter(adapter);
        spinner.setOnItemSelectedListener(this);

        locationEditText.setOnEditorActionListener((textView, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                hideKeyboard();
                submitQuery();
            }
            // Returning false leaves the action unconsumed, so the default editor handling still
            // runs after the submit.
            return false;
        });
    }

    public void setupWithDistanceFilter(DistanceFilter filter, boolean hideEmptyText) {
        if (filter == null) {
            locationEditText.setText(null);
            emptyTextView.setVisibility(View.GONE);
            return;
        }

        locationEditText.setText(filter.getLocation());
        // Rebuilds the spinner label format: radius 25 gives "25 km". If that label is not in the
        // array, getPosition returns -1 and Math.max falls back to entry 0.
        String innerSelectedDistance = filter.getRadius().toString() + " km";
        ArrayAdapter<CharSequence> adapter = (ArrayAdapter<CharSequence>) spinner.getAdapter();
        int index = Math.max(0, adapter.getPosition(innerSelectedDistance));
        selectedDistance = distances[index].toString();

        // Reassign listener and spinner position
        spinner.setOnItemSelectedListener(null);
        spinner.setSelection(index, false);
        spinner.setOnItemSelectedListener(this);
        spinnerInitialized = true;

        emptyTextView.setVisibility(!hideEmptyText ? View.VISIBLE : View.GONE);
    }

    public void hideKeyboard() {
        // Acts only while the field has focus. Clearing focus afterwards makes a repeated call
        // return early.
        if (!locationEditText.hasFocus()) {
            return;
        }

        InputMethodManager inputMethodManager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (inputMethodManager == null) {
            return;
        }

        inputMethodManager.hideSoftInputFromWindow(locationEditText.getWindowToken(), 0);
        locationEditText.clearFocus();
    }

    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
        if (!spinnerInitialized) {
            spinnerInitialized = true;
            return;
        }
        hideKeyboard();

        selectedDistance = distances[position].toString();
        submitQuery();
    }

    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {

    }

    private void submitQuery() {
        Editable text = locationEditText.getText();
        Listener listenerInstance = this.listener.get();
        if (listenerInstance == null) return;

        // Empty text submits a null filter, which clears the filter whatever distance is selected.
        if (TextUtils.isEmpty(locationEditText.getText())) {
            DistanceFilter filter = null;
            listenerInstance.onDistanceFilterSubmit(filter);
        } else {
            // Strips the suffix before parsing, so "50 km" gives 50. Every entry must have the
            // form "<integer> km", or parseInt throws NumberFormatException.
            String distanceNumber = selectedDistance.replace(" km", "");
            DistanceFilter filter = new DistanceFilter(text.toString(), Integer.parseInt(distanceNumber));
            listenerInstance.onDistanceFilterSubmit(filter);
        }
    }

    public interface Listener {
        void onDistanceFilterSubmit(DistanceFilter filter);
    }

}
