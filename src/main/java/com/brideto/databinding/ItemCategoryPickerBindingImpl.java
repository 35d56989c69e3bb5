/*
 * Binds an InterestGroup to a card row: its name fills titleTextView, and its isChecked value sets
 * the selected state of clickView and radioButton. setData and observed property changes set bits
 * in mDirtyFlags and request a rebind: 0x1 means the data was replaced, 0x2 means isChecked
 * changed and 0x4 means a full refresh. executeBindings later takes and clears those bits under
 * the instance lock and updates only the views the bits cover.
 */
package com.brideto.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.brideto.R;

public class ItemCategoryPickerBindingImpl extends ItemCategoryPickerBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // image_view is found by its id and stored in slot 4 of the array that mapBindings fills;
        // slots 0 to 3 hold the card root and the three bound views.
        sViewsWithIds.put(R.id.image_view, 4);
    }
    @NonNull
    private final androidx.cardview.widget.CardView mboundView0;

    public ItemCategoryPickerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 is the array size, covering slots 0 to 4, which the private constructor reads.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemCategoryPickerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observed local fields and matches slot 0, which setData registers.
        super(bindingComponent, root, 1
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.FrameLayout) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        this.clickView.setTag(null);
        this.mboundView0 = (androidx.cardview.widget.CardView) bindings[0];
        this.mboundView0.setTag(null);
        this.radioButton.setTag(null);
        this.titleTextView.setTag(null);
        setRootTag(root);
        // Starts with every bit pending so the first executeBindings writes all three views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 alone passes both the 0x7 and the 0x5 masks in executeBindings, so the title
                // and the selection are both refreshed.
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
        // variable id of "data"
        if (5 == variableId) {
            setData((com.brideto.home.model.InterestGroup) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setData(@Nullable com.brideto.home.model.InterestGroup Data) {
        // Ties local slot 0 to this object, so its property changes reach onFieldChange with
        // localFieldId 0.
        updateRegistration(0, Data);
        this.mData = Data;
        synchronized(this) {
            // 0x1 passes both masks, so replacing the object refreshes the title and the
            // selection.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeData((com.brideto.home.model.InterestGroup) object, fieldId);
        }
        return false;
    }
    private boolean onChangeData(com.brideto.home.model.InterestGroup Data, int fieldId) {
        // 0: the whole object changed
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        // 3: the isChecked property changed
        else if (fieldId == 3) {
            synchronized(this) {
                    // Only 0x2 is set here. In executeBindings 0x2 & 0x7 is 2, so the selection is
                    // rewritten, while 0x2 & 0x5 is 0, so the title is left alone.
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        // Any other property id is ignored and marks nothing.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and zeroing the flags in one locked step means a change that lands during
            // binding sets fresh bits for a later pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.brideto.home.model.InterestGroup Data = mData;
        java.lang.String dataName = null;
        boolean isCheckedDataBoolean = false;

        if ((dirtyFlags & 0x7L) != 0) {
            if ((dirtyFlags & 0x5L) != 0) {
                // With null data the title becomes null and isChecked stays false, so both views
                // show as unselected.
                if (Data != null) {
                    // read data.name
                    dataName = Data.getName();
                }
            }
            if (Data != null) {
                // read data.isChecked
                isCheckedDataBoolean = Data.isChecked();
            }
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // One value drives both clickView and radioButton, so the two always match.
            com.brideto.mybva.notifications.NotificationsAdapterKt.setSelected(this.clickView, isCheckedDataBoolean);
            com.brideto.mybva.notifications.NotificationsAdapterKt.setSelected(this.radioButton, isCheckedDataBoolean);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleTextView, dataName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): data
        flag 1 (0x2L): data.isChecked
        flag 2 (0x4L): null
    flag mapping end*/
}
