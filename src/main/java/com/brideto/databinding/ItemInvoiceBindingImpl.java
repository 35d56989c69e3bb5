/*
 * Implements the invoice row binding with a dirty-bit scheme. setData stores the new value, ORs a
 * bit into mDirtyFlags and asks for a rebind. executeBindings later reads and clears those bits
 * under the object lock before pushing Invoice fields into the six views. Bit 0x2 marks new data
 * and bit 0x4 forces a full refresh; both fall inside the 0x6 mask that gates every view update.
 * The constructor maps the seven views of the layout, clears their tags and calls invalidateAll,
 * so the first pass binds everything.
 */
package com.brideto.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ItemInvoiceBindingImpl extends ItemInvoiceBinding  {

    /**
     * Both are null, so mapBindings records no included layouts and no id-only views.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    /**
     * Root ConstraintLayout, held in slot 0 of the mapped array. It is private because the
     * abstract class exposes no field for it.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ItemInvoiceBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Maps seven slots before the private constructor casts them: index 0 is the root and
        // indexes 1 to 6 are the bound children.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ItemInvoiceBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order matters here: 3 is the amount, 4 the date, 2 the payment order, 5 the status
        // layout, 6 the status text and 1 the title. Swapping two slots would bind data to the
        // wrong view or fail the cast.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[1]
            );
        // Clears each view's tag after mapping, so the tags used to locate the views are not left
        // on them.
        this.amountIntegerTextView.setTag(null);
        this.dateTextView.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.paymentOrderTextView.setTag(null);
        this.statusLayout.setTag(null);
        this.statusTextView.setTag(null);
        this.titleTextView.setTag(null);
        setRootTag(root);
        // Sets the full-refresh bit, so the first executeBindings runs all view updates even
        // before any data is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, replacing the all-ones start value; 0x4 alone still
                // passes the 0x6 test.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The field starts as all ones, so a fresh instance reports pending work until its
            // first executeBindings clears the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for any id other than 5 or 6, so the caller learns the variable is not
        // part of this layout. A value of the wrong type throws ClassCastException in the casts
        // below.
        boolean variableSet = true;
        // 6 = disabled, 5 = data
        if (6 == variableId) {
            setDisabled((java.lang.Boolean) variable);
        }
        else if (5 == variableId) {
            setData((com.brideto.checkout.model.Invoice) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setDisabled(@Nullable java.lang.Boolean Disabled) {
        this.mDisabled = Disabled;
    }

    @Override
    public void setData(@Nullable com.brideto.checkout.model.Invoice Data) {
        this.mData = Data;
        synchronized(this) {
            // OR keeps any bits set by earlier calls that have not been executed yet.
            mDirtyFlags |= 0x2L;
        }
        // Notifies observers of property 5 before scheduling the rebind, so listeners can already
        // read the new value through getData.
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so no observable fields are registered and this always
        // reports no change.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes a snapshot and clears the flags in one locked step, so a setter that runs
        // afterward sets a fresh bit and gets its own pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.brideto.checkout.model.Invoice data = mData;
        java.lang.String dataPaymentOrderNumber = null;
        java.time.LocalDateTime dataCreatedAt = null;
        com.brideto.checkout.model.Invoice.InvoiceType dataInvoiceType = null;
        com.brideto.checkout.model.Invoice.Amount dataAmount = null;
        com.brideto.checkout.model.Invoice.Status dataStatus = null;
        java.lang.String dataInvoiceNumber = null;

        // Example: after setData the flags are 0x2, and 0x2 & 0x6 = 0x2, so the fields are read.
        // With only 0x1 set, 0x1 & 0x6 = 0, so nothing is read or updated.
        if ((dirtyFlags & 0x6L) != 0) {



                // With null data every local stays null, and the adapters below receive nulls for
                // all six views.
                if (data != null) {
                    // read data.paymentOrderNumber
                    dataPaymentOrderNumber = data.getPaymentOrderNumber();
                    // read data.status
                    dataStatus = data.getStatus();
                    // read data.invoiceType
                    dataInvoiceType = data.getInvoiceType();
                    // read data.invoiceNumber
                    dataInvoiceNumber = data.getInvoiceNumber();
                    // read data.createdAt
                    dataCreatedAt = data.getCreatedAt();
                    // read data.amount
                    dataAmount = data.getAmount();
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {

            com.brideto.checkout.view.BindingAdaptersKt.setAmount(this.amountIntegerTextView, dataAmount);
            com.brideto.checkout.view.BindingAdaptersKt.setDate(this.dateTextView, dataCreatedAt);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.paymentOrderTextView, dataPaymentOrderNumber);
            // Both status views get the same status and invoice type pair, once as the layout and
            // once as the text view.
            com.brideto.checkout.view.BindingAdaptersKt.setStatus(this.statusLayout, dataStatus, dataInvoiceType);
            com.brideto.checkout.view.BindingAdaptersKt.setStatus(this.statusTextView, dataStatus, dataInvoiceType);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleTextView, dataInvoiceNumber);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): disabled
        flag 1 (0x2L): data
        flag 2 (0x4L): null
    flag mapping end*/
}
