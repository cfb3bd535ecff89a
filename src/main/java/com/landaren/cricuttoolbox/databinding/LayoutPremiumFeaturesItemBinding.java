/*
 * Binds the layout_premium_features_item tree, a RelativeLayout root with seven named descendants:
 * three text views, a plain View, a CardView, an ImageView and a LinearLayout. The inflate methods
 * inflate the layout and pass it to bind, which looks the seven views up one by one in the order
 * the fields are declared, exits the labeled block at the first null and otherwise hands all of
 * them to the private constructor. Callers read the views through the public final fields, which
 * never change after construction.
 */
package com.landaren.cricuttoolbox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.landaren.cricuttoolbox.R;

public final class LayoutPremiumFeaturesItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView description1Text;

  @NonNull
  public final TextView description2Text;

  /**
   * Typed as View, so a view of any kind carrying this id is accepted.
   */
  @NonNull
  public final View fulfilledLineView;

  @NonNull
  public final CardView imageCardBg;

  @NonNull
  public final ImageView premiumFeatureImageView;

  @NonNull
  public final LinearLayout textsParentLayout;

  @NonNull
  public final TextView titleText;

  private LayoutPremiumFeaturesItemBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView description1Text, @NonNull TextView description2Text,
      @NonNull View fulfilledLineView, @NonNull CardView imageCardBg,
      @NonNull ImageView premiumFeatureImageView, @NonNull LinearLayout textsParentLayout,
      @NonNull TextView titleText) {
    this.rootView = rootView;
    this.description1Text = description1Text;
    this.description2Text = description2Text;
    this.fulfilledLineView = fulfilledLineView;
    this.imageCardBg = imageCardBg;
    this.premiumFeatureImageView = premiumFeatureImageView;
    this.textsParentLayout = textsParentLayout;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPremiumFeaturesItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPremiumFeaturesItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only informs the root's layout parameters here; with attachToParent
    // false the caller still has to add getRoot to a container.
    View root = inflater.inflate(R.layout.layout_premium_features_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPremiumFeaturesItemBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.description1Text;
      TextView description1Text = ViewBindings.findChildViewById(rootView, id);
      if (description1Text == null) {
        break missingId;
      }

      id = R.id.description2Text;
      TextView description2Text = ViewBindings.findChildViewById(rootView, id);
      if (description2Text == null) {
        break missingId;
      }

      id = R.id.fulfilledLineView;
      // The target type is View, so no cast can fail for this lookup and the only failure is an
      // absent id.
      View fulfilledLineView = ViewBindings.findChildViewById(rootView, id);
      if (fulfilledLineView == null) {
        break missingId;
      }

      id = R.id.imageCardBg;
      CardView imageCardBg = ViewBindings.findChildViewById(rootView, id);
      if (imageCardBg == null) {
        break missingId;
      }

      id = R.id.premiumFeatureImageView;
      ImageView premiumFeatureImageView = ViewBindings.findChildViewById(rootView, id);
      if (premiumFeatureImageView == null) {
        break missingId;
      }

      id = R.id.textsParentLayout;
      // textsParentLayout and the views inside it are found by a search starting from the root's
      // children, so they may sit at any depth below the root.
      LinearLayout textsParentLayout = ViewBindings.findChildViewById(rootView, id);
      if (textsParentLayout == null) {
        break missingId;
      }

      id = R.id.titleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // Only reached when all seven lookups returned views; a root that is not a RelativeLayout
      // throws ClassCastException here.
      return new LayoutPremiumFeaturesItemBinding((RelativeLayout) rootView, description1Text,
          description2Text, fulfilledLineView, imageCardBg, premiumFeatureImageView,
          textsParentLayout, titleText);
    }
    // The message names only the first absent view in lookup order, for example description2Text
    // when both it and titleText are absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
