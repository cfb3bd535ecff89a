/*
 * Binds one item layout of a premium slider: a ConstraintLayout root whose single required child
 * is the AppCompatImageView premiumSliderImg. Both inflate and bind yield a binding only when that
 * image view is found under the root.
 */
package com.landaren.cricuttoolbox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.landaren.cricuttoolbox.R;

public final class LayoutAbPremiumSliderItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView premiumSliderImg;

  private LayoutAbPremiumSliderItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView premiumSliderImg) {
    this.rootView = rootView;
    this.premiumSliderImg = premiumSliderImg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAbPremiumSliderItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAbPremiumSliderItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent gives layout params only; attaching happens after inflation and needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_ab_premium_slider_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAbPremiumSliderItemBinding bind(@NonNull View rootView) {
    // Holds the id being looked up so a missing view can be named in the error.
    int id;
    // When premiumSliderImg is absent, the block is left early. The id, still holding its value,
    // is then turned into a resource name for the NullPointerException message.
    missingId: {
      id = R.id.premiumSliderImg;
      AppCompatImageView premiumSliderImg = ViewBindings.findChildViewById(rootView, id);
      if (premiumSliderImg == null) {
        break missingId;
      }

      // The cast fails with ClassCastException for a root that is not a ConstraintLayout.
      return new LayoutAbPremiumSliderItemBinding((ConstraintLayout) rootView, premiumSliderImg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
