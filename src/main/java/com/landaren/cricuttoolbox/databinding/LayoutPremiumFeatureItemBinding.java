/*
 * Binds the layout_premium_feature_item tree, a CardView root with an image view featureImg and a
 * text view featureTitle. Both inflate methods end in bind, which finds featureImg then
 * featureTitle, stops at the first that is absent and otherwise wraps the root and both views.
 */
package com.landaren.cricuttoolbox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.landaren.cricuttoolbox.R;

public final class LayoutPremiumFeatureItemBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final AppCompatImageView featureImg;

  @NonNull
  public final TextView featureTitle;

  private LayoutPremiumFeatureItemBinding(@NonNull CardView rootView,
      @NonNull AppCompatImageView featureImg, @NonNull TextView featureTitle) {
    this.rootView = rootView;
    this.featureImg = featureImg;
    this.featureTitle = featureTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPremiumFeatureItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a root with no parent and not attached; the caller must add getRoot to a container
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPremiumFeatureItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_premium_feature_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPremiumFeatureItemBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.featureImg;
      // findChildViewById walks each direct child of the root and returns the first match in its
      // subtree, so with a repeated id the earliest child's copy wins.
      AppCompatImageView featureImg = ViewBindings.findChildViewById(rootView, id);
      if (featureImg == null) {
        break missingId;
      }

      id = R.id.featureTitle;
      TextView featureTitle = ViewBindings.findChildViewById(rootView, id);
      if (featureTitle == null) {
        break missingId;
      }

      return new LayoutPremiumFeatureItemBinding((CardView) rootView, featureImg, featureTitle);
    }
    // With both views absent, the message names featureImg, since that lookup runs first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
