/*
 * Fills the four @BindView fields of InvoicesActivity by looking up their ids in a view tree, and
 * clears them again in unbind. The one-argument constructor uses the activity window's decor view
 * as that tree, so it can only run after setContentView. ButterKnife's findRequiredViewAsType
 * throws if an id is missing or has another view type.
 */
package com.brideto.activities;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brideto.R;
import com.brideto.ui.LoadingAndErrorLayout;

public class InvoicesActivity_ViewBinding implements Unbinder {
    private InvoicesActivity target;

    public InvoicesActivity_ViewBinding(InvoicesActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public InvoicesActivity_ViewBinding(InvoicesActivity target, View source) {
        this.target = target;

        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.loadingLayout = Utils.findRequiredViewAsType(source, R.id.loadingAndErrorLayout, "field 'loadingLayout'", LoadingAndErrorLayout.class);
    }

    @Override
    public void unbind() {
        InvoicesActivity target = this.target;
        // Unbinding is allowed only once. The first call nulls target, so a second call throws
        // instead of touching the activity.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbar = null;
        target.swipeRefreshLayout = null;
        target.recyclerView = null;
        target.loadingLayout = null;
    }
}
