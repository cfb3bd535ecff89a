/*
 * Holds typed references to the custom-size dialog layout: cancel and next buttons, a card, a text
 * view, and width and height edit fields under a ConstraintLayout root. inflate creates the layout
 * and passes its root to bind. bind looks up all six views in a fixed order and throws
 * NullPointerException naming the first missing ID. Callers read the typed fields directly, such
 * as the two edit fields for the entered size.
 */
package com.landaren.cricuttoolbox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.landaren.cricuttoolbox.R;

/**
 * Constructed only through bind, so all six view fields are set before any caller sees the
 * binding.
 */
public final class LayoutCustomSizeDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton cancelBtnDialog;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final TextView enhTx;

  @NonNull
  public final EditText heightEdit;

  @NonNull
  public final AppCompatButton nextBtnDialog;

  @NonNull
  public final EditText widthEdit;

  private LayoutCustomSizeDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton cancelBtnDialog, @NonNull CardView cardView,
      @NonNull TextView enhTx, @NonNull EditText heightEdit,
      @NonNull AppCompatButton nextBtnDialog, @NonNull EditText widthEdit) {
    this.rootView = rootView;
    this.cancelBtnDialog = cancelBtnDialog;
    this.cardView = cardView;
    this.enhTx = enhTx;
    this.heightEdit = heightEdit;
    this.nextBtnDialog = nextBtnDialog;
    this.widthEdit = widthEdit;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCustomSizeDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the caller decides where the root goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCustomSizeDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches directly. If attachToParent is true, parent receives the root and
    // must be non-null, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.layout_custom_size_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCustomSizeDialogBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its ID.
    int id;
    // Lookups run in constructor-argument order: cancel button, card, text, height, next button,
    // width. For example, if both edit fields are missing, the height edit field is the one
    // reported.
    missingId: {
      id = R.id.cancelBtnDialog;
      AppCompatButton cancelBtnDialog = ViewBindings.findChildViewById(rootView, id);
      if (cancelBtnDialog == null) {
        break missingId;
      }

      id = R.id.cardView;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.enhTx;
      TextView enhTx = ViewBindings.findChildViewById(rootView, id);
      if (enhTx == null) {
        break missingId;
      }

      id = R.id.heightEdit;
      EditText heightEdit = ViewBindings.findChildViewById(rootView, id);
      if (heightEdit == null) {
        break missingId;
      }

      id = R.id.nextBtnDialog;
      AppCompatButton nextBtnDialog = ViewBindings.findChildViewById(rootView, id);
      if (nextBtnDialog == null) {
        break missingId;
      }

      id = R.id.widthEdit;
      EditText widthEdit = ViewBindings.findChildViewById(rootView, id);
      if (widthEdit == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, which throws ClassCastException for a layout rooted
      // in another view type.
      return new LayoutCustomSizeDialogBinding((ConstraintLayout) rootView, cancelBtnDialog,
          cardView, enhTx, heightEdit, nextBtnDialog, widthEdit);
    }
    // Looks up the readable resource name of the ID that failed so the exception says which view
    // is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
