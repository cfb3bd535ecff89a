/*
 * Binds the pro-content dialog layout: a RelativeLayout root with two RelativeLayout children,
 * exposed as buyBtn and videoBtn. Both inflate overloads end in bind. bind looks the two children
 * up by id in that order and throws a NullPointerException carrying the resource name of the first
 * one not found.
 */
package com.landaren.cricuttoolbox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.landaren.cricuttoolbox.R;

@SuppressWarnings("unused")
public final class LayoutProContentDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout buyBtn;

  @NonNull
  public final RelativeLayout videoBtn;

  private LayoutProContentDialogBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout buyBtn, @NonNull RelativeLayout videoBtn) {
    this.rootView = rootView;
    this.buyBtn = buyBtn;
    this.videoBtn = videoBtn;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutProContentDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and false: the view is returned unattached for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutProContentDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_pro_content_dialog, parent, false);
    if (attachToParent) {
      // This runs only when attachToParent is true, and parent must then be non-null or addView
      // throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutProContentDialogBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.buyBtn;
      RelativeLayout buyBtn = ViewBindings.findChildViewById(rootView, id);
      if (buyBtn == null) {
        break missingId;
      }

      id = R.id.videoBtn;
      RelativeLayout videoBtn = ViewBindings.findChildViewById(rootView, id);
      if (videoBtn == null) {
        break missingId;
      }

      // The root must be a RelativeLayout for this cast to succeed.
      return new LayoutProContentDialogBinding((RelativeLayout) rootView, buyBtn, videoBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
