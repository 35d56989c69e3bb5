/*
 * Wires EditPersonalDetailsActivity to its layout: each annotated view is looked up in the given
 * root, cast to its field's type and assigned, and click listeners are attached that forward to
 * the activity's @OnClick handlers. Each view that gets a listener is also kept in a field of its
 * own so unbind can detach it later. unbind nulls the activity's view fields and removes the
 * listeners, and it can run only once per binding.
 */
package com.brideto.activities;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brideto.R;
import com.brideto.ui.FormTextInputLayout;

public class EditPersonalDetailsActivity_ViewBinding implements Unbinder {
    /**
     * Activity being bound; set to null by unbind, which is how a repeated unbind is detected.
     */
    private EditPersonalDetailsActivity target;

    /**
     * Views carrying click listeners, kept only so unbind can clear those listeners.
     */
    private View view2131362060;
    private View view2131362158;
    private View view2131362447;
    private View view2131362687;
    private View view2131362354;
    private View view2131362539;
    private View view2131362847;
    private View view2131362152;

    /**
     * Binds against the window's decor view, so the activity's content view must already be set.
     */
    public EditPersonalDetailsActivity_ViewBinding(EditPersonalDetailsActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Each findRequired call throws, naming the quoted field or method, if the id is missing from
     * the layout, and each cast throws if the view has the wrong type, so binding stops at the
     * first bad id.
     */
    public EditPersonalDetailsActivity_ViewBinding(final EditPersonalDetailsActivity target, View source) {
        this.target = target;

        View view;
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.dummyView = Utils.findRequiredView(source, R.id.dummy, "field 'dummyView'");
        target.scrollView = Utils.findRequiredViewAsType(source, R.id.nestedScrollView, "field 'scrollView'", NestedScrollView.class);
        target.loadingView = Utils.findRequiredView(source, R.id.loading_view, "field 'loadingView'");
        // Views with handlers are looked up once as plain views, cast for the field, and the same
        // view is reused for the listener.
        view = Utils.findRequiredView(source, R.id.consumerRadioButton, "field 'consumerRadioButton' and method 'onAccountTypeButtonClick'");
        target.consumerRadioButton = Utils.castView(view, R.id.consumerRadioButton, "field 'consumerRadioButton'", RadioButton.class);
        view2131362158 = view;
        // DebouncingOnClickListener forwards only the first click within its short debounce
        // window, so rapid taps do not run the handler twice.
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View p0) {
                target.onAccountTypeButtonClick(p0);
            }
        });
        // Both account buttons share onAccountTypeButtonClick; the handler tells them apart by the
        // view passed in.
        view = Utils.findRequiredView(source, R.id.businessRadioButton, "field 'businessRadioButton' and method 'onAccountTypeButtonClick'");
        target.businessRadioButton = Utils.castView(view, R.id.businessRadioButton, "field 'businessRadioButton'", RadioButton.class);
        view2131362060 = view;
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View p0) {
                target.onAccountTypeButtonClick(p0);
            }
        });
        target.businessDetailsTextView = Utils.findRequiredViewAsType(source, R.id.businessDetailsTextView, "field 'businessDetailsTextView'", TextView.class);
        target.businessLocationRadioGroup = Utils.findRequiredViewAsType(source, R.id.businessLocationRadioGroup, "field 'businessLocationRadioGroup'", RadioGroup.class);
        // Both EU buttons route to onBusinessLocationButtonClick, which compares the clicked view
        // to insideEuRadioButton.
        view = Utils.findRequiredView(source, R.id.insideEuRadioButton, "field 'insideEuRadioButton' and method 'onBusinessLocationButtonClick'");
        target.insideEuRadioButton = Utils.castView(view, R.id.insideEuRadioButton, "field 'insideEuRadioButton'", RadioButton.class);
        view2131362447 = view;
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View p0) {
                target.onBusinessLocationButtonClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.outsideEuRadioButton, "field 'outsideEuRadioButton' and method 'onBusinessLocationButtonClick'");
        target.outsideEuRadioButton = Utils.castView(view, R.id.outsideEuRadioButton, "field 'outsideEuRadioButton'", RadioButton.class);
        view2131362687 = view;
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View p0) {
                target.onBusinessLocationButtonClick(p0);
            }
        });
        target.vatNumberEditText = Utils.findRequiredViewAsType(source, R.id.vatNumberEditText, "field 'vatNumberEditText'", FormTextInputLayout.class);
        target.companyNameEditText = Utils.findRequiredViewAsType(source, R.id.companyNameEditText, "field 'companyNameEditText'", FormTextInputLayout.class);
        target.cocNumberEditText = Utils.findRequiredViewAsType(source, R.id.cocNumberEditText, "field 'cocNumberEditText'", FormTextInputLayout.class);
        // Both gender buttons route to onGenderButtonClick, which compares the clicked view to
        // maleRadioButton.
        view = Utils.findRequiredView(source, R.id.maleRadioButton, "field 'maleRadioButton' and method 'onGenderButtonClick'");
        target.maleRadioButton = Utils.castView(view, R.id.maleRadioButton, "field 'maleRadioButton'", RadioButton.class);
        view2131362539 = view;
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View p0) {
                target.onGenderButtonClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.femaleRadioButton, "field 'femaleRadioButton' and method 'onGenderButtonClick'");
        target.femaleRadioButton = Utils.castView(view, R.id.femaleRadioButton, "field 'femaleRadioButton'", RadioButton.class);
        view2131362354 = view;
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View p0) {
                target.onGenderButtonClick(p0);
            }
        });
        target.firstNameEditText = Utils.findRequiredViewAsType(source, R.id.firstNameEditText, "field 'firstNameEditText'", FormTextInputLayout.class);
        target.prefixEditText = Utils.findRequiredViewAsType(source, R.id.prefixEditText, "field 'prefixEditText'", FormTextInputLayout.class);
        target.lastNameEditText = Utils.findRequiredViewAsType(source, R.id.lastNameEditText, "field 'lastNameEditText'", FormTextInputLayout.class);
        target.phoneNumberEditText = Utils.findRequiredViewAsType(source, R.id.phoneNumberEditText, "field 'phoneNumberEditText'", FormTextInputLayout.class);
        target.streetNameEditText = Utils.findRequiredViewAsType(source, R.id.streetNameEditText, "field 'streetNameEditText'", FormTextInputLayout.class);
        target.houseNumberEditText = Utils.findRequiredViewAsType(source, R.id.houseNumberEditText, "field 'houseNumberEditText'", FormTextInputLayout.class);
        target.houseNumberAdditionEditText = Utils.findRequiredViewAsType(source, R.id.houseNumberAdditionEditText, "field 'houseNumberAdditionEditText'", FormTextInputLayout.class);
        target.postalCodeEditText = Utils.findRequiredViewAsType(source, R.id.postalCodeEditText, "field 'postalCodeEditText'", FormTextInputLayout.class);
        target.cityEditText = Utils.findRequiredViewAsType(source, R.id.cityEditText, "field 'cityEditText'", FormTextInputLayout.class);
        target.countryEditText = Utils.findRequiredViewAsType(source, R.id.countryEditText, "field 'countryEditText'", FormTextInputLayout.class);
        // The country and confirm buttons have no field on the activity; their views are held here
        // only to clear listeners, and their handlers take no argument.
        view = Utils.findRequiredView(source, R.id.selectCountryButton, "method 'onSelectCountryClick'");
        view2131362847 = view;
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View p0) {
                target.onSelectCountryClick();
            }
        });
        // The confirm button runs the same commit path as the toolbar save item.
        view = Utils.findRequiredView(source, R.id.confirm_button, "method 'onConfirmClick'");
        view2131362152 = view;
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View p0) {
                target.onConfirmClick();
            }
        });
    }

    /**
     * Clears the activity's view fields first, then detaches every listener, so no view keeps the
     * activity reachable through its listener.
     */
    @Override
    public void unbind() {
        EditPersonalDetailsActivity target = this.target;
        // A second call throws because the first one set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbar = null;
        target.dummyView = null;
        target.scrollView = null;
        target.loadingView = null;
        target.consumerRadioButton = null;
        target.businessRadioButton = null;
        target.businessDetailsTextView = null;
        target.businessLocationRadioGroup = null;
        target.insideEuRadioButton = null;
        target.outsideEuRadioButton = null;
        target.vatNumberEditText = null;
        target.companyNameEditText = null;
        target.cocNumberEditText = null;
        target.maleRadioButton = null;
        target.femaleRadioButton = null;
        target.firstNameEditText = null;
        target.prefixEditText = null;
        target.lastNameEditText = null;
        target.phoneNumberEditText = null;
        target.streetNameEditText = null;
        target.houseNumberEditText = null;
        target.houseNumberAdditionEditText = null;
        target.postalCodeEditText = null;
        target.cityEditText = null;
        target.countryEditText = null;

        // Listeners are removed through the views stored here, since the activity's own fields
        // were nulled above.
        view2131362158.setOnClickListener(null);
        view2131362158 = null;
        view2131362060.setOnClickListener(null);
        view2131362060 = null;
        view2131362447.setOnClickListener(null);
        view2131362447 = null;
        view2131362687.setOnClickListener(null);
        view2131362687 = null;
        view2131362539.setOnClickListener(null);
        view2131362539 = null;
        view2131362354.setOnClickListener(null);
        view2131362354 = null;
        view2131362847.setOnClickListener(null);
        view2131362847 = null;
        view2131362152.setOnClickListener(null);
        view2131362152 = null;
    }
}
