/*
 * Binds the shadow offset layout: a LinearLayout root containing two SeekWidget views, found under
 * the ids shadow_x and shadow_y. SeekWidget comes from the app's own widgets package, so the
 * layout must declare that class under both ids. bind searches shadow_x first, then shadow_y. On
 * the first miss it throws a NullPointerException carrying that id's resource name.
 */
package com.landaren.cricuttoolbox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.landaren.cricuttoolbox.R;
import com.landaren.cricuttoolbox.ui.widgets.seekWidget.SeekWidget;

@SuppressWarnings("unused")
public final class LayoutShadowOffsetWidgetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SeekWidget shadowX;

  @NonNull
  public final SeekWidget shadowY;

  private LayoutShadowOffsetWidgetBinding(@NonNull LinearLayout rootView,
      @NonNull SeekWidget shadowX, @NonNull SeekWidget shadowY) {
    this.rootView = rootView;
    this.shadowX = shadowX;
    this.shadowY = shadowY;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutShadowOffsetWidgetBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root is returned unattached, with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutShadowOffsetWidgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_shadow_offset_widget, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutShadowOffsetWidgetBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.shadow_x;
      // The generic lookup result is cast unchecked to SeekWidget at this assignment. A different
      // view class under shadow_x throws ClassCastException instead of being reported as missing.
      SeekWidget shadowX = ViewBindings.findChildViewById(rootView, id);
      if (shadowX == null) {
        break missingId;
      }

      id = R.id.shadow_y;
      SeekWidget shadowY = ViewBindings.findChildViewById(rootView, id);
      if (shadowY == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new LayoutShadowOffsetWidgetBinding((LinearLayout) rootView, shadowX, shadowY);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
