/*
 * Holds typed references to the views of the activity_premium_lifetime_only layout, so callers can
 * reach them without repeated lookups. Either inflate overload builds the view tree and hands its
 * root to bind. bind resolves all 28 child IDs under that root and, only when every one is found,
 * passes them with the root to the private constructor. All fields are final and set once, so a
 * binding object never changes after creation. A layout whose root is not a RelativeLayout, or
 * that lacks any listed ID, fails inside bind rather than later when a field is used.
 */
package com.landaren.cricuttoolbox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.landaren.cricuttoolbox.R;

/**
 * Instances can only come from bind, directly or through inflate, so every public field refers to
 * a real view in the bound tree.
 */
public final class ActivityPremiumLifetimeOnlyBinding implements ViewBinding {
  /**
   * The root of the bound tree, which is the view every child field was searched under; it stays
   * private and is read through getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout acPremiumContinueBtn;

  /**
   * Typed as plain View, so bind accepts any view class under this ID and callers get only the
   * View API without casting.
   */
  @NonNull
  public final View animationIv;

  @NonNull
  public final LinearLayout bottomLayout;

  @NonNull
  public final TextView buyOnceUseForever;

  @NonNull
  public final AppCompatImageView check1;

  @NonNull
  public final AppCompatImageView check3;

  @NonNull
  public final AppCompatImageView check5;

  @NonNull
  public final AppCompatImageView check6;

  @NonNull
  public final CardView continueFreePlanTxtBtn;

  @NonNull
  public final CardView getProCardBtn;

  @NonNull
  public final RelativeLayout heading;

  @NonNull
  public final AppCompatImageView ic1;

  @NonNull
  public final AppCompatImageView ic3;

  @NonNull
  public final AppCompatImageView ic5;

  @NonNull
  public final AppCompatImageView ic6;

  @NonNull
  public final TextView premiumBtnDetailText;

  @NonNull
  public final TextView premiumBtnText;

  @NonNull
  public final LinearLayout premiumContentLayout;

  @NonNull
  public final LinearLayout premiumSliderLayout;

  @NonNull
  public final RecyclerView premiumSliderRecycler;

  @NonNull
  public final TextView premiumTextHeading;

  @NonNull
  public final RelativeLayout priceLayout;

  @NonNull
  public final TextView pricePackageText;

  @NonNull
  public final RelativeLayout privacyPolicyBtn;

  @NonNull
  public final TextView sdfsdf;

  @NonNull
  public final LinearLayout sdfsdfa;

  @NonNull
  public final HorizontalScrollView sliderRecyclerParent;

  @NonNull
  public final RelativeLayout termsOfUseBtn;

