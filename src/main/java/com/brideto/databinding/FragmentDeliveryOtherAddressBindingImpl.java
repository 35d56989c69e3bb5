/*
 * Connects the delivery-address form layout to an OtherAddressFragment so that taps on four views
 * call the fragment's click methods. The constructor pulls 20 views out of the layout into the
 * superclass fields. It also builds four click listeners with source ids 1 to 4 and calls
 * invalidateAll. executeBindings attaches those listeners only when dirty bit 0x2 is set, and
 * invalidateAll is the only method here that sets it. Each tap reads mFragment when it happens, so
 * a fragment set after binding still receives clicks, and a tap with no fragment set does nothing.
 */
package com.brideto.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.brideto.R;

public class FragmentDeliveryOtherAddressBindingImpl extends FragmentDeliveryOtherAddressBinding implements com.brideto.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No included sub-layouts, so mapBindings resolves every view from this layout alone.
        sIncludes = null;
        // Maps each layout id to its slot in the bindings array, covering slots 5 to 19. Slots 0
        // to 4 have no entry here and are the views whose tags the constructor clears.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.customerTypeChoiceGroup, 5);
        sViewsWithIds.put(R.id.companyNameEditText, 6);
        sViewsWithIds.put(R.id.firstNameEditText, 7);
        sViewsWithIds.put(R.id.prefixEditText, 8);
        sViewsWithIds.put(R.id.lastNameEditText, 9);
        sViewsWithIds.put(R.id.countryEditText, 10);
        sViewsWithIds.put(R.id.postalCodeEditText, 11);
        sViewsWithIds.put(R.id.postEditTextInternal, 12);
        sViewsWithIds.put(R.id.houseNumberEditText, 13);
        sViewsWithIds.put(R.id.houseNumberEditTextInternal, 14);
        sViewsWithIds.put(R.id.houseNumberAdditionEditText, 15);
        sViewsWithIds.put(R.id.streetNameEditText, 16);
        sViewsWithIds.put(R.id.streetEditTextInternal, 17);
        sViewsWithIds.put(R.id.cityEditText, 18);
        sViewsWithIds.put(R.id.cityEditTextInternal, 19);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // variables
    @Nullable
    private final android.view.View.OnClickListener mCallback13;
    @Nullable
    private final android.view.View.OnClickListener mCallback11;
    @Nullable
    private final android.view.View.OnClickListener mCallback12;
    @Nullable
    private final android.view.View.OnClickListener mCallback10;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public FragmentDeliveryOtherAddressBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 20 is the length of the bindings array, holding slots 0 to 19. It must cover the highest
        // index in sViewsWithIds and every index the private constructor reads.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    private FragmentDeliveryOtherAddressBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observable fields are tracked, which matches onFieldChange always
        // returning false. Each cast trusts that its slot holds that widget type; a wrong slot
        // throws ClassCastException here.
        super(bindingComponent, root, 0
            , (android.widget.RadioButton) bindings[2]
            , (com.brideto.ui.FormTextInputLayout) bindings[18]
            , (com.google.android.material.textfield.TextInputEditText) bindings[19]
            , (com.brideto.ui.FormTextInputLayout) bindings[6]
            , (android.widget.RadioButton) bindings[1]
            , (com.brideto.ui.FormTextInputLayout) bindings[10]
            , (android.widget.RadioGroup) bindings[5]
            , (com.brideto.ui.FormTextInputLayout) bindings[7]
            , (com.brideto.ui.FormTextInputLayout) bindings[15]
            , (com.brideto.ui.FormTextInputLayout) bindings[13]
            , (com.google.android.material.textfield.TextInputEditText) bindings[14]
            , (com.brideto.ui.FormTextInputLayout) bindings[9]
            , (android.widget.TextView) bindings[4]
            , (com.google.android.material.textfield.TextInputEditText) bindings[12]
            , (com.brideto.ui.FormTextInputLayout) bindings[11]
            , (com.brideto.ui.FormTextInputLayout) bindings[8]
            , (android.widget.FrameLayout) bindings[3]
            , (com.google.android.material.textfield.TextInputEditText) bindings[17]
            , (com.brideto.ui.FormTextInputLayout) bindings[16]
            );
        // Clears the tags that mapping used to find slots 0 to 4, leaving the views with no tag
        // once binding is done.
        this.businessRadioButton.setTag(null);
        this.consumerRadioButton.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.missingCountryButton.setTag(null);
        this.selectCountryButton.setTag(null);
        setRootTag(root);
        // listeners
        mCallback13 = new com.brideto.generated.callback.OnClickListener(this, 4);
        mCallback11 = new com.brideto.generated.callback.OnClickListener(this, 2);
        mCallback12 = new com.brideto.generated.callback.OnClickListener(this, 3);
        mCallback10 = new com.brideto.generated.callback.OnClickListener(this, 1);
        // Runs last, after every listener exists, so the first executeBindings finds bit 0x2 set
        // and attaches them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Guards mDirtyFlags, which executeBindings reads and clears under the same lock.
        synchronized(this) {
                // Plain assignment rather than OR, so any pending bits are replaced by 0x2, the
                // bit that attaches listeners.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit means a bind is pending. The all-ones starting value makes this true
            // until the first executeBindings runs.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 10 is the id for the fragment variable, the same id setFragment passes to
        // notifyPropertyChanged. Any other id is rejected with false and leaves the binding
        // unchanged.
        if (10 == variableId) {
            setFragment((com.brideto.checkout.OtherAddressFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setFragment(@Nullable com.brideto.checkout.OtherAddressFragment Fragment) {
        // Stored before the flag is raised, so a bind triggered by the flag already sees the new
        // fragment.
        this.mFragment = Fragment;
        synchronized(this) {
            // Bit 0x1 alone attaches nothing, because executeBindings acts only on 0x2. The new
            // fragment still gets clicks because each callback reads mFragment at tap time.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so a field change never asks for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags under the lock, so a change made during this bind sets fresh
        // bits for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.brideto.checkout.OtherAddressFragment fragment = mFragment;
        // Example: after setFragment alone, dirtyFlags is 0x1 and this block is skipped. After
        // invalidateAll it is 0x2 and all four listeners are set.
        if ((dirtyFlags & 0x2L) != 0) {

            this.businessRadioButton.setOnClickListener(mCallback11);
            this.consumerRadioButton.setOnClickListener(mCallback10);
            this.missingCountryButton.setOnClickListener(mCallback13);
            this.selectCountryButton.setOnClickListener(mCallback12);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId is the number each listener was built with in the constructor. An id outside 1
        // to 4 matches no case and the tap is ignored.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // fragment
                com.brideto.checkout.OtherAddressFragment fragment = mFragment;
                // fragment != null
                boolean fragmentJavaLangObjectNull = false;

                // Reads mFragment once into a local and tests that copy, so the call uses the same
                // reference that passed the null check. With no fragment set, the tap does
                // nothing.
                fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {

                    fragment.onConsumerClick();
                }
                break;
            }
            // Source id 2 comes from mCallback11 on businessRadioButton and reaches
            // onBusinessClick, with the same null guard as case 1.
            case 2: {
                // localize variables for thread safety
                // fragment
                com.brideto.checkout.OtherAddressFragment fragment = mFragment;
                // fragment != null
                boolean fragmentJavaLangObjectNull = false;

                fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {

                    fragment.onBusinessClick();
                }
                break;
            }
            // Source id 3 comes from mCallback12 on selectCountryButton and reaches
            // onCountryClick.
            case 3: {
                // localize variables for thread safety
                // fragment
                com.brideto.checkout.OtherAddressFragment fragment = mFragment;
                // fragment != null
                boolean fragmentJavaLangObjectNull = false;

                fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {

                    fragment.onCountryClick();
                }
                break;
            }
            // Source id 4 comes from mCallback13 on missingCountryButton and reaches
            // onMissingCountryClick.
            case 4: {
                // localize variables for thread safety
                // fragment
                com.brideto.checkout.OtherAddressFragment fragment = mFragment;
                // fragment != null
                boolean fragmentJavaLangObjectNull = false;

                fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {

                    fragment.onMissingCountryClick();
                }
                break;
            }
        }
    }
}
/* flag mapping
    flag 0 (0x1L): fragment
    flag 1 (0x2L): null
    flag mapping end*/
