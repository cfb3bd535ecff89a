/*
 * Abstract data-binding base for the text-alignment widget, holding three FlexItemWidget children
 * and a bindable SelectedPositionViewModel. A subclass implements setViewModel and the binding
 * logic. Each static inflate and bind method ends in ViewDataBinding's inflateInternal or bind
 * with this layout's id, using DataBindingUtil's default component unless the caller passes one.
 */
package com.landaren.cricuttoolbox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.landaren.cricuttoolbox.R;
import com.landaren.cricuttoolbox.data.SelectedPositionViewModel;
import com.landaren.cricuttoolbox.ui.widgets.textAlignWidget.FlexItemWidget;

public abstract class LayoutTextAlignmentWidgetBinding extends ViewDataBinding {
  @NonNull
  public final FlexItemWidget leftAlign;

  @NonNull
  public final FlexItemWidget normalAlign;

  @NonNull
  public final FlexItemWidget rightAlign;

  /**
   * getViewModel returns this field as it is, which is null until something assigns it.
   */
  @Bindable
  protected SelectedPositionViewModel mViewModel;

  protected LayoutTextAlignmentWidgetBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FlexItemWidget leftAlign, FlexItemWidget normalAlign,
      FlexItemWidget rightAlign) {
    // The three child views are supplied by the calling constructor, not looked up here.
    super(_bindingComponent, _root, _localFieldCount);
    this.leftAlign = leftAlign;
    this.normalAlign = normalAlign;
    this.rightAlign = rightAlign;
  }

  /**
   * Left to a subclass; this class never writes mViewModel itself.
   */
  public abstract void setViewModel(@Nullable SelectedPositionViewModel viewModel);

  @Nullable
  public SelectedPositionViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static LayoutTextAlignmentWidgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutTextAlignmentWidgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Unlike the view-binding classes, this hands parent and attachToRoot to the framework, which
    // does the inflating and any attaching.
    return ViewDataBinding.<LayoutTextAlignmentWidgetBinding>inflateInternal(inflater, R.layout.layout_text_alignment_widget, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutTextAlignmentWidgetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutTextAlignmentWidgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutTextAlignmentWidgetBinding>inflateInternal(inflater, R.layout.layout_text_alignment_widget, null, false, component);
  }

  public static LayoutTextAlignmentWidgetBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutTextAlignmentWidgetBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view was inflated from layout_text_alignment_widget;
    // ViewDataBinding.bind receives that layout id to choose the binding.
    return (LayoutTextAlignmentWidgetBinding)bind(component, view, R.layout.layout_text_alignment_widget);
  }
}
