/*
 * Gives typed access to an option item layout: a LinearLayout root holding a MaterialCardView, an
 * ImageView and a TextView. inflate creates the view tree and calls bind. bind looks up the card,
 * the image and the text by id, and throws a NullPointerException naming the first id it cannot
 * find.
 */
package com.landaren.cricuttoolbox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.landaren.cricuttoolbox.R;
import com.google.android.material.card.MaterialCardView;

public final class LayoutMainOptionItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialCardView bgCard;

  @NonNull
  public final ImageView ivOption;

  @NonNull
  public final LinearLayout parentLayout;

  @NonNull
  public final TextView tvOption;

  /**
   * parentLayout and rootView end up as the same object, so either reference reaches the root.
   */
  private LayoutMainOptionItemBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialCardView bgCard, @NonNull ImageView ivOption,
      @NonNull LinearLayout parentLayout, @NonNull TextView tvOption) {
    this.rootView = rootView;
    this.bgCard = bgCard;
    this.ivOption = ivOption;
    this.parentLayout = parentLayout;
    this.tvOption = tvOption;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMainOptionItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMainOptionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params, and attaching is done by hand, so parent must
    // be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_main_option_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMainOptionItemBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order card, image, text. The first null breaks out with id still set to
    // that view's id.
    missingId: {
      id = R.id.bgCard;
      MaterialCardView bgCard = ViewBindings.findChildViewById(rootView, id);
      if (bgCard == null) {
        break missingId;
      }

      id = R.id.ivOption;
      ImageView ivOption = ViewBindings.findChildViewById(rootView, id);
      if (ivOption == null) {
        break missingId;
      }

      // the root layout itself is the parent layout
      LinearLayout parentLayout = (LinearLayout) rootView;

      id = R.id.tvOption;
      TextView tvOption = ViewBindings.findChildViewById(rootView, id);
      if (tvOption == null) {
        break missingId;
      }

      return new LayoutMainOptionItemBinding((LinearLayout) rootView, bgCard, ivOption,
          parentLayout, tvOption);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message takes the full resource name of the missing id from the root's resources.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
