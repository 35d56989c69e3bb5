/*
 * Holds typed references to the views of the other-address form layout, from the customer-type
 * radio group to the name, address and country fields, plus one bindable OtherAddressFragment
 * variable. The abstract setFragment is left to a concrete subclass. Each inflate factory ends in
 * ViewDataBinding.inflateInternal and the bind factory in bind, all with
 * R.layout.fragment_delivery_other_address. The overloads without a component argument supply
 * DataBindingUtil.getDefaultComponent().
 */
package com.brideto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.brideto.R;
import com.brideto.checkout.OtherAddressFragment;
import com.brideto.ui.FormTextInputLayout;
import com.google.android.material.textfield.TextInputEditText;

/**
 * View fields are public final and fixed at construction, so callers read them directly; only
 * mFragment can change afterwards.
 */
public abstract class FragmentDeliveryOtherAddressBinding extends ViewDataBinding {

    @NonNull
    public final RadioButton businessRadioButton;
    @NonNull
    public final FormTextInputLayout cityEditText;
    @NonNull
    public final TextInputEditText cityEditTextInternal;
    @NonNull
    public final FormTextInputLayout companyNameEditText;
    @NonNull
    public final RadioButton consumerRadioButton;
    @NonNull
    public final FormTextInputLayout countryEditText;
    @NonNull
    public final RadioGroup customerTypeChoiceGroup;
    @NonNull
    public final FormTextInputLayout firstNameEditText;
    @NonNull
    public final FormTextInputLayout houseNumberAdditionEditText;
    @NonNull
    public final FormTextInputLayout houseNumberEditText;
    @NonNull
    public final TextInputEditText houseNumberEditTextInternal;
    @NonNull
    public final FormTextInputLayout lastNameEditText;
    @NonNull
    public final TextView missingCountryButton;
    @NonNull
    public final TextInputEditText postEditTextInternal;
    @NonNull
    public final FormTextInputLayout postalCodeEditText;
    @NonNull
    public final FormTextInputLayout prefixEditText;
    @NonNull
    public final FrameLayout selectCountryButton;
    @NonNull
    public final TextInputEditText streetEditTextInternal;
    @NonNull
    public final FormTextInputLayout streetNameEditText;
    /**
     * Protected so the subclass's setFragment can store into it; getFragment returns whatever was
     * last stored, or null before any call.
     */
    @Bindable
    protected OtherAddressFragment mFragment;

    /**
     * _localFieldCount is forwarded to ViewDataBinding as the number of observed fields. Each view
     * argument is stored in the field of the same name, so callers must pass them in exactly this
     * order.
     */
    protected FragmentDeliveryOtherAddressBinding(Object _bindingComponent, View _root, int _localFieldCount,
        RadioButton businessRadioButton, FormTextInputLayout cityEditText,
        TextInputEditText cityEditTextInternal, FormTextInputLayout companyNameEditText,
        RadioButton consumerRadioButton, FormTextInputLayout countryEditText,
        RadioGroup customerTypeChoiceGroup, FormTextInputLayout firstNameEditText,
        FormTextInputLayout houseNumberAdditionEditText, FormTextInputLayout houseNumberEditText,
        TextInputEditText houseNumberEditTextInternal, FormTextInputLayout lastNameEditText,
        TextView missingCountryButton, TextInputEditText postEditTextInternal,
        FormTextInputLayout postalCodeEditText, FormTextInputLayout prefixEditText,
        FrameLayout selectCountryButton, TextInputEditText streetEditTextInternal,
        FormTextInputLayout streetNameEditText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.businessRadioButton = businessRadioButton;
        this.cityEditText = cityEditText;
        this.cityEditTextInternal = cityEditTextInternal;
        this.companyNameEditText = companyNameEditText;
        this.consumerRadioButton = consumerRadioButton;
        this.countryEditText = countryEditText;
        this.customerTypeChoiceGroup = customerTypeChoiceGroup;
        this.firstNameEditText = firstNameEditText;
        this.houseNumberAdditionEditText = houseNumberAdditionEditText;
        this.houseNumberEditText = houseNumberEditText;
        this.houseNumberEditTextInternal = houseNumberEditTextInternal;
        this.lastNameEditText = lastNameEditText;
        this.missingCountryButton = missingCountryButton;
        this.postEditTextInternal = postEditTextInternal;
        this.postalCodeEditText = postalCodeEditText;
        this.prefixEditText = prefixEditText;
        this.selectCountryButton = selectCountryButton;
        this.streetEditTextInternal = streetEditTextInternal;
        this.streetNameEditText = streetNameEditText;
    }

    /**
     * Declared here so callers holding the abstract type can set the fragment; what it does beyond
     * that is defined by the subclass.
     */
    public abstract void setFragment(@Nullable OtherAddressFragment Fragment);

    @Nullable
    public OtherAddressFragment getFragment() {
        return mFragment;
    }

    /**
     * With attachToRoot true the inflated layout is added to root; with false, root can still
     * supply layout parameters without the view being added.
     */
    @NonNull
    public static FragmentDeliveryOtherAddressBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Deprecated overload that takes an explicit component in place of the default one.
     */
    @NonNull
    @Deprecated
    public static FragmentDeliveryOtherAddressBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FragmentDeliveryOtherAddressBinding>inflateInternal(inflater, R.layout.fragment_delivery_other_address, root, attachToRoot, component);
    }
    /**
     * Inflates with no parent and without attaching.
     */
    @NonNull
    public static FragmentDeliveryOtherAddressBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentDeliveryOtherAddressBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        return ViewDataBinding.<FragmentDeliveryOtherAddressBinding>inflateInternal(inflater, R.layout.fragment_delivery_other_address, null, false, component);
    }
    /**
     * Wraps a view already inflated from this layout instead of inflating a new one, and casts the
     * result to this type.
     */
    @NonNull
    public static FragmentDeliveryOtherAddressBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentDeliveryOtherAddressBinding bind(@NonNull View view,
        @Nullable Object component) {
        return (FragmentDeliveryOtherAddressBinding)bind(component, view, R.layout.fragment_delivery_other_address);
    }
}
