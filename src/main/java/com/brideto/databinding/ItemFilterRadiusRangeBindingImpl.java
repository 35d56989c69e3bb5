/*
 * Concrete binding for item_filter_radius_range that collects the root LinearLayout and ten id'd
 * children in one pass. sViewsWithIds gives each child id a slot from 1 to 10, and mapBindings
 * fills an array of that size plus one for the root. The constructor then casts each slot to its
 * view type and passes the views to ItemFilterRadiusRangeBinding in slot order. The root is kept
 * only in a private field. With no variables or observed fields, a rebind just clears mDirtyFlags
 * under a lock on this instance.
 */
package com.brideto.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.brideto.R;

/**
 * Collects the views of item_filter_radius_range; the layout binds no expression.
 */
public class ItemFilterRadiusRangeBindingImpl extends ItemFilterRadiusRangeBinding {

    /**
     * Null because the layout includes no other layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each child id gets a fixed slot, and slot 0 stays reserved for the root. A new id would
        // need slot 11 and a larger count passed to mapBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.city_distance_label, 1);
        sViewsWithIds.put(R.id.img_clear_radius_filter, 2);
        sViewsWithIds.put(R.id.img_location_icon, 3);
        sViewsWithIds.put(R.id.input_edit_text, 4);
        sViewsWithIds.put(R.id.input_layout, 5);
        sViewsWithIds.put(R.id.label_city_distance_layout, 6);
        sViewsWithIds.put(R.id.radius_range_drop_down_layout, 7);
        sViewsWithIds.put(R.id.radius_range_drop_down_text, 8);
        sViewsWithIds.put(R.id.search_result_list, 9);
        sViewsWithIds.put(R.id.switch_my_current_location, 10);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // dirty flags: 0x1L invalidate all
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ItemFilterRadiusRangeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 slots: the root at 0 plus the ten ids at 1 to 10. A slot number at or above this
        // count would not fit the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ItemFilterRadiusRangeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must match the view's type in the layout, or construction throws
        // ClassCastException. For example, slot 8 must hold an AutoCompleteTextView.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (com.google.android.material.textfield.TextInputEditText) bindings[4]
            , (com.google.android.material.textfield.TextInputLayout) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (com.google.android.material.textfield.TextInputLayout) bindings[7]
            , (android.widget.AutoCompleteTextView) bindings[8]
            , (android.widget.ListView) bindings[9]
            , (androidx.appcompat.widget.SwitchCompat) bindings[10]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tag mapBindings used to find the root, before setRootTag stores this binding
        // on the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and requests the first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets the single invalidate bit. requestRebind then schedules executeBindings.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Also true for the initial all-ones value, so the binding counts as pending until its
            // first executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // The layout declares no variables, so every variableId returns false.
        variableSet = false;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so a change is never reported.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reads and clears the flags in one locked step. No view is updated afterwards.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
