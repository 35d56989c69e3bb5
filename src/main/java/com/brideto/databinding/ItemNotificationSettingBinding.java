/*
 * Exposes the views of the notification-setting row and two bindable inputs, a NotificationSetting
 * and a Boolean disabled flag, to code that creates or attaches the row. All static inflate and
 * bind overloads end in ViewDataBinding with R.layout.item_notification_setting, and the overloads
 * without a component pass DataBindingUtil.getDefaultComponent(). The setters are abstract, so
 * storing data and refreshing the views happens in ItemNotificationSettingBindingImpl, while the
 * getters only return the last stored values.
 */
package com.brideto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.brideto.R;
import com.brideto.mybva.notifications.model.NotificationSetting;
import com.google.android.material.switchmaterial.SwitchMaterial;

public abstract class ItemNotificationSettingBinding extends ViewDataBinding {
  @NonNull
  public final SwitchMaterial emailSwitch;

  @NonNull
  public final TextView emailTextView;

  @NonNull
  public final TextView hintTextView;

  @NonNull
  public final SwitchMaterial pushSwitch;

  @NonNull
  public final TextView pushTextView;

  @NonNull
  public final TextView subtitleTextView;

  @NonNull
  public final TextView titleTextView;

  @Bindable
  protected Boolean mDisabled;

  /**
   * Row model read by the subclass on each rebind; while it is null the subclass binds the row as
   * if every flag were false.
   */
  @Bindable
  protected NotificationSetting mData;

  /**
   * Receives views already located by the subclass; _localFieldCount is the number of observable
   * fields the binding tracks and goes straight to ViewDataBinding.
   */
  protected ItemNotificationSettingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SwitchMaterial emailSwitch, TextView emailTextView, TextView hintTextView,
      SwitchMaterial pushSwitch, TextView pushTextView, TextView subtitleTextView,
      TextView titleTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.emailSwitch = emailSwitch;
    this.emailTextView = emailTextView;
    this.hintTextView = hintTextView;
    this.pushSwitch = pushSwitch;
    this.pushTextView = pushTextView;
    this.subtitleTextView = subtitleTextView;
    this.titleTextView = titleTextView;
  }

  public abstract void setDisabled(@Nullable Boolean disabled);

  @Nullable
  public Boolean getDisabled() {
    return mDisabled;
  }

  public abstract void setData(@Nullable NotificationSetting data);

  @Nullable
  public NotificationSetting getData() {
    return mData;
  }

  @NonNull
  public static ItemNotificationSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default binding component so callers need none of their own; attachment follows
    // the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemNotificationSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated row is added to root; with false, root only supplies
    // layout params and the row stays detached.
    return ViewDataBinding.<ItemNotificationSettingBinding>inflateInternal(inflater, R.layout.item_notification_setting, root, attachToRoot, component);
  }

  @NonNull
  public static ItemNotificationSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemNotificationSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the root view gets no layout params from a container until some
    // container adds it.
    return ViewDataBinding.<ItemNotificationSettingBinding>inflateInternal(inflater, R.layout.item_notification_setting, null, false, component);
  }

  public static ItemNotificationSettingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemNotificationSettingBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view already inflated from item_notification_setting, for example a recycled row
    // view, and casts the result to this type.
    return (ItemNotificationSettingBinding)bind(component, view, R.layout.item_notification_setting);
  }
}
