/*
 * Binds the layout_personalize_item tree, whose CardView root also serves as bgCardView. The
 * inflate methods inflate the layout and call bind, which takes the root by cast, finds the
 * categoryName text view beneath it and throws when that view is absent.
 */
package com.landaren.cricuttoolbox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.landaren.cricuttoolbox.R;

public final class LayoutPersonalizeItemBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * Same object as the root returned by getRoot, not a separate child.
   */
  @NonNull
  public final CardView bgCardView;

  @NonNull
  public final TextView categoryName;

  private LayoutPersonalizeItemBinding(@NonNull CardView rootView, @NonNull CardView bgCardView,
      @NonNull TextView categoryName) {
    this.rootView = rootView;
    this.bgCardView = bgCardView;
    this.categoryName = categoryName;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPersonalizeItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPersonalizeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_personalize_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPersonalizeItemBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be named in the exception.
    int id;
    missingId: {
      // The root is taken by cast because the child lookup searches only below the root; a root
      // that is not a CardView throws ClassCastException here, before any lookup.
      CardView bgCardView = (CardView) rootView;

      id = R.id.categoryName;
      TextView categoryName = ViewBindings.findChildViewById(rootView, id);
      if (categoryName == null) {
        break missingId;
      }

      // The root is passed twice, once as rootView and once as bgCardView.
      return new LayoutPersonalizeItemBinding((CardView) rootView, bgCardView, categoryName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
