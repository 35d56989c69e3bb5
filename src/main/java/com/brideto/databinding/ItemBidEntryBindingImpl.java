/*
 * Implements ItemBidEntryBinding: it maps the layout's views into the inherited fields and, on
 * each binding pass, copies one BidHistoryResponse into them. setData and invalidateAll only set
 * bits in mDirtyFlags and request a rebind. executeBindings later takes and clears the flags under
 * the lock; if bit 0x1 or 0x2 is set, it rereads every property of data and writes text and
 * visibility to the views. No observable fields are tracked, so a change inside the same object
 * shows only after setData or invalidateAll is called again.
 */
package com.brideto.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.brideto.R;

public class ItemBidEntryBindingImpl extends ItemBidEntryBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // parent_layout is found by its id and stored at slot 6; slots 0 to 5 come from binding
        // tags, giving the seven entries requested from mapBindings.
        sViewsWithIds.put(R.id.parent_layout, 6);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ItemBidEntryBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ItemBidEntryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slots do not follow the parameter order: amount is 1, auto-bid icon 2, date 3, user
        // indicator 4, bidder 5 and parent_layout 6.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.ImageView) bindings[4]
            );
        this.amountTextView.setTag(null);
        this.autoBidTextView.setTag(null);
        this.bidderTextView.setTag(null);
        this.dateTextView.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.userBidIndicator.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, because a full rebind causes the same reread as a
                // pending data bit.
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
        // 5 is the variable id for data, the same one passed to notifyPropertyChanged in setData;
        // any other id is reported as not set.
        if (5 == variableId) {
            setData((com.brideto.biddetail.bidhistory.BidHistoryResponse) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setData(@Nullable com.brideto.biddetail.bidhistory.BidHistoryResponse Data) {
        this.mData = Data;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, since the binding was built with zero local fields and observes no
        // objects.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and resetting the flags in one locked step means a setData made while this pass
        // runs sets a new bit and schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean dataOwnBid = false;
        com.brideto.mydetails.model.Money dataCurrentBid = null;
        java.lang.String dataBuyerNumber = null;
        com.brideto.biddetail.bidhistory.BidHistoryResponse data = mData;
        java.time.LocalDateTime dataCreatedAt = null;
        boolean dataAutoBid = false;
        int dataOwnBidViewGONEViewVISIBLE = 0;
        int dataAutoBidViewVISIBLEViewINVISIBLE = 0;
        int dataOwnBidViewINVISIBLEViewVISIBLE = 0;

        if ((dirtyFlags & 0x3L) != 0) {



                // With null data the defaults stay: both booleans false and the name, date and
                // money values null.
                if (data != null) {
                    // read data.ownBid
                    dataOwnBid = data.isOwnBid();
                    // read data.buyerNumber
                    dataBuyerNumber = data.getBuyerNumber();
                    // read data.createdAt
                    dataCreatedAt = data.getCreatedAt();
                    // read data.currentBid
                    dataCurrentBid = data.getCurrentBid();
                    // read data.autoBid
                    dataAutoBid = data.getAutoBid();
                }
            if((dirtyFlags & 0x3L) != 0) {
                if(dataOwnBid) {
                        dirtyFlags |= 0x28L;
                }
                else {
                        dirtyFlags |= 0x14L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(dataAutoBid) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
                    // read !data.ownBid
                    dataOwnBidViewINVISIBLEViewVISIBLE = ((!dataOwnBid) ? (android.view.View.INVISIBLE) : (android.view.View.VISIBLE));
                // read data.ownBid ? View.GONE : View.VISIBLE
                dataOwnBidViewGONEViewVISIBLE = ((dataOwnBid) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                    // read data.autoBid ? View.VISIBLE : View.INVISIBLE
                    dataAutoBidViewVISIBLEViewINVISIBLE = ((dataAutoBid) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
        }
        // If ownBid is true, the bidder name is hidden with GONE and the user indicator is shown;
        // otherwise the name shows and the indicator is INVISIBLE. For example, ownBid false with
        // autoBid true shows the name and the auto-bid icon, and leaves the indicator's space
        // empty.
        if ((dirtyFlags & 0x3L) != 0) {

            com.brideto.biddetail.bidhistory.BindingsKt.setMoney(this.amountTextView, dataCurrentBid);
            this.autoBidTextView.setVisibility(dataAutoBidViewVISIBLEViewINVISIBLE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.bidderTextView, dataBuyerNumber);
            this.bidderTextView.setVisibility(dataOwnBidViewGONEViewVISIBLE);
            com.brideto.biddetail.bidhistory.BindingsKt.setDate(this.dateTextView, dataCreatedAt);
            this.userBidIndicator.setVisibility(dataOwnBidViewINVISIBLEViewVISIBLE);
        }
    }
    // dirty flag: 0x1L data changed, 0x2L full rebind requested
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
