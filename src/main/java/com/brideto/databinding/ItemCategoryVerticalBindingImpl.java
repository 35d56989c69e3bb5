/*
 * Binds a Category to the vertical category item: its icon name goes to imageView through
 * setImageResourceName and its title text to titleTextView through TextKt.setText. setData sets
 * dirty bit 0x1 and invalidateAll sets 0x2. executeBindings copies and clears the bits, reads data
 * only when one is set, and passes null to both adapters when data is null. With sViewsWithIds
 * null, all three array slots come from the layout's binding tags: 0 the root, 1 the image, 2 the
 * title.
 */
package com.brideto.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ItemCategoryVerticalBindingImpl extends ItemCategoryVerticalBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    /**
     * The root RelativeLayout from slot 0, held so its tag can be cleared in the constructor.
     */
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public ItemCategoryVerticalBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: root, image and title.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemCategoryVerticalBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        // Tags on the bound views are cleared once they have been mapped into the array.
        this.imageView.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.titleTextView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // Bit 0x2 marks the whole layout dirty and falls within the 0x3 mask that
                // executeBindings tests.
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
            setData((com.brideto.home.model.Category) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setData(@Nullable com.brideto.home.model.Category Data) {
        this.mData = Data;
        synchronized(this) {
            // OR preserves bits that are already pending, so a full invalidation is not
            // downgraded.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the flags under the same lock keeps concurrent setData calls from
        // being dropped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String dataIconName = null;
        com.brideto.ui.Text dataTitleText = null;
        com.brideto.home.model.Category data = mData;

        if ((dirtyFlags & 0x3L) != 0) {



                // Both values are read only for a non-null Category; otherwise dataIconName and
                // dataTitleText stay null.
                if (data != null) {
                    // read data.iconName
                    dataIconName = data.getIconName();
                    // read data.titleText
                    dataTitleText = data.getTitleText();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Icon and title are always applied together, since both depend only on the same 0x3
            // mask.
            com.brideto.home.CategoriesAdapterKt.setImageResourceName(this.imageView, dataIconName);
            com.brideto.ui.TextKt.setText(this.titleTextView, dataTitleText);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): data
        flag 1 (0x2L): null
    flag mapping end*/
}
