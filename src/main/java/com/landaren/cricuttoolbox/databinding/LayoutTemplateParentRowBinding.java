/*
 * Binds a template parent row: a LinearLayout holding a title, a view-all text and a RecyclerView.
 * bind looks up recycler, tv_title and viewAllBtn in that order and throws with the resource name
 * of the first one missing.
 */
package com.landaren.cricuttoolbox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.landaren.cricuttoolbox.R;

public final class LayoutTemplateParentRowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * Here the view-all control is a text view found by its own id, unlike the category row, where
   * it is the root card.
   */
  @NonNull
  public final AppCompatTextView viewAllBtn;

  private LayoutTemplateParentRowBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recycler, @NonNull AppCompatTextView tvTitle,
      @NonNull AppCompatTextView viewAllBtn) {
    this.rootView = rootView;
    this.recycler = recycler;
    this.tvTitle = tvTitle;
    this.viewAllBtn = viewAllBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTemplateParentRowBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attaching, the caller must add getRoot to a view hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTemplateParentRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated without attaching so that bind always receives the layout's own root
    // rather than the parent.
    View root = inflater.inflate(R.layout.layout_template_parent_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTemplateParentRowBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // The list is looked up first, so a layout without it reports recycler even if the text
      // views are missing too.
      id = R.id.recycler;
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.viewAllBtn;
      AppCompatTextView viewAllBtn = ViewBindings.findChildViewById(rootView, id);
      if (viewAllBtn == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the layout's root is not a LinearLayout.
      return new LayoutTemplateParentRowBinding((LinearLayout) rootView, recycler, tvTitle,
          viewAllBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
