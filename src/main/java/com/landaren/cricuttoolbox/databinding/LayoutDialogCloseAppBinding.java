/*
 * Binds the close-app dialog layout to five typed TextView fields under a RelativeLayout root.
 * inflate creates the tree from layout_dialog_close_app and always ends in bind. bind searches the
 * root for every required view, fails on the first one it cannot find, and otherwise returns an
 * instance that keeps those exact views for its lifetime. Holders can therefore read the buttons
 * and texts directly without casting or null checks.
 */
package com.landaren.cricuttoolbox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.landaren.cricuttoolbox.R;

public final class LayoutDialogCloseAppBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Each view field is final and set once by the private constructor. A binding therefore keeps
   * pointing at the views of the root it was built from, and a re-inflated layout needs a new
   * binding.
   */
  @NonNull
  public final TextView cancelBtn;

  @NonNull
  public final TextView enhTx;

  @NonNull
  public final TextView plzGiveUsMinuteTv;

  @NonNull
  public final TextView rateBtn;

  @NonNull
  public final TextView yesBtn;

  private LayoutDialogCloseAppBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView cancelBtn, @NonNull TextView enhTx, @NonNull TextView plzGiveUsMinuteTv,
      @NonNull TextView rateBtn, @NonNull TextView yesBtn) {
    this.rootView = rootView;
    this.cancelBtn = cancelBtn;
    this.enhTx = enhTx;
    this.plzGiveUsMinuteTv = plzGiveUsMinuteTv;
    this.rateBtn = rateBtn;
    this.yesBtn = yesBtn;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDialogCloseAppBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent layout params. This suits content that a dialog sets as
    // its own view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDialogCloseAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that inflate returns the inflated root itself rather than the
    // parent. The root is added manually only when asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_dialog_close_app, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDialogCloseAppBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first missing view.
    int id;
    missingId: {
      // Each step first records the ID in id and then searches for it. When a lookup fails, the
      // break carries exactly the ID that failed.
      id = R.id.cancelBtn;
      TextView cancelBtn = ViewBindings.findChildViewById(rootView, id);
      if (cancelBtn == null) {
        break missingId;
      }

      id = R.id.enhTx;
      TextView enhTx = ViewBindings.findChildViewById(rootView, id);
      if (enhTx == null) {
        break missingId;
      }

      id = R.id.plzGiveUsMinuteTv;
      TextView plzGiveUsMinuteTv = ViewBindings.findChildViewById(rootView, id);
      if (plzGiveUsMinuteTv == null) {
        break missingId;
      }

      id = R.id.rateBtn;
      TextView rateBtn = ViewBindings.findChildViewById(rootView, id);
      if (rateBtn == null) {
        break missingId;
      }

      id = R.id.yesBtn;
      TextView yesBtn = ViewBindings.findChildViewById(rootView, id);
      if (yesBtn == null) {
        break missingId;
      }

      // Built only after all five lookups succeed. The root cast throws ClassCastException if the
      // layout's top view is not a RelativeLayout.
      return new LayoutDialogCloseAppBinding((RelativeLayout) rootView, cancelBtn, enhTx,
          plzGiveUsMinuteTv, rateBtn, yesBtn);
    }
    // getResourceName turns the int ID into its package:type/entry form so the message is
    // readable. The NullPointerException signals a layout that lacks a required view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
