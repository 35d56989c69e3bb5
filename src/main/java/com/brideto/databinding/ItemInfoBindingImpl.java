/*
 * Concrete item_info binding that tracks in a bit mask which of body and number changed, and
 * copies only those into their text views. Each setter stores the value, sets its bit under the
 * object's lock, notifies property observers and requests a rebind. executeBindings later takes
 * and clears the mask in one locked step. It then updates each text view whose own bit, or the
 * invalidate-all bit, is set.
 */
package com.brideto.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Collects the views of item_info and applies the variables to them in executeBindings.
 */
public class ItemInfoBindingImpl extends ItemInfoBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // dirty flags: 0x1L body, 0x2L number, 0x4L invalidate all
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ItemInfoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots come back: index 0 is the root LinearLayout, 1 the body text view and 2 the
        // number text view, which the private constructor casts in that order.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemInfoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.bodyTextView.setTag(null);
        this.numberTextView.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is part of both masks used in executeBindings, 0x5 and 0x6, so a full
                // invalidation refreshes both text views.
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
        // Ids 2 and 9 match the ids the setters pass to notifyPropertyChanged. A non-null value
        // that is not a String throws ClassCastException.
        if (2 == variableId) {
            setBody((java.lang.String) variable);
        }
        else if (9 == variableId) {
            setNumber((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setBody(@Nullable java.lang.String Body) {
        this.mBody = Body;
        synchronized(this) {
            // OR keeps the bits of other pending changes, so setting body and then number before a
            // rebind leaves 0x3.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public void setNumber(@Nullable java.lang.String Number) {
        this.mNumber = Number;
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
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String body = mBody;
        java.lang.String number = mNumber;

        // Worked case: after only setBody the flags are 0x1. 0x1 & 0x5 is nonzero, so the body
        // view is updated, while 0x1 & 0x6 is 0, leaving the number view untouched.
        if ((dirtyFlags & 0x5L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.bodyTextView, body);
        }

        if ((dirtyFlags & 0x6L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.numberTextView, number);
        }
    }
}
