/*
 * Binds the layout_nudge_widget tree, a FlexboxLayout root holding four CardView descendants with
 * ids bottom, left, right and top. The inflate methods produce the tree and defer to bind, which
 * looks the four cards up in that order, stops at the first that is absent and otherwise builds
 * the binding with all four.
 */
package com.landaren.cricuttoolbox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.landaren.cricuttoolbox.R;
import com.google.android.flexbox.FlexboxLayout;

public final class LayoutNudgeWidgetBinding implements ViewBinding {
  @NonNull
  private final FlexboxLayout rootView;

  @NonNull
  public final CardView bottom;

  @NonNull
  public final CardView left;

  @NonNull
  public final CardView right;

  @NonNull
  public final CardView top;

  private LayoutNudgeWidgetBinding(@NonNull FlexboxLayout rootView, @NonNull CardView bottom,
      @NonNull CardView left, @NonNull CardView right, @NonNull CardView top) {
    this.rootView = rootView;
    this.bottom = bottom;
    this.left = left;
    this.right = right;
    this.top = top;
  }

  @Override
  @NonNull
  public FlexboxLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutNudgeWidgetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutNudgeWidgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching happens after inflation and before bind, so when bind throws, the inflated view
    // has already been added to the parent.
    View root = inflater.inflate(R.layout.layout_nudge_widget, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutNudgeWidgetBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be named in the exception.
    int id;
    // If several cards are absent, only the first in the order bottom, left, right, top is named,
    // since the block exits at the first null.
    missingId: {
      id = R.id.bottom;
      CardView bottom = ViewBindings.findChildViewById(rootView, id);
      if (bottom == null) {
        break missingId;
      }

      id = R.id.left;
      CardView left = ViewBindings.findChildViewById(rootView, id);
      if (left == null) {
        break missingId;
      }

      id = R.id.right;
      CardView right = ViewBindings.findChildViewById(rootView, id);
      if (right == null) {
        break missingId;
      }

      id = R.id.top;
      CardView top = ViewBindings.findChildViewById(rootView, id);
      if (top == null) {
        break missingId;
      }

      // Reaching here means all four lookups succeeded; the cast fails with ClassCastException if
      // the root is not a FlexboxLayout.
      return new LayoutNudgeWidgetBinding((FlexboxLayout) rootView, bottom, left, right, top);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
