/*
 * Holds typed references to the views of the change-text dialog layout: a label, a cancel image, a
 * done text, a card and a text edit field. The inflate overloads build the layout and pass its
 * root to bind. bind finds each view by ID beneath the root and throws NullPointerException naming
 * the first ID it cannot find. getRoot returns the ConstraintLayout the whole dialog lives in.
 */
package com.landaren.cricuttoolbox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.landaren.cricuttoolbox.R;

/**
 * Instances come only from bind, so every field is set and non-null once construction succeeds.
 */
public final class LayoutChangeTextDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView addTextLabel;

  @NonNull
  public final ImageView cancelBtn;

  @NonNull
  public final AppCompatTextView doneBtn;

  @NonNull
  public final CardView lineOnTop;

  @NonNull
  public final EditText textEdit;

  private LayoutChangeTextDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView addTextLabel, @NonNull ImageView cancelBtn,
      @NonNull AppCompatTextView doneBtn, @NonNull CardView lineOnTop,
      @NonNull EditText textEdit) {
    this.rootView = rootView;
    this.addTextLabel = addTextLabel;
    this.cancelBtn = cancelBtn;
    this.doneBtn = doneBtn;
    this.lineOnTop = lineOnTop;
    this.textEdit = textEdit;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutChangeTextDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's XML layout parameters are not resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutChangeTextDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached and adds the root itself when asked. With attachToParent true,
    // parent must be non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.layout_change_text_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutChangeTextDialogBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its ID.
    int id;
    // A break leaves this block with id still holding the ID that failed, skipping the return so
    // control reaches the throw below.
    missingId: {
      id = R.id.addTextLabel;
      TextView addTextLabel = ViewBindings.findChildViewById(rootView, id);
      if (addTextLabel == null) {
        break missingId;
      }

      id = R.id.cancelBtn;
      ImageView cancelBtn = ViewBindings.findChildViewById(rootView, id);
      if (cancelBtn == null) {
        break missingId;
      }

      id = R.id.doneBtn;
      AppCompatTextView doneBtn = ViewBindings.findChildViewById(rootView, id);
      if (doneBtn == null) {
        break missingId;
      }

      id = R.id.lineOnTop;
      CardView lineOnTop = ViewBindings.findChildViewById(rootView, id);
      if (lineOnTop == null) {
        break missingId;
      }

      id = R.id.textEdit;
      EditText textEdit = ViewBindings.findChildViewById(rootView, id);
      if (textEdit == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so a layout whose root has another type fails here
      // with ClassCastException.
      return new LayoutChangeTextDialogBinding((ConstraintLayout) rootView, addTextLabel, cancelBtn,
          doneBtn, lineOnTop, textEdit);
    }
    // getResourceName turns the numeric ID into its resource name, so the message names the
    // missing view readably.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
