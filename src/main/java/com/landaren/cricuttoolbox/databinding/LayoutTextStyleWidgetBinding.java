/*
 * Defines the public handles to the text style panel's four FlexItemWidget items and its one
 * bindable variable, data, plus the static factories that inflate or bind
 * R.layout.layout_text_style_widget. Overloads without a component pass DataBindingUtil's default
 * component. The inflate forms go through ViewDataBinding.inflateInternal, and bind wraps a view
 * that is already inflated. setData is abstract, so the subclass records the change and schedules
 * the rebind that pushes data's flags into the items.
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
import com.landaren.cricuttoolbox.ui.widgets.textAlignWidget.FlexItemWidget;
import com.landaren.cricuttoolbox.ui.widgets.textStyleWidget.TextStyleDataModel;

/**
 * Abstract binding for layout_text_style_widget with four style items, each selected while data
 * has its style on.
 */
public abstract class LayoutTextStyleWidgetBinding extends ViewDataBinding {
  @NonNull
  public final FlexItemWidget boldStyle;

  @NonNull
  public final FlexItemWidget capitalStyle;

  @NonNull
  public final FlexItemWidget italicStyle;

  @NonNull
  public final FlexItemWidget underlineStyle;

  /**
   * getData returns whatever setData last stored, or null before any call.
   */
  @Bindable
  protected TextStyleDataModel mData;

  /**
   * The items arrive in the order bold, capital, italic, underline, which differs from their slot
   * order in the layout.
   */
  protected LayoutTextStyleWidgetBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FlexItemWidget boldStyle, FlexItemWidget capitalStyle,
      FlexItemWidget italicStyle, FlexItemWidget underlineStyle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.boldStyle = boldStyle;
    this.capitalStyle = capitalStyle;
    this.italicStyle = italicStyle;
    this.underlineStyle = underlineStyle;
  }

  public abstract void setData(@Nullable TextStyleDataModel data);

  @Nullable
  public TextStyleDataModel getData() {
    return mData;
  }

  @NonNull
  public static LayoutTextStyleWidgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutTextStyleWidgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot works as in LayoutInflater: when it is true, the inflated panel is added to
    // root.
    return ViewDataBinding.<LayoutTextStyleWidgetBinding>inflateInternal(inflater, R.layout.layout_text_style_widget, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutTextStyleWidgetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutTextStyleWidgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutTextStyleWidgetBinding>inflateInternal(inflater, R.layout.layout_text_style_widget, null, false, component);
  }

  public static LayoutTextStyleWidgetBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutTextStyleWidgetBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of an inflated layout_text_style_widget for this cast to hold.
    return (LayoutTextStyleWidgetBinding)bind(component, view, R.layout.layout_text_style_widget);
  }
}
