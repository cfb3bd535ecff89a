/*
 * Exposes the two text views of the background/image import dialog layout through a binding whose
 * root is a LinearLayout. Inflation from layout_dialog_import_background_sticker always passes
 * through bind. bind requires both views to be present under the root, throwing with the missing
 * view's resource name otherwise. The resulting fields are final, so each instance is tied to one
 * inflated tree.
 */
package com.landaren.cricuttoolbox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.landaren.cricuttoolbox.R;

public final class LayoutDialogImportBackgroundStickerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView importBackground;

  @NonNull
  public final AppCompatTextView importImage;

  private LayoutDialogImportBackgroundStickerBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView importBackground, @NonNull AppCompatTextView importImage) {
    this.rootView = rootView;
    this.importBackground = importBackground;
    this.importImage = importImage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDialogImportBackgroundStickerBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Uses no parent and no attachment, so the returned root has no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDialogImportBackgroundStickerBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false and calling addView afterwards keeps the return value the
    // inflated root while still using the parent's layout params. attachToParent true needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.layout_dialog_import_background_sticker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDialogImportBackgroundStickerBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first missing view.
    int id;
    missingId: {
      id = R.id.importBackground;
      // importBackground is checked first. If both views are absent, the error names
      // importBackground, not importImage.
      AppCompatTextView importBackground = ViewBindings.findChildViewById(rootView, id);
      if (importBackground == null) {
        break missingId;
      }

      id = R.id.importImage;
      AppCompatTextView importImage = ViewBindings.findChildViewById(rootView, id);
      if (importImage == null) {
        break missingId;
      }

      // The cast holds only when the layout's top view is a LinearLayout; otherwise
      // ClassCastException is thrown after both lookups pass.
      return new LayoutDialogImportBackgroundStickerBinding((LinearLayout) rootView,
          importBackground, importImage);
    }
    // id here is the last value assigned before the break. For example, a missing importImage
    // leaves id equal to R.id.importImage.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
