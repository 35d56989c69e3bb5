/*
 * Modal picker that lists countries from a CountriesProvider, filters them as the user types in a
 * search box, and passes the tapped country to a Listener before closing. Provider, title and
 * listener are set by newInstance as plain fields rather than arguments. A system-recreated
 * instance therefore lacks them and dismisses itself in onCreate. onCreateDialog inflates the
 * view, wires the search box and asks the provider for the list, whose callback installs the
 * adapter. The filtered flag records whether the adapter shows the full or the filtered list, so a
 * clicked position is read from that same list.
 */
package com.brideto.fragments;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brideto.R;
import com.brideto.checkout.CountriesProvider;
import com.brideto.model.Country;
import com.brideto.ui.cells.SimpleItemClickListener;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import java.util.ArrayList;
import java.util.List;

public class CountryPickerDialogFragment extends DialogFragment implements SimpleItemClickListener {

    private Listener listener;
    private CountryAdapter adapter;
    private List<Country> countries;
    private List<Country> filteredCountries;
    private CountriesProvider provider;
    /**
     * String resource id for the dialog heading, not the text itself.
     */
    private int title;
    /**
     * True while a non-empty query is applied, and false again once the query is cleared.
     */
    private boolean filtered = false;

    // Views
    private TextView titleTextView;
    private TextView noResultsTextView;
    private SearchView searchView;
    private RecyclerView recyclerView;

