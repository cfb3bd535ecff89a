/*
 * Binds the save/customise dialog layout: a LinearLayout root with two LinearLayout children,
 * exposed as customizeBtn and saveBtn. Both inflate overloads pass the inflated root to bind. bind
 * finds customizeBtn first and then saveBtn, and throws a NullPointerException naming the first
 * missing id, so no instance ever holds a null field.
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

@SuppressWarnings("unused")
public final class LayoutSaveCustomiseDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout customizeBtn;

  @NonNull
  public final LinearLayout saveBtn;

  private LayoutSaveCustomiseDialogBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout customizeBtn, @NonNull LinearLayout saveBtn) {
    this.rootView = rootView;
    this.customizeBtn = customizeBtn;
    this.saveBtn = saveBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSaveCustomiseDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means no parent layout params and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSaveCustomiseDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_save_customise_dialog, parent, false);
    // parent must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSaveCustomiseDialogBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.customizeBtn;
      LinearLayout customizeBtn = ViewBindings.findChildViewById(rootView, id);
      if (customizeBtn == null) {
        break missingId;
      }

      id = R.id.saveBtn;
      LinearLayout saveBtn = ViewBindings.findChildViewById(rootView, id);
      if (saveBtn == null) {
        break missingId;
      }

      // A root of any class other than LinearLayout throws ClassCastException here, even when both
      // children were found.
      return new LayoutSaveCustomiseDialogBinding((LinearLayout) rootView, customizeBtn, saveBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
