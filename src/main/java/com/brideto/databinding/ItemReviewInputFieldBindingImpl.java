/*
 * Tracks which inputs changed in the bit set mDirtyFlags and pushes values to the views when
 * executeBindings runs. setListener sets bit 0x1, setField bit 0x2 and invalidateAll bit 0x4, and
 * each then requests a rebind. executeBindings takes and clears the flags under the lock. When the
 * field changed or everything is invalid, it recomputes the title, description text and
 * visibilities. When anything changed, it passes the field and listener to
 * SellerReviewBindingsKt.setField for the text editor and the toggle layout.
 */
package com.brideto.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class ItemReviewInputFieldBindingImpl extends ItemReviewInputFieldBinding {

    /**
     * Both are null: the layout declares no included layouts and no extra views collected by id
     * for mapBindings.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Container whose visibility is the opposite of textInput: shown only when the field is not a
     * text input.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView3;
    /**
     * Editor inside textInput; its visibility is never set here, but it receives field and
     * listener through SellerReviewBindingsKt.setField.
     */
    @NonNull
    private final com.google.android.material.textfield.TextInputEditText mboundView7;

    public ItemReviewInputFieldBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills an array of eight views whose indices match the casts below: 0 root
        // layout, 1 title, 2 description, 3 toggle container, 4 toggle layout, 5 spacer, 6 text
        // input layout, 7 editor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ItemReviewInputFieldBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (android.widget.FrameLayout) bindings[5]
            , (com.google.android.material.textfield.TextInputLayout) bindings[6]
            , (android.widget.TextView) bindings[1]
            , (com.savvyapps.togglebuttonlayout.ToggleButtonLayout) bindings[4]
            );
        this.descriptionTextView.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (android.widget.LinearLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView7 = (com.google.android.material.textfield.TextInputEditText) bindings[7];
        this.mboundView7.setTag(null);
        this.spacerView.setTag(null);
        this.textInput.setTag(null);
        this.titleTextView.setTag(null);
        this.toggleButtonLayout.setTag(null);
        // Marks everything dirty, which replaces the all-ones starting value with 0x4, so the
        // first executeBindings fills every view even if no variable has been set.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Assigns rather than ORs: bit 0x4 alone passes both the 0x6 and 0x7 checks in
        // executeBindings, so it forces a full refresh.
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (11 == variableId) {
            setListener((com.brideto.sellerreviews.SellerReviewFragment.FieldListener) variable);
        }
        else if (9 == variableId) {
            setField((com.brideto.sellerreviews.InputField) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Sets only bit 0x1, which lies outside mask 0x6, so executeBindings re-runs the two setField
     * adapters but skips the title, description and visibility updates.
     */
    public void setListener(@Nullable com.brideto.sellerreviews.SellerReviewFragment.FieldListener Listener) {
        this.mListener = Listener;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }
    /**
     * Bit 0x2 lies in both masks, so a new field refreshes the texts, the visibilities and the
     * adapters.
     */
    public void setField(@Nullable com.brideto.sellerreviews.InputField Field) {
        this.mField = Field;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copying and zeroing the flags under the lock means a setter called during this pass
        // marks work for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.brideto.sellerreviews.SellerReviewFragment.FieldListener listener = mListener;
        com.brideto.sellerreviews.InputField field = mField;
        java.lang.String fieldTitleText = null;
        java.lang.String fieldDescriptionText = null;
        java.lang.String descriptionTextViewText = null;
        java.lang.Integer fieldDescriptionRes = null;
        boolean fieldHasDescription = false;
        int descriptionTextViewVisibility = 0;
        int mboundView3Visibility = 0;
        int spacerViewVisibility = 0;
        int textInputVisibility = 0;

        // Example: textInput true, requiredField false and descriptionRes null give textInput
        // VISIBLE, mboundView3 GONE, spacerView GONE, and descriptionTextView GONE with text "".
        // With a null field every read keeps its default, the title stays null and only
        // mboundView3 is visible.
        if ((dirtyFlags & 0x6L) != 0) {
                int fieldTitleRes = 0;
                boolean fieldTextInput = false;
                boolean fieldRequiredField = false;

                if (field != null) {
                    // read field.titleRes
                    fieldTitleRes = field.getTitleRes();
                    // read field.textInput
                    fieldTextInput = field.isTextInput();
                    // read field.descriptionRes
                    fieldDescriptionRes = field.getDescriptionRes();
                    // read field.requiredField
                    fieldRequiredField = field.isRequiredField();
                }
                // Bits from 0x8 upward record which branch each condition took; of them only 0x40,
                // set when a description exists, is tested later.
                if(fieldTextInput) {
                        dirtyFlags |= 0x100L;
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x80L;
                        dirtyFlags |= 0x200L;
                }
                if(fieldRequiredField) {
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x800L;
                }

                // read field.titleRes as a string
                if (field != null) {
                    // Skipped for a null field, so getString never receives the default resource
                    // id 0.
                    fieldTitleText = getRoot().getContext().getString(fieldTitleRes);
                }
                // read field.textInput ? View.VISIBLE : View.GONE
                textInputVisibility = ((fieldTextInput) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read field.textInput ? View.GONE : View.VISIBLE
                mboundView3Visibility = ((fieldTextInput) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                fieldHasDescription = fieldDescriptionRes != null;
                // read field.requiredField ? View.VISIBLE : View.GONE
                spacerViewVisibility = ((fieldRequiredField) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                if(fieldHasDescription) {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x20L;
                }
                // read field.descriptionRes != null ? View.VISIBLE : View.GONE
                descriptionTextViewVisibility = ((fieldHasDescription) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }

        // Bit 0x40 is set only when descriptionRes was non-null, so safeUnbox never meets null
        // here and getString gets a real resource id.
        if ((dirtyFlags & 0x40L) != 0) {
                // read field.descriptionRes as a string
                fieldDescriptionText = getRoot().getContext().getString(androidx.databinding.ViewDataBinding.safeUnbox(fieldDescriptionRes));
        }

        // The empty string clears any description left from a previous field when the new one has
        // none.
        if ((dirtyFlags & 0x6L) != 0) {
                // read field.descriptionRes != null ? description : ""
                descriptionTextViewText = ((fieldHasDescription) ? (fieldDescriptionText) : (""));
        }

        if ((dirtyFlags & 0x6L) != 0) {
            TextViewBindingAdapter.setText(this.descriptionTextView, descriptionTextViewText);
            this.descriptionTextView.setVisibility(descriptionTextViewVisibility);
            this.mboundView3.setVisibility(mboundView3Visibility);
            this.spacerView.setVisibility(spacerViewVisibility);
            this.textInput.setVisibility(textInputVisibility);
            TextViewBindingAdapter.setText(this.titleTextView, fieldTitleText);
        }
        // Mask 0x7 also covers the listener bit, so changing only the listener still re-runs both
        // adapters with the current field.
        if ((dirtyFlags & 0x7L) != 0) {

                com.brideto.sellerreviews.SellerReviewBindingsKt.setField(this.mboundView7, field, listener);
                com.brideto.sellerreviews.SellerReviewBindingsKt.setField(this.toggleButtonLayout, field, listener);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
