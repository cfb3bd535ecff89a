/*
 * Binds the views of the activity_new_premium layout to typed fields so callers need no
 * findViewById calls. A caller either inflates the layout through one of the two inflate methods,
 * which both end in bind, or passes an already inflated root straight to bind. bind looks up each
 * of the eleven required children by id in a fixed order and builds the instance only when all of
 * them are present; otherwise it throws, naming the first missing id. The root and every field are
 * final and set once in the private constructor, so a binding never changes after bind returns.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.landaren.cricuttoolbox.R;

public final class ActivityNewPremiumBinding implements ViewBinding {
  /**
   * Top-level view of the layout, kept private and exposed through getRoot; it is typed as
   * LinearLayout because bind casts the root to that type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView acBackPremium;

  @NonNull
  public final RelativeLayout acPremiumContinueBtn;

  @NonNull
  public final RecyclerView featuresRecycler;

  @NonNull
  public final RelativeLayout heading;

  @NonNull
  public final TextView premiumBtnText;

  @NonNull
  public final TextView premiumTextHeading;

  @NonNull
  public final RelativeLayout privacyPolicyBtn;

  @NonNull
  public final TextView sdfsdf;

  @NonNull
  public final RelativeLayout termsOfUseBtn;

  @NonNull
  public final TextView tryFreeDaysText;

  @NonNull
  public final TextView viewAllPlansTxtBtn;

  /**
   * Only reached from bind after every lookup has succeeded, so no argument is null here.
   */
  private ActivityNewPremiumBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView acBackPremium, @NonNull RelativeLayout acPremiumContinueBtn,
      @NonNull RecyclerView featuresRecycler, @NonNull RelativeLayout heading,
      @NonNull TextView premiumBtnText, @NonNull TextView premiumTextHeading,
      @NonNull RelativeLayout privacyPolicyBtn, @NonNull TextView sdfsdf,
      @NonNull RelativeLayout termsOfUseBtn, @NonNull TextView tryFreeDaysText,
      @NonNull TextView viewAllPlansTxtBtn) {
    this.rootView = rootView;
    this.acBackPremium = acBackPremium;
    this.acPremiumContinueBtn = acPremiumContinueBtn;
    this.featuresRecycler = featuresRecycler;
    this.heading = heading;
    this.premiumBtnText = premiumBtnText;
    this.premiumTextHeading = premiumTextHeading;
    this.privacyPolicyBtn = privacyPolicyBtn;
    this.sdfsdf = sdfsdf;
    this.termsOfUseBtn = termsOfUseBtn;
    this.tryFreeDaysText = tryFreeDaysText;
    this.viewAllPlansTxtBtn = viewAllPlansTxtBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflating without a parent, so the root gets no layout params from a container
   * and stays detached.
   */
  @NonNull
  public static ActivityNewPremiumBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNewPremiumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false even when attaching is asked for, so the inflater returns
    // the layout's own root rather than the parent. The parent is still passed so that the root
    // receives layout params suited to that container.
    View root = inflater.inflate(R.layout.activity_new_premium, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, or this call throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNewPremiumBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores the id before looking it up, so when a lookup returns null and the break
    // leaves this block, id still holds that missing view's id. The lookups run in a fixed order,
    // so when several views are absent only the first one in this order is reported.
    missingId: {
      id = R.id.ac_back_premium;
      ImageView acBackPremium = ViewBindings.findChildViewById(rootView, id);
      if (acBackPremium == null) {
        break missingId;
      }

      id = R.id.ac_premium_continue_btn;
      RelativeLayout acPremiumContinueBtn = ViewBindings.findChildViewById(rootView, id);
      if (acPremiumContinueBtn == null) {
        break missingId;
      }

      id = R.id.featuresRecycler;
      RecyclerView featuresRecycler = ViewBindings.findChildViewById(rootView, id);
      if (featuresRecycler == null) {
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

      id = R.id.premiumTextHeading;
      TextView premiumTextHeading = ViewBindings.findChildViewById(rootView, id);
      if (premiumTextHeading == null) {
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

      id = R.id.termsOfUseBtn;
      RelativeLayout termsOfUseBtn = ViewBindings.findChildViewById(rootView, id);
      if (termsOfUseBtn == null) {
        break missingId;
      }

      id = R.id.tryFreeDaysText;
      TextView tryFreeDaysText = ViewBindings.findChildViewById(rootView, id);
      if (tryFreeDaysText == null) {
        break missingId;
      }

      id = R.id.viewAllPlansTxtBtn;
      TextView viewAllPlansTxtBtn = ViewBindings.findChildViewById(rootView, id);
      if (viewAllPlansTxtBtn == null) {
        break missingId;
      }

      // The cast assumes the root of the bound layout is a LinearLayout; any other root type
      // throws ClassCastException here.
      return new ActivityNewPremiumBinding((LinearLayout) rootView, acBackPremium,
          acPremiumContinueBtn, featuresRecycler, heading, premiumBtnText, premiumTextHeading,
          privacyPolicyBtn, sdfsdf, termsOfUseBtn, tryFreeDaysText, viewAllPlansTxtBtn);
    }
    // getResourceName gives the full package:type/entry name, so a missing premiumBtnText yields a
    // message ending in id/premiumBtnText, prefixed by the app package.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