  /**
   * Private so that the null checks in bind cannot be bypassed; the arguments are stored as given,
   * with no further checks.
   */
  private ActivityPremiumLifetimeOnlyBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout acPremiumContinueBtn, @NonNull View animationIv,
      @NonNull LinearLayout bottomLayout, @NonNull TextView buyOnceUseForever,
      @NonNull AppCompatImageView check1, @NonNull AppCompatImageView check3,
      @NonNull AppCompatImageView check5, @NonNull AppCompatImageView check6,
      @NonNull CardView continueFreePlanTxtBtn, @NonNull CardView getProCardBtn,
      @NonNull RelativeLayout heading, @NonNull AppCompatImageView ic1,
      @NonNull AppCompatImageView ic3, @NonNull AppCompatImageView ic5, @NonNull AppCompatImageView ic6,
      @NonNull TextView premiumBtnDetailText, @NonNull TextView premiumBtnText,
      @NonNull LinearLayout premiumContentLayout, @NonNull LinearLayout premiumSliderLayout,
      @NonNull RecyclerView premiumSliderRecycler, @NonNull TextView premiumTextHeading,
      @NonNull RelativeLayout priceLayout, @NonNull TextView pricePackageText,
      @NonNull RelativeLayout privacyPolicyBtn, @NonNull TextView sdfsdf,
      @NonNull LinearLayout sdfsdfa, @NonNull HorizontalScrollView sliderRecyclerParent,
      @NonNull RelativeLayout termsOfUseBtn) {
    this.rootView = rootView;
    this.acPremiumContinueBtn = acPremiumContinueBtn;
    this.animationIv = animationIv;
    this.bottomLayout = bottomLayout;
    this.buyOnceUseForever = buyOnceUseForever;
    this.check1 = check1;
    this.check3 = check3;
    this.check5 = check5;
    this.check6 = check6;
    this.continueFreePlanTxtBtn = continueFreePlanTxtBtn;
    this.getProCardBtn = getProCardBtn;
    this.heading = heading;
    this.ic1 = ic1;
    this.ic3 = ic3;
    this.ic5 = ic5;
    this.ic6 = ic6;
    this.premiumBtnDetailText = premiumBtnDetailText;
    this.premiumBtnText = premiumBtnText;
    this.premiumContentLayout = premiumContentLayout;
    this.premiumSliderLayout = premiumSliderLayout;
    this.premiumSliderRecycler = premiumSliderRecycler;
    this.premiumTextHeading = premiumTextHeading;
    this.priceLayout = priceLayout;
    this.pricePackageText = pricePackageText;
    this.privacyPolicyBtn = privacyPolicyBtn;
    this.sdfsdf = sdfsdf;
    this.sdfsdfa = sdfsdfa;
    this.sliderRecyclerParent = sliderRecyclerParent;
    this.termsOfUseBtn = termsOfUseBtn;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the exact view passed to bind, so a caller installing it as content gets the same
    // tree the fields point into.
    return rootView;
  }

  @NonNull
  public static ActivityPremiumLifetimeOnlyBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and stays detached; the
    // caller must add it somewhere itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPremiumLifetimeOnlyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching, so the inflater returns the layout
    // root rather than the parent, while a non-null parent still supplies matching LayoutParams;
    // when attachToParent is true, parent must be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.activity_premium_lifetime_only, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so a lookup failure throws even though the root may already have
    // been added to parent.
    return bind(root);
  }

  @NonNull
  public static ActivityPremiumLifetimeOnlyBinding bind(@NonNull View rootView) {
    // Look up each required child in turn; the first missing one is reported by its ID.
    int id;
    // Each break leaves this block, skipping the return, with id still holding the ID that was
    // just looked up; that is how the error path below knows which view was absent.
    missingId: {
      id = R.id.ac_premium_continue_btn;
      // findChildViewById searches the descendants of rootView, and the generic result is cast on
      // assignment, so a view of another class under this ID throws ClassCastException here rather
      // than being reported as missing.
      RelativeLayout acPremiumContinueBtn = ViewBindings.findChildViewById(rootView, id);
      if (acPremiumContinueBtn == null) {
        break missingId;
      }

      id = R.id.animationIv;
      // Because the target type is View, this lookup can only fail on absence, never on class.
      View animationIv = ViewBindings.findChildViewById(rootView, id);
      if (animationIv == null) {
        break missingId;
      }

      id = R.id.bottomLayout;
      LinearLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.buyOnceUseForever;
      TextView buyOnceUseForever = ViewBindings.findChildViewById(rootView, id);
      if (buyOnceUseForever == null) {
        break missingId;
      }

      id = R.id.check1;
      AppCompatImageView check1 = ViewBindings.findChildViewById(rootView, id);
      if (check1 == null) {
        break missingId;
      }

      id = R.id.check3;
      AppCompatImageView check3 = ViewBindings.findChildViewById(rootView, id);
      if (check3 == null) {
        break missingId;
      }

      id = R.id.check5;
      AppCompatImageView check5 = ViewBindings.findChildViewById(rootView, id);
      if (check5 == null) {
        break missingId;
      }

      id = R.id.check6;
      AppCompatImageView check6 = ViewBindings.findChildViewById(rootView, id);
      if (check6 == null) {
        break missingId;
      }

      id = R.id.continueFreePlanTxtBtn;
      CardView continueFreePlanTxtBtn = ViewBindings.findChildViewById(rootView, id);
      if (continueFreePlanTxtBtn == null) {
        break missingId;
      }

      id = R.id.getProCardBtn;
      CardView getProCardBtn = ViewBindings.findChildViewById(rootView, id);
      if (getProCardBtn == null) {
        break missingId;
      }

      id = R.id.heading;
      RelativeLayout heading = ViewBindings.findChildViewById(rootView, id);
      if (heading == null) {
        break missingId;
      }

      id = R.id.ic1;
      AppCompatImageView ic1 = ViewBindings.findChildViewById(rootView, id);
      if (ic1 == null) {
        break missingId;
      }

      id = R.id.ic3;
      AppCompatImageView ic3 = ViewBindings.findChildViewById(rootView, id);
      if (ic3 == null) {
        break missingId;
      }

      id = R.id.ic5;
      AppCompatImageView ic5 = ViewBindings.findChildViewById(rootView, id);
      if (ic5 == null) {
        break missingId;
      }

      id = R.id.ic6;
      AppCompatImageView ic6 = ViewBindings.findChildViewById(rootView, id);
      if (ic6 == null) {
        break missingId;
      }

      id = R.id.premiumBtnDetailText;
      TextView premiumBtnDetailText = ViewBindings.findChildViewById(rootView, id);
      if (premiumBtnDetailText == null) {
        break missingId;
      }

      id = R.id.premiumBtnText;
      TextView premiumBtnText = ViewBindings.findChildViewById(rootView, id);
      if (premiumBtnText == null) {
        break missingId;
      }

      id = R.id.premiumContentLayout;
      LinearLayout premiumContentLayout = ViewBindings.findChildViewById(rootView, id);
      if (premiumContentLayout == null) {
        break missingId;
      }

      id = R.id.premiumSliderLayout;
      LinearLayout premiumSliderLayout = ViewBindings.findChildViewById(rootView, id);
      if (premiumSliderLayout == null) {
        break missingId;
      }

      id = R.id.premiumSliderRecycler;
      RecyclerView premiumSliderRecycler = ViewBindings.findChildViewById(rootView, id);
      if (premiumSliderRecycler == null) {
        break missingId;
      }

      id = R.id.premiumTextHeading;
      TextView premiumTextHeading = ViewBindings.findChildViewById(rootView, id);
      if (premiumTextHeading == null) {
        break missingId;
      }

      id = R.id.priceLayout;
      RelativeLayout priceLayout = ViewBindings.findChildViewById(rootView, id);
      if (priceLayout == null) {
        break missingId;
      }

      id = R.id.pricePackageText;
      TextView pricePackageText = ViewBindings.findChildViewById(rootView, id);
      if (pricePackageText == null) {
        break missingId;
      }

      id = R.id.privacyPolicyBtn;
      RelativeLayout privacyPolicyBtn = ViewBindings.findChildViewById(rootView, id);
      if (privacyPolicyBtn == null) {
        break missingId;
      }

      id = R.id.sdfsdf;
      TextView sdfsdf = ViewBindings.findChildViewById(rootView, id);
      if (sdfsdf == null) {
        break missingId;
      }

      // The order of the lookups sets which ID is reported first; if both sdfsdfa and
      // termsOfUseBtn were absent, only sdfsdfa would be named.
      id = R.id.sdfsdfa;
      LinearLayout sdfsdfa = ViewBindings.findChildViewById(rootView, id);
      if (sdfsdfa == null) {
        break missingId;
      }

      id = R.id.sliderRecyclerParent;
      HorizontalScrollView sliderRecyclerParent = ViewBindings.findChildViewById(rootView, id);
      if (sliderRecyclerParent == null) {
        break missingId;
      }

      id = R.id.termsOfUseBtn;
      RelativeLayout termsOfUseBtn = ViewBindings.findChildViewById(rootView, id);
      if (termsOfUseBtn == null) {
        break missingId;
      }

      // The root cast runs only after all 28 children are found, so a tree with a
      // non-RelativeLayout root passes every lookup and then fails here; the arguments must follow
      // the constructor's parameter order, since several share a type (check1 to check6, ic1 to
      // ic6) and a swap would still compile.
      return new ActivityPremiumLifetimeOnlyBinding((RelativeLayout) rootView,
          acPremiumContinueBtn, animationIv, bottomLayout, buyOnceUseForever, check1, check3, check5,
          check6, continueFreePlanTxtBtn, getProCardBtn, heading, ic1, ic3, ic5, ic6,
          premiumBtnDetailText, premiumBtnText, premiumContentLayout, premiumSliderLayout,
          premiumSliderRecycler, premiumTextHeading, priceLayout, pricePackageText, privacyPolicyBtn,
          sdfsdf, sdfsdfa, sliderRecyclerParent, termsOfUseBtn);
    }
    // getResourceName turns the int ID into a readable package:type/entry name; for example, if
    // check3 is absent the lookup stops there, id equals R.id.check3, and the message ends with
    // its id/check3 entry.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is thrown rather than returned as null, so callers of bind or inflate never
    // receive a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
