/*
 * ButterKnife binding that finds the view pager and tab layout by id, assigns them to
 * MyLotsActivity's fields, and nulls them on unbind.
 */
package com.brideto.mylots;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brideto.R;
import com.google.android.material.tabs.TabLayout;

public class MyLotsActivity_ViewBinding implements Unbinder {
  private MyLotsActivity target;

  public MyLotsActivity_ViewBinding(MyLotsActivity target) {
    // Binds against the window's decor view, so the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public MyLotsActivity_ViewBinding(MyLotsActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view has another type; the string
    // names the field in that error.
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
  }

  @Override
  public void unbind() {
    MyLotsActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPager = null;
    target.tabLayout = null;
  }
}
