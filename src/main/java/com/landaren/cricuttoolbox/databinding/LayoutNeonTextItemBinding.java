/*
 * Binds the layout_neon_text_item tree: the inflate methods inflate that layout and hand it to
 * bind, which looks up the imgTextStyle image view, casts the root to ConstraintLayout and stores
 * both.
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

public final class LayoutNeonTextItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView imgTextStyle;

  private LayoutNeonTextItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView imgTextStyle) {
    this.rootView = rootView;
    this.imgTextStyle = imgTextStyle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutNeonTextItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root takes no layout parameters from a parent and is not attached
    // to anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutNeonTextItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_neon_text_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutNeonTextItemBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.imgTextStyle;
      // A root that is not a ViewGroup makes this lookup return null, and a root that is not a
      // ConstraintLayout throws ClassCastException at the constructor call.
      AppCompatImageView imgTextStyle = ViewBindings.findChildViewById(rootView, id);
      if (imgTextStyle == null) {
        break missingId;
      }

      return new LayoutNeonTextItemBinding((ConstraintLayout) rootView, imgTextStyle);
    }
    // getResourceName turns the stored id into its full resource name for the message; the
    // exception type is NullPointerException even though no null was dereferenced.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
