/*
 * Binds a checkout Section and a FilterListener to a header row: title with item count, checkout
 * button text and visibility, a white background and a spinner of filters. setData also registers
 * the section as observable local field 0, so its change events reach onFieldChange. A general
 * change sets bit 0x1, a change to field 4 sets 0x4, setListener sets 0x2 and invalidateAll sets
 * 0x8. executeBindings copies and clears the bits and uses masks to redo only affected views: 0x9
 * for title and visibilities, 0xd for button text, 0xb for spinner items.
 */
package com.brideto.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.brideto.checkoutv2.CheckoutItemsAdapter;
import com.brideto.checkoutv2.model.CheckoutItem;
import com.brideto.checkoutv2.view.BindingAdaptersKt;

import java.util.List;
import java.util.Set;

public class ItemCheckoutHeaderBindingImpl extends ItemCheckoutHeaderBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;

    public ItemCheckoutHeaderBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ItemCheckoutHeaderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable local field, the slot that setData fills through updateRegistration(0,
        // ...).
        super(bindingComponent, root, 1
            , (androidx.appcompat.widget.AppCompatButton) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.appcompat.widget.AppCompatSpinner) bindings[3]
            , (android.widget.FrameLayout) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.widget.FrameLayout) bindings[4]
            );
        this.checkoutButton.setTag(null);
        this.parentLayout.setTag(null);
        this.spinner.setTag(null);
        this.spinnerLayout.setTag(null);
        this.titleTextView.setTag(null);
        this.whiteBackground.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // 0x8 is included in every mask below, so a full invalidation refreshes every
                // view.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 11: the "listener" variable, 7: the "data" variable
        if (11 == variableId) {
            setListener((com.brideto.checkoutv2.CheckoutItemsAdapter.FilterListener) variable);
        }
        else if (7 == variableId) {
            setData((com.brideto.checkoutv2.CheckoutItemsAdapter.Section) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setListener(@Nullable com.brideto.checkoutv2.CheckoutItemsAdapter.FilterListener Listener) {
        this.mListener = Listener;
        synchronized(this) {
            // Bit 0x2 appears only in the 0xb mask, so a new listener refreshes the spinner and
            // nothing else.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }
    @Override
    public void setData(@Nullable com.brideto.checkoutv2.CheckoutItemsAdapter.Section Data) {
        // Swaps the object observed in slot 0 for the new section, dropping the previous one's
        // listener, so later changes to it reach onFieldChange.
        updateRegistration(0, Data);
        this.mData = Data;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only registered field, so any other id is ignored.
        switch (localFieldId) {
            case 0 :
                return onChangeData((com.brideto.checkoutv2.CheckoutItemsAdapter.Section) object, fieldId);
        }
        return false;
    }
    private boolean onChangeData(com.brideto.checkoutv2.CheckoutItemsAdapter.Section Data, int fieldId) {
        // 0: any property of data changed
        if (fieldId == 0) {
            // Field id 0 means any property may have changed, so the section is treated as fully
            // dirty with bit 0x1.
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 4) {
            // Field 4 maps to the button title; 0x4 lies only in the 0xd mask, so just the button
            // text is reset. Returning true requests a rebind.
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        CheckoutItemsAdapter.FilterListener listener = mListener;
        CheckoutItemsAdapter.Section data = mData;
        int dataTitleRes = 0;
        boolean dataDisabled = false;
        List<CheckoutItem> dataItems = null;
        int dataItemsSize = 0;
        int dataButtonTitle = 0;
        Set<String> dataFilters = null;
        java.lang.String androidStringTitleDataItemsSize = null;
        int dataDisabledVisibility = 0;
        int dataFiltersVisibility = 0;

        // 0xf covers all four source bits; when none is set, nothing is read and nothing is
        // applied.
        if ((dirtyFlags & 0xfL) != 0) {

                // 0x9 is section replaced or full invalidation; title, item count and the disabled
                // state are read only then.
                if ((dirtyFlags & 0x9L) != 0) {

                        if (data != null) {
                            // read data.titleRes
                            dataTitleRes = data.getTitleRes();
                            // read data.disabled
                            dataDisabled = data.getDisabled();
                            // read data.items
                            dataItems = data.getItems();
                        }
                    if((dirtyFlags & 0x9L) != 0) {
                        if(dataDisabled) {
                                dirtyFlags |= 0x20L;
                        }
                        else {
                                dirtyFlags |= 0x10L;
                        }
                    }

                        // read data.disabled ? View.GONE : View.VISIBLE
                        dataDisabledVisibility = ((dataDisabled) ? (View.GONE) : (View.VISIBLE));
                        // Null items leave the count at 0; with, for example, three items,
                        // getString(titleRes, 3) formats the title using the section's own string
                        // resource.
                        if (dataItems != null) {
                            // read data.items.size()
                            dataItemsSize = dataItems.size();
                        }
                        // read @string of data.titleRes with the item count
                        androidStringTitleDataItemsSize = getRoot().getContext().getString(dataTitleRes, dataItemsSize);
                }
                // Button title is read on section replacement, a field-4 change or full
                // invalidation.
                if ((dirtyFlags & 0xdL) != 0) {

                        if (data != null) {
                            // read data.buttonTitle
                            dataButtonTitle = data.getButtonTitle();
                        }
                }
                // Filters are read for 0xb, so a listener-only change (0x2) still reloads them for
                // the spinner.
                if ((dirtyFlags & 0xbL) != 0) {

                        if (data != null) {
                            // read data.filters
                            dataFilters = data.getFilters();
                        }
                    // Visibility is derived only when 0x9 is set; after a listener-only change it
                    // is neither computed nor applied, since the visibility update below uses the
                    // same mask.
                    if((dirtyFlags & 0x9L) != 0) {
                        if(dataFilters == null) {
                                dirtyFlags |= 0x80L;
                        }
                        else {
                                dirtyFlags |= 0x40L;
                        }

                        // read data.filters == null ? View.GONE : View.VISIBLE
                        dataFiltersVisibility = ((dataFilters == null) ? (View.GONE) : (View.VISIBLE));
                    }
                }
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // dataButtonTitle is an int, so setText resolves it as a string resource id.
            this.checkoutButton.setText(dataButtonTitle);
        }
        // Checkout button and white background share one visibility: GONE when the section is
        // disabled, VISIBLE otherwise; the spinner layout is hidden when filters are null.
        if ((dirtyFlags & 0x9L) != 0) {

            this.checkoutButton.setVisibility(dataDisabledVisibility);
            this.spinnerLayout.setVisibility(dataFiltersVisibility);
            TextViewBindingAdapter.setText(this.titleTextView, androidStringTitleDataItemsSize);
            this.whiteBackground.setVisibility(dataDisabledVisibility);
        }
        if ((dirtyFlags & 0xbL) != 0) {

            // Filters and listener are passed together, so a change to either one resets the
            // spinner with both current values.
            BindingAdaptersKt.setItems(this.spinner, dataFilters, listener);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): data
        flag 1 (0x2L): listener
        flag 2 (0x4L): data.buttonTitle
        flag 3 (0x8L): null
        flag 4 (0x10L): data.disabled ? View.GONE : View.VISIBLE
        flag 5 (0x20L): data.disabled ? View.GONE : View.VISIBLE
        flag 6 (0x40L): data.filters == null ? View.GONE : View.VISIBLE
        flag 7 (0x80L): data.filters == null ? View.GONE : View.VISIBLE
    flag mapping end*/
}
