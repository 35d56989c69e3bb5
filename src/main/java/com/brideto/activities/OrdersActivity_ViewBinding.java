/*
 * Fills the three @BindView fields of OrdersActivity by id from a view tree, and clears them in
 * unbind. The one-argument constructor looks them up in the window's decor view, so it needs the
 * content view to be set first. A missing id or a view of the wrong type makes
 * findRequiredViewAsType throw.
 */
package com.brideto.activities;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brideto.R;
import com.brideto.ui.LoadingAndErrorLayout;

public class OrdersActivity_ViewBinding implements Unbinder {
    private OrdersActivity target;

    public OrdersActivity_ViewBinding(OrdersActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public OrdersActivity_ViewBinding(OrdersActivity target, View source) {
        this.target = target;

        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.loadingAndErrorLayout = Utils.findRequiredViewAsType(source, R.id.loadingAndErrorLayout, "field 'loadingAndErrorLayout'", LoadingAndErrorLayout.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        OrdersActivity target = this.target;
        // A second unbind throws, because the first one has already cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbar = null;
        target.loadingAndErrorLayout = null;
        target.recyclerView = null;
    }
}
