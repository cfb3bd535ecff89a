/*
 * Declares the data-bound border widget: a container RelativeLayout holding a color button and a
 * width button, with one bindable int choosing which button is highlighted. The setter is
 * abstract, so the implementation records the change and schedules a rebind. The inflate and bind
 * overloads resolve the layout through the data binding library, using the default component
 * unless one is passed.
 */
package com.landaren.cricuttoolbox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.landaren.cricuttoolbox.R;

public abstract class LayoutBorderWidgetBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView colorBtn;

  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final AppCompatTextView widthBtn;

  /**
   * Position of the selected button. As a plain int it starts at 0 until set; the implementation
   * highlights widthBtn for 0 and colorBtn for 1.
   */
  @Bindable
  protected int mSelectedPosition;

  protected LayoutBorderWidgetBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView colorBtn, RelativeLayout container, AppCompatTextView widthBtn) {
    super(_bindingComponent, _root, _localFieldCount);
    this.colorBtn = colorBtn;
    this.container = container;
    this.widthBtn = widthBtn;
  }

  public abstract void setSelectedPosition(int selectedPosition);

  public int getSelectedPosition() {
    return mSelectedPosition;
  }

  @NonNull
  public static LayoutBorderWidgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutBorderWidgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The inflater attaches the view only when root is non-null and attachToRoot is true.
    return ViewDataBinding.<LayoutBorderWidgetBinding>inflateInternal(inflater, R.layout.layout_border_widget, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutBorderWidgetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutBorderWidgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutBorderWidgetBinding>inflateInternal(inflater, R.layout.layout_border_widget, null, false, component);
  }

  public static LayoutBorderWidgetBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutBorderWidgetBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the library's result to this abstract type; the concrete class comes from the mapping
    // for this layout id.
    return (LayoutBorderWidgetBinding)bind(component, view, R.layout.layout_border_widget);
  }
}
