/*
 * Binds the shadow widget layout through the data binding library rather than plain view binding.
 * The class is abstract, extends ViewDataBinding, and holds a RelativeLayout container, a
 * LinearLayout of options and four AppCompatTextViews. It also carries one bindable int,
 * mSelectedPosition, read by getSelectedPosition and written by a setSelectedPosition that
 * concrete subclasses must supply. Every inflate and bind overload ends in a ViewDataBinding
 * helper given this layout's resource id. The non-deprecated forms pass the default component from
 * DataBindingUtil.
 */
package com.landaren.cricuttoolbox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.landaren.cricuttoolbox.R;

public abstract class LayoutShadowWidgetBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final LinearLayout options;

  @NonNull
  public final AppCompatTextView tvShadowAngle;

  @NonNull
  public final AppCompatTextView tvShadowBlur;

  @NonNull
  public final AppCompatTextView tvShadowColor;

  @NonNull
  public final AppCompatTextView tvShadowOpacity;

  /**
   * This field is protected so a subclass's setSelectedPosition can store it, and it reads 0 until
   * first set.
   */
  @Bindable
  protected int mSelectedPosition;

  protected LayoutShadowWidgetBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout container, LinearLayout options, AppCompatTextView tvShadowAngle,
      AppCompatTextView tvShadowBlur, AppCompatTextView tvShadowColor,
      AppCompatTextView tvShadowOpacity) {
    // _localFieldCount goes straight to ViewDataBinding; this constructor only adds the six view
    // references.
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.options = options;
    this.tvShadowAngle = tvShadowAngle;
    this.tvShadowBlur = tvShadowBlur;
    this.tvShadowColor = tvShadowColor;
    this.tvShadowOpacity = tvShadowOpacity;
  }

  public abstract void setSelectedPosition(int selectedPosition);

  public int getSelectedPosition() {
    return mSelectedPosition;
  }

  @NonNull
  public static LayoutShadowWidgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutShadowWidgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal receives root and attachToRoot as given and does both inflation and binding.
    // No separate addView step is needed here.
    return ViewDataBinding.<LayoutShadowWidgetBinding>inflateInternal(inflater, R.layout.layout_shadow_widget, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutShadowWidgetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutShadowWidgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutShadowWidgetBinding>inflateInternal(inflater, R.layout.layout_shadow_widget, null, false, component);
  }

  @NonNull
  public static LayoutShadowWidgetBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutShadowWidgetBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding's static bind helper returns the general ViewDataBinding type, so the result
    // is cast to this class.
    return (LayoutShadowWidgetBinding)bind(component, view, R.layout.layout_shadow_widget);
  }
}
