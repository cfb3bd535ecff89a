/*
 * Binds the layout_watermark layout, which exposes only its RelativeLayout root and no child
 * views. inflate builds the view tree and hands it to bind, which only checks for null and wraps
 * the root.
 */
package com.landaren.cricuttoolbox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.landaren.cricuttoolbox.R;

public final class LayoutWatermarkBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  private LayoutWatermarkBinding(@NonNull RelativeLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutWatermarkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutWatermarkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_watermark, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutWatermarkBinding bind(@NonNull View rootView) {
    // A null root fails here with the message rootView, before the cast, instead of producing a
    // binding around nothing.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a RelativeLayout raises ClassCastException.
    return new LayoutWatermarkBinding((RelativeLayout) rootView);
  }
}
