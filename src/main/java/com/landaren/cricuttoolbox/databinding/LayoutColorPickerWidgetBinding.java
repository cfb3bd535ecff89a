/*
 * Holds typed references to the color-picker layout: a close icon and a CustomColorPickerView
 * beneath a ConstraintLayout root. inflate creates the views and delegates to bind. bind looks up
 * the icon first and then the picker, and throws NullPointerException naming whichever ID is
 * missing first.
 */
package com.landaren.cricuttoolbox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.landaren.cricuttoolbox.R;
import com.landaren.cricuttoolbox.ui.widgets.colorWidget.colorPicker.core.CustomColorPickerView;

/**
 * Can only be built by bind, which guarantees both child views were found before the constructor
 * runs.
 */
public final class LayoutColorPickerWidgetBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView closeIcon;

  @NonNull
  public final CustomColorPickerView colorPicker;

  private LayoutColorPickerWidgetBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView closeIcon, @NonNull CustomColorPickerView colorPicker) {
    this.rootView = rootView;
    this.closeIcon = closeIcon;
    this.colorPicker = colorPicker;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutColorPickerWidgetBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the caller owns attaching the returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutColorPickerWidgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches. When attachToParent is true, the root is added here and parent
    // must not be null.
    View root = inflater.inflate(R.layout.layout_color_picker_widget, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutColorPickerWidgetBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its ID.
    int id;
    // Each lookup that fails breaks out with id still set to that view's ID.
    missingId: {
      id = R.id.closeIcon;
      AppCompatImageView closeIcon = ViewBindings.findChildViewById(rootView, id);
      if (closeIcon == null) {
        break missingId;
      }

      id = R.id.colorPicker;
      CustomColorPickerView colorPicker = ViewBindings.findChildViewById(rootView, id);
      if (colorPicker == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout or this cast throws ClassCastException.
      return new LayoutColorPickerWidgetBinding((ConstraintLayout) rootView, closeIcon,
          colorPicker);
    }
    // Converts the failing ID into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
