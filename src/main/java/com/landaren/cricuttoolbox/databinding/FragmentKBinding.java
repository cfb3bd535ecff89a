/*
 * Binds the fragment_k layout, whose root is a FrameLayout with no child views to look up. inflate
 * loads the root unattached, optionally adds it to a parent, and bind only checks for null and
 * casts, so the binding holds the root alone.
 */
package com.landaren.cricuttoolbox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.landaren.cricuttoolbox.R;

/**
 * Holds just the root view. Any access to children has to go through getRoot.
 */
public final class FragmentKBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private FragmentKBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentKBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentKBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the layout's FrameLayout root is returned. The optional parent
    // only supplies layout params.
    View root = inflater.inflate(R.layout.fragment_k, parent, false);
    // parent must be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentKBinding bind(@NonNull View rootView) {
    // With no children to look up, this explicit check is the only place a null root is reported,
    // and the message names the parameter.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root is not a FrameLayout.
    return new FragmentKBinding((FrameLayout) rootView);
  }
}
