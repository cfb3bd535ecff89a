/*
 * Binds a layout whose root view is itself a TextView. There are no child views to look up, so the
 * binding holds just the root.
 */
package com.landaren.cricuttoolbox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.landaren.cricuttoolbox.R;

public final class LayoutActionItemBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  private LayoutActionItemBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutActionItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutActionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params without attaching; with attachToParent true, the parent
    // must be non-null.
    View root = inflater.inflate(R.layout.layout_action_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutActionItemBinding bind(@NonNull View rootView) {
    // With no child lookup that could fail, the only checks are this null test and the cast below.
    // The cast throws ClassCastException if the root is not a TextView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new LayoutActionItemBinding((TextView) rootView);
  }
}
