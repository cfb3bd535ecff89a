/*
 * Holds typed references for one cover-category item: a name text and a nested RecyclerView, under
 * a ConstraintLayout root. inflate creates the views and passes the root to bind. bind looks up
 * the name text and then the recycler, throwing NullPointerException that names the first missing
 * ID.
 */
package com.landaren.cricuttoolbox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.landaren.cricuttoolbox.R;

/**
 * Constructed only by bind, so both child views are known to exist once an instance is returned.
 */
public final class LayoutCoverCategoryItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView coverCategoryNameText;

  @NonNull
  public final RecyclerView coverModelsRecycler;

  private LayoutCoverCategoryItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView coverCategoryNameText, @NonNull RecyclerView coverModelsRecycler) {
    this.rootView = rootView;
    this.coverCategoryNameText = coverCategoryNameText;
    this.coverModelsRecycler = coverModelsRecycler;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCoverCategoryItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attaching, leaving placement of the root to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCoverCategoryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and adds the root only when attachToParent is true, which requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.layout_cover_category_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCoverCategoryItemBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its ID.
    int id;
    // A failed lookup breaks out with id naming that view, so the name text is reported before the
    // recycler.
    missingId: {
      id = R.id.coverCategoryNameText;
      TextView coverCategoryNameText = ViewBindings.findChildViewById(rootView, id);
      if (coverCategoryNameText == null) {
        break missingId;
      }

      id = R.id.coverModelsRecycler;
      RecyclerView coverModelsRecycler = ViewBindings.findChildViewById(rootView, id);
      if (coverModelsRecycler == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout; any other root type throws ClassCastException.
      return new LayoutCoverCategoryItemBinding((ConstraintLayout) rootView, coverCategoryNameText,
          coverModelsRecycler);
    }
    // Builds the exception message from the resource name of the ID that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
