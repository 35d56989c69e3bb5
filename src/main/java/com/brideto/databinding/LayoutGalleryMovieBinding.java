/*
 * Declares the data-bound view for a gallery video: a RelativeLayout container holding a media3
 * PlayerView, plus one bindable variable, media. setMedia is abstract and is implemented in
 * LayoutGalleryMovieBindingImpl, while getMedia reads the protected field directly. Each inflate
 * and bind overload resolves through ViewDataBinding for R.layout.layout_gallery_movie. The
 * overloads without a component use DataBindingUtil's default component.
 */
package com.brideto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.media3.ui.PlayerView;

import com.brideto.R;
import com.brideto.lotdetail.model.LotMedia;

public abstract class LayoutGalleryMovieBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout contentView;

  @NonNull
  public final PlayerView playerView;

  /**
   * The field is protected so the subclass setter can store the value that getMedia returns.
   */
  @Bindable
  protected LotMedia mMedia;

  protected LayoutGalleryMovieBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout contentView, PlayerView playerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentView = contentView;
    this.playerView = playerView;
  }

  public abstract void setMedia(@Nullable LotMedia media);

  @Nullable
  public LotMedia getMedia() {
    return mMedia;
  }

  @NonNull
  public static LayoutGalleryMovieBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params, and the root is added to it only when attachToParent is
    // true.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutGalleryMovieBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // inflateInternal inflates the movie layout and returns the binding object created for that
    // layout id.
    return ViewDataBinding.<LayoutGalleryMovieBinding>inflateInternal(inflater, R.layout.layout_gallery_movie, parent, attachToParent, component);
  }

  @NonNull
  public static LayoutGalleryMovieBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutGalleryMovieBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The root is built without a parent and is not attached, so the caller must add it to a
    // hierarchy.
    return ViewDataBinding.<LayoutGalleryMovieBinding>inflateInternal(inflater, R.layout.layout_gallery_movie, null, false, component);
  }

  @NonNull
  public static LayoutGalleryMovieBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutGalleryMovieBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast requires view to be the root of a layout_gallery_movie tree, because bind builds
    // the binding registered for that layout id.
    return (LayoutGalleryMovieBinding)bind(component, view, R.layout.layout_gallery_movie);
  }
}
