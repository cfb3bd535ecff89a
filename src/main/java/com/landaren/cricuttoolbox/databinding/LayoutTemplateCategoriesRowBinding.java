/*
 * Binds a template category row whose root is a CardView containing a title text. Only the title
 * id is looked up; the remaining field is filled from the root itself, so getRoot and viewAllBtn
 * return the same object.
 */
package com.landaren.cricuttoolbox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.landaren.cricuttoolbox.R;

public final class LayoutTemplateCategoriesRowBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final AppCompatTextView tvTitle;

  @NonNull
  public final CardView viewAllBtn;

  /**
   * bind passes the same object as rootView and viewAllBtn, so a listener set on one applies to
   * the other.
   */
  private LayoutTemplateCategoriesRowBinding(@NonNull CardView rootView,
      @NonNull AppCompatTextView tvTitle, @NonNull CardView viewAllBtn) {
    this.rootView = rootView;
    this.tvTitle = tvTitle;
    this.viewAllBtn = viewAllBtn;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTemplateCategoriesRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTemplateCategoriesRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_template_categories_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTemplateCategoriesRowBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Only one id can be missing here, so any exception from this method names tv_title.
    missingId: {
      id = R.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root card itself serves as the "view all" button.
      CardView viewAllBtn = (CardView) rootView;

      // Both casts are of the same object, so if the root is not a CardView the earlier cast has
      // already thrown.
      return new LayoutTemplateCategoriesRowBinding((CardView) rootView, tvTitle, viewAllBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
