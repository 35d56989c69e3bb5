/*
 * Concrete binding for the category item that writes a FilterOption's value and count into the
 * title. setData stores the option, sets dirty bit 0x1 and requests a rebind, while invalidateAll
 * sets bit 0x2. executeBindings copies and clears the bits under the lock and, when either bit is
 * set, formats R.string.name_with_count with the value and count and sets it as the title text. A
 * null option is formatted as a null value with count 0.
 */
package com.brideto.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.brideto.R;

public class ItemCategoryBindingImpl extends ItemCategoryBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Only spacer_view needs an id-based slot; slot 0 is the root and slot 1 is filled by
        // mapBindings for the bound title view.
        sViewsWithIds.put(R.id.spacer_view, 2);
    }

    public ItemCategoryBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: root content view, title and spacer.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemCategoryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observable fields; the casts are ordered by the superclass parameters, so slot 2,
        // the spacer, comes before slot 1, the title.
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[0]
            , (android.widget.FrameLayout) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.contentView.setTag(null);
        this.titleTextView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // 0x2 is the whole-layout bit; it lies inside the 0x3 mask, so the title is
                // computed even if setData is never called.
                mDirtyFlags = 0x2L;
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
        // 7: the "data" variable
        if (7 == variableId) {
            setData((com.brideto.lots.filter.FilterOption) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setData(@Nullable com.brideto.lots.filter.FilterOption Data) {
        this.mData = Data;
        synchronized(this) {
            // OR keeps any bits already pending, such as 0x2 from the constructor's invalidateAll.
            mDirtyFlags |= 0x1L;
        }
        // Tells anything observing this binding that its data variable changed, before the rebind
        // runs.
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing in one locked step means a setData made during the pass adds bits
        // for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int dataCount = 0;
        com.brideto.lots.filter.FilterOption data = mData;
        java.lang.String dataValue = null;
        java.lang.String titleTextViewAndroidStringNameWithCountDataValueDataCount = null;

        // After only setData, dirtyFlags is 0x1, and 0x1 & 0x3 is non-zero, so the title is
        // recomputed.
        if ((dirtyFlags & 0x3L) != 0) {



                // With null data, dataValue stays null and dataCount stays 0, and both are still
                // passed to getString for the title.
                if (data != null) {
                    // read data.count
                    dataCount = data.getCount();
                    // read data.value
                    dataValue = data.getValue();
                }


                // read @string/name_with_count
                titleTextViewAndroidStringNameWithCountDataValueDataCount = titleTextView.getResources().getString(R.string.name_with_count, dataValue, dataCount);
        }
        // Same mask as above: values are computed first, then applied to the view in this separate
        // step.
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleTextView, titleTextViewAndroidStringNameWithCountDataValueDataCount);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so field-change events never mark anything dirty.
        return false;
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): data
        flag 1 (0x2L): null
    flag mapping end*/
}
