/*
 * Declares the binding for a font list item. It holds the single text view and the Boolean
 * selection that the concrete binding turns into a text color. All inflate overloads end in
 * inflateInternal with layout_font_item. The bind overloads cast whatever the library's bind
 * returns for an existing view, and the overloads without a component pass DataBindingUtil's
 * default component.
 */
package com.landaren.cricuttoolbox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.landaren.cricuttoolbox.R;

public abstract class LayoutFontItemBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView text;

  @Bindable
  protected Boolean mSelection;

  protected LayoutFontItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView text) {
    super(_bindingComponent, _root, _localFieldCount);
    this.text = text;
  }

  public abstract void setSelection(@Nullable Boolean Selection);

  @Nullable
  public Boolean getSelection() {
    return mSelection;
  }

  @NonNull
  public static LayoutFontItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutFontItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutFontItemBinding>inflateInternal(inflater, R.layout.layout_font_item, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutFontItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutFontItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent and without attaching, so the caller must add the returned root
    // view itself.
    return ViewDataBinding.<LayoutFontItemBinding>inflateInternal(inflater, R.layout.layout_font_item, null, false, component);
  }

  @NonNull
  public static LayoutFontItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutFontItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (LayoutFontItemBinding)bind(component, view, R.layout.layout_font_item);
  }
}
