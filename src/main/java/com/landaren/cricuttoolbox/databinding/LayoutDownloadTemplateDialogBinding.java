/*
 * Binds the download dialog layout, whose root is a CardView, to a cancel button, a circular
 * progress indicator and two text views. inflate builds the tree from
 * layout_download_template_dialog and calls bind. Unlike the child lookups, bgCard is not searched
 * for: bind takes it from the root itself, so rootView and bgCard refer to the same CardView. Any
 * of the other four views missing makes bind throw with that view's resource name.
 */
package com.landaren.cricuttoolbox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.landaren.cricuttoolbox.R;
import com.google.android.material.progressindicator.CircularProgressIndicator;

public final class LayoutDownloadTemplateDialogBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * Points at the same object as rootView, because bind casts the root into this field rather than
   * looking up a child.
   */
  @NonNull
  public final CardView bgCard;

  @NonNull
  public final AppCompatButton cancelBtnDownloadDialog;

  @NonNull
  public final CircularProgressIndicator progress;

  @NonNull
  public final AppCompatTextView text;

  @NonNull
  public final AppCompatTextView text2;

  private LayoutDownloadTemplateDialogBinding(@NonNull CardView rootView,
      @NonNull CardView bgCard, @NonNull AppCompatButton cancelBtnDownloadDialog,
      @NonNull CircularProgressIndicator progress, @NonNull AppCompatTextView text,
      @NonNull AppCompatTextView text2) {
    this.rootView = rootView;
    this.bgCard = bgCard;
    this.cancelBtnDownloadDialog = cancelBtnDownloadDialog;
    this.progress = progress;
    this.text = text;
    this.text2 = text2;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDownloadTemplateDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the card root is left detached and has no parent layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDownloadTemplateDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Uses attachToRoot false so the returned view is the card itself. attachToParent true then
    // adds it to parent, which must be non-null.
    View root = inflater.inflate(R.layout.layout_download_template_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDownloadTemplateDialogBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first missing view.
    int id;
    missingId: {
      // The root cast runs before any lookup and cannot take the break path. A root that is not a
      // CardView throws ClassCastException here, before any ID is checked.
      CardView bgCard = (CardView) rootView;

      id = R.id.cancelBtnDownloadDialog;
      // The first searched ID is the cancel button. Because bgCard needs no lookup, it can never
      // be the ID that an error message reports.
      AppCompatButton cancelBtnDownloadDialog = ViewBindings.findChildViewById(rootView, id);
      if (cancelBtnDownloadDialog == null) {
        break missingId;
      }

      id = R.id.progress;
      CircularProgressIndicator progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.text;
      AppCompatTextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      id = R.id.text2;
      AppCompatTextView text2 = ViewBindings.findChildViewById(rootView, id);
      if (text2 == null) {
        break missingId;
      }

      // The same root object is passed twice, once as rootView and once as bgCard. All four child
      // views are non-null at this point.
      return new LayoutDownloadTemplateDialogBinding((CardView) rootView, bgCard,
          cancelBtnDownloadDialog, progress, text, text2);
    }
    // id holds the last ID assigned before the break. With progress missing, id equals
    // R.id.progress and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
