/*
 * Declares the data-binding type for the flex item layout: an image view, a text view, and two
 * bindable variables, a nullable Boolean selection and an OptionDataModel. The setters are
 * abstract, and the getters simply return the protected fields, which are null until something
 * assigns them. All inflate and bind overloads pass layout_flex_item to ViewDataBinding, using
 * DataBindingUtil's default component unless one is given.
 */
package com.landaren.cricuttoolbox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.landaren.cricuttoolbox.R;
import com.landaren.cricuttoolbox.data.OptionDataModel;

public abstract class LayoutFlexItemBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView image;

  @NonNull
  public final AppCompatTextView text;

  /**
   * A boxed Boolean, so it can be null as well as true or false. Code that unboxes the value from
   * getSelection must handle null, or it throws NullPointerException.
   */
  @Bindable
  protected Boolean mSelection;

  /**
   * Holds the model the layout reads. It stays null until a setData implementation assigns it.
   */
  @Bindable
  protected OptionDataModel mData;

  protected LayoutFlexItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView image, AppCompatTextView text) {
    super(_bindingComponent, _root, _localFieldCount);
    this.image = image;
    this.text = text;
  }

  /**
   * Abstract with no body here. Setting the value and refreshing the views it feeds are left to
   * the concrete binding.
   */
  public abstract void setSelection(@Nullable Boolean selection);

  @Nullable
  public Boolean getSelection() {
    // Returns the field as last stored, with no default applied. A binding that was never given a
    // selection returns null.
    return mSelection;
  }

  public abstract void setData(@Nullable OptionDataModel data);

  @Nullable
  public OptionDataModel getData() {
    return mData;
  }

  @NonNull
  public static LayoutFlexItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component, so the deprecated overload below does the actual inflation.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutFlexItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutFlexItemBinding>inflateInternal(inflater, R.layout.layout_flex_item, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutFlexItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutFlexItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and attachToRoot false, so the returned binding's root is detached.
    return ViewDataBinding.<LayoutFlexItemBinding>inflateInternal(inflater, R.layout.layout_flex_item, null, false, component);
  }

  public static LayoutFlexItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutFlexItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view having been inflated from layout_flex_item, because that ID
    // selects which binding ViewDataBinding.bind builds.
    return (LayoutFlexItemBinding)bind(component, view, R.layout.layout_flex_item);
  }
}
