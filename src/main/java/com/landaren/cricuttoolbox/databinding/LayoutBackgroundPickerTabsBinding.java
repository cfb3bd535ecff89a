/*
 * Declares the data-bound tab view for the background picker: a title text view plus two bindable
 * variables, a category model and a selection flag. Their setters are abstract, so the
 * implementation marks them dirty and schedules a rebind. The static inflate and bind overloads
 * all go through the data binding library with this layout's resource id, using the default
 * binding component unless one is given.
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
import com.example.thumbnailmaker.ui.background.model.BackgroundCatModel;

public abstract class LayoutBackgroundPickerTabsBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView tabTitle;

  /**
   * Category shown by the tab; it may be null and is read back by getData.
   */
  @Bindable
  protected BackgroundCatModel mData;

  /**
   * Boxed so it can be null; the implementation treats null like false when choosing colors.
   */
  @Bindable
  protected Boolean mSelection;

  protected LayoutBackgroundPickerTabsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatTextView tabTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tabTitle = tabTitle;
  }

  public abstract void setData(@Nullable BackgroundCatModel data);

  @Nullable
  public BackgroundCatModel getData() {
    return mData;
  }

  public abstract void setSelection(@Nullable Boolean selection);

  @Nullable
  public Boolean getSelection() {
    return mSelection;
  }

  @NonNull
  public static LayoutBackgroundPickerTabsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses whatever component DataBindingUtil holds as its default, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutBackgroundPickerTabsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutBackgroundPickerTabsBinding>inflateInternal(inflater, R.layout.layout_background_picker_tabs, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutBackgroundPickerTabsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutBackgroundPickerTabsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutBackgroundPickerTabsBinding>inflateInternal(inflater, R.layout.layout_background_picker_tabs, null, false, component);
  }

  public static LayoutBackgroundPickerTabsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutBackgroundPickerTabsBinding bind(@NonNull View view, @Nullable Object component) {
    // The library picks the binding class mapped to this layout id, and the result is cast to this
    // abstract type.
    return (LayoutBackgroundPickerTabsBinding)bind(component, view, R.layout.layout_background_picker_tabs);
  }
}
