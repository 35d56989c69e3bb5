/*
 * Declares the data-binding type for activity_widget_promo, made of three view fields, a bindable
 * activity variable and static factories. The factories inflate the layout or bind an existing
 * view through ViewDataBinding. The overloads without a component fill in DataBindingUtil's
 * default component and forward to the overloads that take one. Those overloads pass the layout id
 * on to the library. Subclasses supply setActivity, which decides how a new activity is stored and
 * when the views are updated.
 */
package com.brideto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import com.brideto.R;
import com.brideto.widget.WidgetPromoActivity;

import com.google.android.material.button.MaterialButton;

/**
 * Data-binding base for activity_widget_promo. The activity variable receives the clicks of
 * the close and install buttons.
 */
public abstract class ActivityWidgetPromoBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton closeButton;

  @NonNull
  public final MaterialButton installButton;

  @NonNull
  public final FragmentContainerView navHost;

  /**
   * Read back by getActivity and, in ActivityWidgetPromoBindingImpl, at each button click; it
   * stays null until setActivity is called.
   */
  @Bindable
  protected WidgetPromoActivity mActivity;

  protected ActivityWidgetPromoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton closeButton,
      MaterialButton installButton,
      FragmentContainerView navHost) {
    super(_bindingComponent, _root, _localFieldCount);
    this.closeButton = closeButton;
    this.installButton = installButton;
    this.navHost = navHost;
  }

  /**
   * ActivityWidgetPromoBindingImpl stores the value in mActivity, marks the activity as dirty and
   * requests a rebind; getActivity then returns that same field.
   */
  public abstract void setActivity(@Nullable WidgetPromoActivity activity);

  @Nullable
  public WidgetPromoActivity getActivity() {
    return mActivity;
  }

  @NonNull
  public static ActivityWidgetPromoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityWidgetPromoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates by layout id through the library; with attachToRoot true the new root is added to
    // the given container.
    return ViewDataBinding.<ActivityWidgetPromoBinding>inflateInternal(inflater, R.layout.activity_widget_promo, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityWidgetPromoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityWidgetPromoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityWidgetPromoBinding>inflateInternal(inflater, R.layout.activity_widget_promo, null, false, component);
  }

  @NonNull
  public static ActivityWidgetPromoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityWidgetPromoBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an already inflated view by layout id; the cast holds for views inflated from
    // activity_widget_promo.
    return (ActivityWidgetPromoBinding)bind(component, view, R.layout.activity_widget_promo);
  }
}
