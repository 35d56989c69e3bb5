/*
 * Shows a SearchSubscription's search term as the row title. setData stores the model, sets dirty
 * bit 0x1 under the lock and requests a rebind; executeBindings swaps the dirty bits out and
 * writes the term to textViewTitle. The constructor finds the views, clears tags and calls
 * invalidateAll, so the first pass runs on bit 0x2 before any data is set.
 */
package com.brideto.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.brideto.R;

public class ItemSearchAlertBindingImpl extends ItemSearchAlertBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.parent_layout, 2);
        // parent_layout and chevron are mapped by id to slots 2 and 3; the constructor clears tags
        // only on slots 0 and 1.
        sViewsWithIds.put(R.id.chevron, 3);
    }
    // views
    @NonNull
    private final androidx.cardview.widget.CardView mboundView0;

    public ItemSearchAlertBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills 4 slots: 0 the card root, 1 the title, 2 the parent layout and 3 the
        // chevron.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemSearchAlertBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (androidx.cardview.widget.CardView) bindings[0];
        this.mboundView0.setTag(null);
        this.textViewTitle.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 lies inside the 0x3 mask, so this bit alone rebinds the title even while
                // mData is null.
                mDirtyFlags = 0x2L;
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
        // Only id 5 is accepted; any other id returns false, and a value that is not a
        // SearchSubscription throws ClassCastException.
        if (5 == variableId) {
            setData((com.brideto.search.subscriptions.SearchSubscription) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setData(@Nullable com.brideto.search.subscriptions.SearchSubscription Data) {
        this.mData = Data;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Cleared under the lock, so a setData call made mid-pass sets a new bit and schedules
            // another pass.
            mDirtyFlags = 0;
        }
        java.lang.String dataSearchTerm = null;
        com.brideto.search.subscriptions.SearchSubscription data = mData;

        if ((dirtyFlags & 0x3L) != 0) {



                // With data null the term stays null, and the title text is set to null.
                if (data != null) {
                    // read data.searchTerm
                    dataSearchTerm = data.getSearchTerm();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            // Runs for either bit, so both invalidateAll and setData refresh the title.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textViewTitle, dataSearchTerm);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): data
        flag 1 (0x2L): null
    flag mapping end*/
}
