/*
 * Holds typed references to the views of the activity_premium_wsubs_ab layout. As in the other
 * binding, inflate builds the tree and bind checks 16 child IDs under its root before the private
 * constructor stores them. The root here must be a ConstraintLayout. Any absent child stops bind
 * with an exception that names the first absent ID in lookup order.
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
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.landaren.cricuttoolbox.R;

public final class ActivityPremiumWsubsAbBinding implements ViewBinding {
  /**
   * The ConstraintLayout root that bind searched; it is exposed only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView acBackPremium;

  @NonNull
  public final RelativeLayout acPremiumContinueBtn;

  /**
   * Plain View type, so any view class carrying this ID passes the lookup.
   */
  @NonNull
  public final View animationIv;

  /**
   * Declared as ConstraintLayout, so if the view with this ID is another class, bind fails at its
   * lookup with ClassCastException.
   */
  @NonNull
  public final ConstraintLayout bottomLayout;

  @NonNull
  public final LinearLayout freeTrialPriceParentLayout;

  @NonNull
  public final TextView freeTrialText;

  @NonNull
  public final RelativeLayout heading;

  @NonNull
  public final TextView premiumBtnText;

  @NonNull
  public final RecyclerView premiumFeaturesRecycler;

  @NonNull
  public final AppCompatTextView privacyPolicyTxt;

  @NonNull
  public final RelativeLayout privacyTermsLayout;

  @NonNull
  public final TextView proText;

  @NonNull
  public final RelativeLayout proTextLayout;

  @NonNull
  public final LinearLayout sdfsdf;

  @NonNull
  public final AppCompatTextView termsConditionsTxt;

  @NonNull
  public final CardView viewMorePackages;

  /**
   * Only bind calls this, so each field is the non-null view found for its ID.
   */
  private ActivityPremiumWsubsAbBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView acBackPremium, @NonNull RelativeLayout acPremiumContinueBtn,
      @NonNull View animationIv, @NonNull ConstraintLayout bottomLayout,
      @NonNull LinearLayout freeTrialPriceParentLayout, @NonNull TextView freeTrialText,
      @NonNull RelativeLayout heading, @NonNull TextView premiumBtnText,
      @NonNull RecyclerView premiumFeaturesRecycler, @NonNull AppCompatTextView privacyPolicyTxt,
      @NonNull RelativeLayout privacyTermsLayout, @NonNull TextView proText,
      @NonNull RelativeLayout proTextLayout, @NonNull LinearLayout sdfsdf,
      @NonNull AppCompatTextView termsConditionsTxt, @NonNull CardView viewMorePackages) {
    this.rootView = rootView;
    this.acBackPremium = acBackPremium;
    this.acPremiumContinueBtn = acPremiumContinueBtn;
    this.animationIv = animationIv;
    this.bottomLayout = bottomLayout;
    this.freeTrialPriceParentLayout = freeTrialPriceParentLayout;
    this.freeTrialText = freeTrialText;
    this.heading = heading;
    this.premiumBtnText = premiumBtnText;
    this.premiumFeaturesRecycler = premiumFeaturesRecycler;
    this.privacyPolicyTxt = privacyPolicyTxt;
    this.privacyTermsLayout = privacyTermsLayout;
    this.proText = proText;
    this.proTextLayout = proTextLayout;
    this.sdfsdf = sdfsdf;
    this.termsConditionsTxt = termsConditionsTxt;
    this.viewMorePackages = viewMorePackages;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // The view originally passed to bind, the top of the tree all fields belong to.
    return rootView;
  }

  @NonNull
  public static ActivityPremiumWsubsAbBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root unattached and without parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPremiumWsubsAbBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so it returns the layout root itself; a given parent
    // still shapes the LayoutParams, and addView below needs a non-null parent whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_premium_wsubs_ab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Lookups happen after any attach, so a failure here can leave the root already inside parent.
    return bind(root);
  }

  @NonNull
  public static ActivityPremiumWsubsAbBinding bind(@NonNull View rootView) {
    // Look up each required child in turn; the first missing one is reported by its ID.
    int id;
    // A break lands just past this block, with id naming the lookup that failed.
    missingId: {
      id = R.id.ac_back_premium;
      // Searches all descendants of rootView; the result is cast to the declared type on
      // assignment.
      ImageView acBackPremium = ViewBindings.findChildViewById(rootView, id);
      if (acBackPremium == null) {
        break missingId;
      }

      id = R.id.ac_premium_continue_btn;
      RelativeLayout acPremiumContinueBtn = ViewBindings.findChildViewById(rootView, id);
      if (acPremiumContinueBtn == null) {
        break missingId;
      }

      id = R.id.animationIv;
      View animationIv = ViewBindings.findChildViewById(rootView, id);
      if (animationIv == null) {
        break missingId;
      }

      id = R.id.bottomLayout;
      ConstraintLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.freeTrialPriceParentLayout;
      LinearLayout freeTrialPriceParentLayout = ViewBindings.findChildViewById(rootView, id);
      if (freeTrialPriceParentLayout == null) {
        break missingId;
      }

      id = R.id.freeTrialText;
      TextView freeTrialText = ViewBindings.findChildViewById(rootView, id);
      if (freeTrialText == null) {
        break missingId;
      }

      id = R.id.heading;
      RelativeLayout heading = ViewBindings.findChildViewById(rootView, id);
      if (heading == null) {
        break missingId;
      }

      id = R.id.premiumBtnText;
      TextView premiumBtnText = ViewBindings.findChildViewById(rootView, id);
      if (premiumBtnText == null) {
        break missingId;
      }

      id = R.id.premiumFeaturesRecycler;
      RecyclerView premiumFeaturesRecycler = ViewBindings.findChildViewById(rootView, id);
      if (premiumFeaturesRecycler == null) {
        break missingId;
      }

      id = R.id.privacyPolicyTxt;
      AppCompatTextView privacyPolicyTxt = ViewBindings.findChildViewById(rootView, id);
      if (privacyPolicyTxt == null) {
        break missingId;
      }

      id = R.id.privacyTermsLayout;
      RelativeLayout privacyTermsLayout = ViewBindings.findChildViewById(rootView, id);
      if (privacyTermsLayout == null) {
        break missingId;
      }

      id = R.id.proText;
      TextView proText = ViewBindings.findChildViewById(rootView, id);
      if (proText == null) {
        break missingId;
      }

      id = R.id.proTextLayout;
      RelativeLayout proTextLayout = ViewBindings.findChildViewById(rootView, id);
      if (proTextLayout == null) {
        break missingId;
      }

      id = R.id.sdfsdf;
      LinearLayout sdfsdf = ViewBindings.findChildViewById(rootView, id);
      if (sdfsdf == null) {
        break missingId;
      }

      id = R.id.termsConditionsTxt;
      AppCompatTextView termsConditionsTxt = ViewBindings.findChildViewById(rootView, id);
      if (termsConditionsTxt == null) {
        break missingId;
      }

      id = R.id.view_more_packages;
      CardView viewMorePackages = ViewBindings.findChildViewById(rootView, id);
      if (viewMorePackages == null) {
        break missingId;
      }

      // The cast to ConstraintLayout happens only after all 16 lookups succeed; arguments must
      // keep the constructor's order, since swapping two views of the same declared type, such as
      // privacyPolicyTxt and termsConditionsTxt, would compile.
      return new ActivityPremiumWsubsAbBinding((ConstraintLayout) rootView, acBackPremium,
          acPremiumContinueBtn, animationIv, bottomLayout, freeTrialPriceParentLayout, freeTrialText,
          heading, premiumBtnText, premiumFeaturesRecycler, privacyPolicyTxt, privacyTermsLayout,
          proText, proTextLayout, sdfsdf, termsConditionsTxt, viewMorePackages);
    }
    // Converts the failing int ID into its resource name; for example, an absent
    // view_more_packages yields a message ending in id/view_more_packages.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown instead of returning null, so a returned binding always has every view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
