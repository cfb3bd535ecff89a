/*
 * Declares the data-binding base for the drag item layout. It exposes public fields for five child
 * views plus a bindable Sticker, and leaves setData abstract for the subclass that applies the
 * sticker to the views. Every static factory funnels into the data-binding library, either
 * inflating drag_item_layout or binding an existing view. Overloads without a component use
 * DataBindingUtil's default one.
 */
package com.landaren.cricuttoolbox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.landaren.cricuttoolbox.R;
import com.landaren.cricuttoolbox.ui.stickerView.Sticker;

public abstract class DragItemLayoutBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView deleteBtn;

  @NonNull
  public final AppCompatImageView dragBtn;

  @NonNull
  public final AppCompatImageView layerImage;

  @NonNull
  public final RelativeLayout visibilityHiddenLayer;

  @NonNull
  public final AppCompatImageView visibleBtn;

  /**
   * The current sticker. It is written only through setData and read back by getData and by the
   * subclass's rebind pass.
   */
  @Bindable
  protected Sticker mData;

  protected DragItemLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView deleteBtn, AppCompatImageView dragBtn, AppCompatImageView layerImage,
      RelativeLayout visibilityHiddenLayer, AppCompatImageView visibleBtn) {
    super(_bindingComponent, _root, _localFieldCount);
    this.deleteBtn = deleteBtn;
    this.dragBtn = dragBtn;
    this.layerImage = layerImage;
    this.visibilityHiddenLayer = visibilityHiddenLayer;
    this.visibleBtn = visibleBtn;
  }

  /**
   * Implementations store the sticker and schedule a rebind. Null is accepted and leaves the views
   * in their empty state.
   */
  public abstract void setData(@Nullable Sticker Data);

  @Nullable
  public Sticker getData() {
    return mData;
  }

  @NonNull
  public static DragItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The caller's attachToRoot is passed straight through to the library. The view-binding
    // classes, by contrast, always inflate detached and add the view themselves.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DragItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflation and binding-object creation are delegated to the library for the drag_item_layout
    // resource.
    return ViewDataBinding.<DragItemLayoutBinding>inflateInternal(inflater, R.layout.drag_item_layout, root, attachToRoot, component);
  }

  @NonNull
  public static DragItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DragItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Always inflates with no parent and attachToRoot false.
    return ViewDataBinding.<DragItemLayoutBinding>inflateInternal(inflater, R.layout.drag_item_layout, null, false, component);
  }

  public static DragItemLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DragItemLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // Passes the drag_item_layout id so the library produces this layout's binding for the view.
    // The cast assumes the view came from that layout.
    return (DragItemLayoutBinding)bind(component, view, R.layout.drag_item_layout);
  }
}
