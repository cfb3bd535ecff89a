/*
 * Declares the public view fields and bindable variables of the text gradient panel, plus the
 * static ways to create a binding for it. The inflate overloads without a component pass
 * DataBindingUtil's default component to the overloads that inflate
 * R.layout.layout_text_gradient_widget through ViewDataBinding.inflateInternal. bind wraps a view
 * that is already inflated. The setters are abstract, so the concrete subclass decides how a new
 * selectedPosition or selection marks the views for rebinding.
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

/**
 * Binding for the text gradient panel: the enable button follows selection, and selectedPosition
 * highlights which gradient colour (primary 0, secondary 1) the colour list in container edits.
 */
public abstract class LayoutTextGradientWidgetBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final AppCompatTextView enableBtn;

  @NonNull
  public final AppCompatTextView primary;

  @NonNull
  public final AppCompatTextView secondary;

  @Bindable
  protected int mSelectedPosition;

  /**
   * It is boxed, so it can be null before it is set; the subclass unboxes null as false.
   */
  @Bindable
  protected Boolean mSelection;

  protected LayoutTextGradientWidgetBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RelativeLayout container, AppCompatTextView enableBtn,
      AppCompatTextView primary, AppCompatTextView secondary) {
    // _localFieldCount is the number of observable fields the subclass tracks. The view arguments
    // arrive already cast from its bindings array.
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.enableBtn = enableBtn;
    this.primary = primary;
    this.secondary = secondary;
  }

  public abstract void setSelectedPosition(int selectedPosition);

  public int getSelectedPosition() {
    return mSelectedPosition;
  }

  public abstract void setSelection(@Nullable Boolean selection);

  @Nullable
  public Boolean getSelection() {
    return mSelection;
  }

  @NonNull
  public static LayoutTextGradientWidgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot works as in LayoutInflater: when it is true, the inflated panel is added to
    // root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutTextGradientWidgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutTextGradientWidgetBinding>inflateInternal(inflater, R.layout.layout_text_gradient_widget, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutTextGradientWidgetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutTextGradientWidgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutTextGradientWidgetBinding>inflateInternal(inflater, R.layout.layout_text_gradient_widget, null, false, component);
  }

  public static LayoutTextGradientWidgetBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutTextGradientWidgetBinding bind(@NonNull View view,
      @Nullable Object component) {
    // view must be the root of an inflated layout_text_gradient_widget for this cast to hold.
    return (LayoutTextGradientWidgetBinding)bind(component, view, R.layout.layout_text_gradient_widget);
  }
}
