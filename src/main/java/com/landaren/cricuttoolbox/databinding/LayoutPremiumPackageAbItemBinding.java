/*
 * Binds the layout_premium_package_ab_item tree: a ConstraintLayout root and ten named
 * descendants, five text views, two CardViews, two LinearLayouts and one RelativeLayout. The
 * inflate methods inflate the layout and call bind, which checks the ten ids in the order the
 * fields are declared, throwing at the first one that yields no view, and otherwise passes them
 * all to the private constructor. The binding holds no other state, so each call to inflate or
 * bind returns a new object over its own or the given tree.
 */
package com.landaren.cricuttoolbox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.landaren.cricuttoolbox.R;

public final class LayoutPremiumPackageAbItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView freeTrialText;

  @NonNull
  public final CardView freeTrialTextBg;

  @NonNull
  public final LinearLayout noOneLayout;

  @NonNull
  public final LinearLayout packageNameParentLayout;

  @NonNull
  public final TextView packageNameText;

  @NonNull
  public final CardView packageOffOrExpertyBg;

  @NonNull
  public final TextView packageOffOrExpertyText;

  @NonNull
  public final TextView packagePerWeekText;

  @NonNull
  public final TextView packagePriceText;

  @NonNull
  public final RelativeLayout premiumItemBg;

  /**
   * Private, so instances come only from bind, which passes a non-null view for every argument.
   */
  private LayoutPremiumPackageAbItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView freeTrialText, @NonNull CardView freeTrialTextBg,
      @NonNull LinearLayout noOneLayout, @NonNull LinearLayout packageNameParentLayout,
      @NonNull TextView packageNameText, @NonNull CardView packageOffOrExpertyBg,
      @NonNull TextView packageOffOrExpertyText, @NonNull TextView packagePerWeekText,
      @NonNull TextView packagePriceText, @NonNull RelativeLayout premiumItemBg) {
    this.rootView = rootView;
    this.freeTrialText = freeTrialText;
    this.freeTrialTextBg = freeTrialTextBg;
    this.noOneLayout = noOneLayout;
    this.packageNameParentLayout = packageNameParentLayout;
    this.packageNameText = packageNameText;
    this.packageOffOrExpertyBg = packageOffOrExpertyBg;
    this.packageOffOrExpertyText = packageOffOrExpertyText;
    this.packagePerWeekText = packagePerWeekText;
    this.packagePriceText = packagePriceText;
    this.premiumItemBg = premiumItemBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPremiumPackageAbItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Gives an unparented root, so layout parameters declared on the XML root element that need a
    // parent are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPremiumPackageAbItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached and then calling addView keeps root as the inflated layout; inflate
    // with attachToRoot true would return parent instead, and bind would search the wrong tree.
    View root = inflater.inflate(R.layout.layout_premium_package_ab_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPremiumPackageAbItemBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be named in the exception.
    int id;
    missingId: {
      // Each lookup casts its result to the field's type, so an id present on a view of another
      // type throws ClassCastException rather than reaching the break.
      id = R.id.freeTrialText;
      TextView freeTrialText = ViewBindings.findChildViewById(rootView, id);
      if (freeTrialText == null) {
        break missingId;
      }

      id = R.id.freeTrialTextBg;
      CardView freeTrialTextBg = ViewBindings.findChildViewById(rootView, id);
      if (freeTrialTextBg == null) {
        break missingId;
      }

      id = R.id.noOneLayout;
      LinearLayout noOneLayout = ViewBindings.findChildViewById(rootView, id);
      if (noOneLayout == null) {
        break missingId;
      }

      id = R.id.packageNameParentLayout;
      LinearLayout packageNameParentLayout = ViewBindings.findChildViewById(rootView, id);
      if (packageNameParentLayout == null) {
        break missingId;
      }

      id = R.id.packageNameText;
      TextView packageNameText = ViewBindings.findChildViewById(rootView, id);
      if (packageNameText == null) {
        break missingId;
      }

      // The background card and its text use separate ids, so a tree with packageOffOrExpertyText
      // but without packageOffOrExpertyBg still fails, at this lookup.
      id = R.id.packageOffOrExpertyBg;
      CardView packageOffOrExpertyBg = ViewBindings.findChildViewById(rootView, id);
      if (packageOffOrExpertyBg == null) {
        break missingId;
      }

      id = R.id.packageOffOrExpertyText;
      TextView packageOffOrExpertyText = ViewBindings.findChildViewById(rootView, id);
      if (packageOffOrExpertyText == null) {
        break missingId;
      }

      id = R.id.packagePerWeekText;
      TextView packagePerWeekText = ViewBindings.findChildViewById(rootView, id);
      if (packagePerWeekText == null) {
        break missingId;
      }

      id = R.id.packagePriceText;
      TextView packagePriceText = ViewBindings.findChildViewById(rootView, id);
      if (packagePriceText == null) {
        break missingId;
      }

      // Last of the ten checks; premiumItemBg is a descendant, never the ConstraintLayout root,
      // since the lookup searches only below the root.
      id = R.id.premiumItemBg;
      RelativeLayout premiumItemBg = ViewBindings.findChildViewById(rootView, id);
      if (premiumItemBg == null) {
        break missingId;
      }

      return new LayoutPremiumPackageAbItemBinding((ConstraintLayout) rootView, freeTrialText,
          freeTrialTextBg, noOneLayout, packageNameParentLayout, packageNameText,
          packageOffOrExpertyBg, packageOffOrExpertyText, packagePerWeekText, packagePriceText,
          premiumItemBg);
    }
    // The reported name is the id of the first failing lookup only; later views are never checked
    // once one fails.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