    /**
     * These fields are not saved in the arguments bundle, so they exist only in the instance
     * created here.
     */
    public static CountryPickerDialogFragment newInstance(CountriesProvider provider, int title, Listener listener) {
        CountryPickerDialogFragment f = new CountryPickerDialogFragment();
        f.listener = listener;
        f.provider = provider;
        f.title = title;
        return f;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Rebuilt by the system, the picker has no provider or listener: it closes instead.
        if (provider == null) {
            // Turning off setShowsDialog keeps the fragment from building and showing a dialog
            // while it is being dismissed.
            setShowsDialog(false);
            dismiss();
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        View view = View.inflate(getActivity(), R.layout.dialog_country_picker, null);
        titleTextView = view.findViewById(R.id.title_text_view);
        searchView = view.findViewById(R.id.searchView);
        recyclerView = view.findViewById(R.id.countriesRecyclerView);
        noResultsTextView = view.findViewById(R.id.noResultsTextView);

        MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(getContext());
        // A null listener on the cancel button means pressing it just closes the dialog.
        builder.setView(view)
                .setNegativeButton(android.R.string.cancel, null);

        setupDialog();

        return builder.create();
    }

    private void setupDialog() {
        titleTextView.setText(title);

        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // The list arrives through this callback. Until onGenerated runs, countries is null and
        // typing is ignored. On error, the message takes the place of the list and the search box
        // is hidden.
        provider.generate(new CountriesProvider.Callback() {
            public void onGenerated(List<? extends Country> cs) {
                // Narrows the wildcard list to List<Country> so it can be stored and filtered. Its
                // elements are Country instances either way.
                countries = (List<Country>) cs;
                adapter = new CountryAdapter(countries, CountryPickerDialogFragment.this);
                recyclerView.setAdapter(adapter);
            }

            public void onError(String message) {
                noResultsTextView.setText(message);
                noResultsTextView.setVisibility(View.VISIBLE);
                searchView.setVisibility(View.GONE);
            }
        });

        searchView.setQueryHint(getResources().getString(R.string.registration_search_hint));
        searchView.setIconifiedByDefault(false);

        searchView.setOnQueryTextListener(new androidx.appcompat.widget.SearchView.OnQueryTextListener() {
            public boolean onQueryTextChange(String newText) {
                applyQuery(newText);
                // Returning false leaves the SearchView's own handling of the change in place;
                // filtering has already been done above.
                return false;
            }

            public boolean onQueryTextSubmit(String query) {
                // Submitting only drops focus, which hides the keyboard; returning true marks the
                // submit as handled.
                searchView.clearFocus();
                return true;
            }
        });
    }

    @SuppressLint("DefaultLocale")
    private void applyQuery(String query) {
        if (countries == null) {
            return;
        }

        // An empty query restores the full list and hides the no-results text.
        if (query.length() == 0) {
            filtered = false;
            noResultsTextView.setVisibility(View.GONE);
            adapter.setCountries(countries);
        } else {
            filtered = true;
            // The query is lowercased and one leading '+' removed, so "+44" and "44" both reach
            // isEligibleForQuery as "44". charAt(0) is reached only for a non-empty query.
            query = query.toLowerCase();
            if (query.charAt(0) == '+') {
                query = query.substring(1);
            }
            // A fresh list on every change means the previous filtered list, which the adapter may
            // hold, is never changed in place.
            filteredCountries = new ArrayList<>();
            for (Country country : countries) {
                if (country.isEligibleForQuery(query)) {
                    filteredCountries.add(country);
                }
            }
            // A query that matches nothing shows the no-results text over an empty list; any match
            // hides it.
            noResultsTextView.setVisibility(filteredCountries.size() == 0 ? View.VISIBLE : View.GONE);
            adapter.setCountries(filteredCountries);
        }
    }

    @Override
    public void itemClicked(int position) {
        // The position comes from the adapter, which shows filteredCountries exactly when filtered
        // is true, so both index the same list.
        Country country = filtered ? filteredCountries.get(position) : countries.get(position);
        listener.onCountryPicked(country);
        dismiss();
    }

    public interface Listener {
        void onCountryPicked(Country country);
    }

    /**
     * Row view for one country; a click on the row is reported only when a listener was passed in.
     */
    private class CountryViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        final TextView countryNameTextView;
        final TextView countryCodeTextView;
        final TextView dialCodeTextView;
        private final View view;
        private SimpleItemClickListener clickListener;

        public CountryViewHolder(View itemView, SimpleItemClickListener listener){
            super(itemView);
            countryNameTextView = itemView.findViewById(R.id.textViewCountryName);
            countryCodeTextView = itemView.findViewById(R.id.textViewCountryCode);
            dialCodeTextView = itemView.findViewById(R.id.textViewDialCode);
            view = itemView;
            if (listener != null) {
                view.setOnClickListener(this);
                clickListener = listener;
            }
        }

        public void setup(Country country) {
            countryNameTextView.setText(country.name);
            // The format resource receives the upper-cased code, so "de" is shown as "DE" inside
            // that resource's text.
            String format = getString(R.string.registration_country_code);
            countryCodeTextView.setText(String.format(format, country.code.toUpperCase()));
            // Rows are recycled, so visibility is set in both branches to stop a previous
            // country's dial code showing on a row without one.
            if (country.extension != null) {
                dialCodeTextView.setText(country.extension);
                dialCodeTextView.setVisibility(View.VISIBLE);
            } else {
                dialCodeTextView.setVisibility(View.GONE);
            }
        }

        @Override
        public void onClick(View v) {
            // Hides the keyboard before reporting the click so it does not stay open after the
            // dialog closes. Without a context or input method manager, the click is not reported.
            if (getContext() == null) {
                return;
            }
            InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm == null) {
                return;
            }
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
            // getBindingAdapterPosition gives the row's position in this adapter at the moment of
            // the click.
            clickListener.itemClicked(getBindingAdapterPosition());
        }
    }

    private class CountryAdapter extends RecyclerView.Adapter<CountryViewHolder> {
        private final SimpleItemClickListener clickListener;
        /**
         * Holds the list it is given, the same object the fragment keeps in countries or
         * filteredCountries.
         */
        private List<Country> countries;

        public CountryAdapter(List<Country> countries, SimpleItemClickListener listener) {
            this.countries = countries;
            clickListener = listener;
        }

        /**
         * The whole list is redrawn because a new filter result can differ from the old one in any
         * row.
         */
        public void setCountries(List<Country> countries) {
            this.countries = countries;
            notifyDataSetChanged();
        }

        @Override
        public CountryViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View v = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_country, parent, false);
            return new CountryViewHolder(v, clickListener);
        }

        @Override
        public void onBindViewHolder(CountryViewHolder holder, int position) {
            Country country = countries.get(position);
            holder.setup(country);
        }

        @Override
        public int getItemCount() {
            return countries.size();
        }
    }
}
