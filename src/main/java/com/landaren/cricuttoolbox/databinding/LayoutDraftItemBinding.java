/*
 * Declares the data-binding type for the draft item layout and exposes its thumbnail image view.
 * Every inflate overload ends in ViewDataBinding.inflateInternal with layout_draft_item. Both bind
 * overloads end in ViewDataBinding.bind with the same layout ID. Instances therefore come from the
 * data binding library rather than from a constructor called in this class, and the non-deprecated
 * overloads fill in DataBindingUtil's default component.
 */
package com.landaren.cricuttoolbox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.landaren.cricuttoolbox.R;
import com.google.android.material.imageview.ShapeableImageView;

public abstract class LayoutDraftItemBinding extends ViewDataBinding {
  @NonNull
  public final ShapeableImageView thumbImage;

  /**
   * _bindingComponent, _root and _localFieldCount pass straight to ViewDataBinding. This class
   * only adds the thumbnail view reference on top.
   */
  protected LayoutDraftItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ShapeableImageView thumbImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.thumbImage = thumbImage;
  }

  @NonNull
  public static LayoutDraftItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component. Callers of this overload therefore never choose a
    // component themselves.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutDraftItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Hands the layout ID, parent and attach flag to inflateInternal, which performs the inflation
    // and returns the binding for that layout.
    return ViewDataBinding.<LayoutDraftItemBinding>inflateInternal(inflater, R.layout.layout_draft_item, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutDraftItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutDraftItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment, so the root is returned detached.
    return ViewDataBinding.<LayoutDraftItemBinding>inflateInternal(inflater, R.layout.layout_draft_item, null, false, component);
  }

  public static LayoutDraftItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutDraftItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout ID tells ViewDataBinding which binding to produce for the view. The cast to this
    // type relies on the view having been inflated from layout_draft_item.
    return (LayoutDraftItemBinding)bind(component, view, R.layout.layout_draft_item);
  }
}
