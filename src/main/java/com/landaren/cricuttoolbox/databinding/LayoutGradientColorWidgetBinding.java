/*
 * Declares the binding for a two-tab color widget: solid and gradient buttons inside a container,
 * driven by an int selectedPosition. The subclass implements setSelectedPosition and turns the
 * position into each button's state. All static inflate and bind overloads target
 * layout_gradient_color_widget, and when no component is given they use DataBindingUtil's default
 * component.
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

public abstract class LayoutGradientColorWidgetBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final AppCompatTextView gradientBtn;

  @NonNull
  public final AppCompatTextView solidBtn;

  /**
   * Defaults to 0 until set, and the concrete binding reads 0 as the solid tab being selected.
   */
  @Bindable
  protected int mSelectedPosition;

  protected LayoutGradientColorWidgetBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RelativeLayout container, AppCompatTextView gradientBtn,
      AppCompatTextView solidBtn) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.gradientBtn = gradientBtn;
    this.solidBtn = solidBtn;
  }

  /**
   * Implementations store the position and schedule a rebind that restyles both buttons.
   */
  public abstract void setSelectedPosition(int SelectedPosition);

  public int getSelectedPosition() {
    return mSelectedPosition;
  }

  @NonNull
  public static LayoutGradientColorWidgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutGradientColorWidgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the inflated view is added to root; the layout id ties this
    // binding type to layout_gradient_color_widget.
    return ViewDataBinding.<LayoutGradientColorWidgetBinding>inflateInternal(inflater, R.layout.layout_gradient_color_widget, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutGradientColorWidgetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutGradientColorWidgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller adds the root view where it is
    // needed.
    return ViewDataBinding.<LayoutGradientColorWidgetBinding>inflateInternal(inflater, R.layout.layout_gradient_color_widget, null, false, component);
  }

  @NonNull
  public static LayoutGradientColorWidgetBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutGradientColorWidgetBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The library looks up the binding for the view and this layout id, and the result is cast to
    // this type.
    return (LayoutGradientColorWidgetBinding)bind(component, view, R.layout.layout_gradient_color_widget);
  }
}
