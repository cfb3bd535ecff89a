/*
 * Declares the data-bound bottom menu widget: an add card with its text and two BottomMenuItem
 * views, bound to a single SelectedPositionViewModel variable. The variable's setter is abstract
 * and left to the implementation. Callers create the widget through inflate or bind, which pass
 * this layout's id to the data binding library and cast the result, using DataBindingUtil's
 * default component unless one is supplied. getViewModel returns whatever was last set, or null
 * before any setter call.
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
import com.landaren.cricuttoolbox.ui.widgets.bottomMenu.BottomMenuItem;
import com.landaren.cricuttoolbox.ui.widgets.bottomMenu.SelectedPositionViewModel;
import com.google.android.material.card.MaterialCardView;

public abstract class LayoutBottomMenuWidgetBinding extends ViewDataBinding {
  @NonNull
  public final MaterialCardView addBtn;

  @NonNull
  public final BottomMenuItem draftBtn;

  @NonNull
  public final AppCompatTextView textAddBtn;

  @NonNull
  public final BottomMenuItem thumbnailBtn;

  /**
   * Set only through the implementation's setViewModel; stays null until then.
   */
  @Bindable
  protected SelectedPositionViewModel mViewModel;

  protected LayoutBottomMenuWidgetBinding(Object _bindingComponent, View _root,
      int _localFieldCount, MaterialCardView addBtn, BottomMenuItem draftBtn,
      AppCompatTextView textAddBtn, BottomMenuItem thumbnailBtn) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addBtn = addBtn;
    this.draftBtn = draftBtn;
    this.textAddBtn = textAddBtn;
    this.thumbnailBtn = thumbnailBtn;
  }

  public abstract void setViewModel(@Nullable SelectedPositionViewModel viewModel);

  @Nullable
  public SelectedPositionViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static LayoutBottomMenuWidgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument form with the default component, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutBottomMenuWidgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutBottomMenuWidgetBinding>inflateInternal(inflater, R.layout.layout_bottom_menu_widget, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutBottomMenuWidgetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutBottomMenuWidgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is passed, so no layout params come from a container and the view is returned
    // unattached.
    return ViewDataBinding.<LayoutBottomMenuWidgetBinding>inflateInternal(inflater, R.layout.layout_bottom_menu_widget, null, false, component);
  }

  public static LayoutBottomMenuWidgetBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutBottomMenuWidgetBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an already inflated view of this layout and casts the library's result to this type.
    return (LayoutBottomMenuWidgetBinding)bind(component, view, R.layout.layout_bottom_menu_widget);
  }
}
