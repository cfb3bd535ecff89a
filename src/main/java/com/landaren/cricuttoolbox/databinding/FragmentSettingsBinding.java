/*
 * Wraps the settings screen layout, whose root is a RelativeLayout, in one object that holds typed
 * references to ten child views. Callers either inflate the layout through one of the two inflate
 * methods or pass an existing root to bind. Both paths end in bind, which looks up every child by
 * id once and hands them all to the private constructor. The fields are final and set only there,
 * so a binding always refers to the views under the root it was built from.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.landaren.cricuttoolbox.R;

public final class FragmentSettingsBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which returns the narrower RelativeLayout type
   * instead of plain View.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView changeThemeText;

  @NonNull
  public final TextView headingLabel;

  /**
   * moreAppsBtn, rateUsBtn, restorePurchaseBtn, supportBtn and themeBtn are typed LinearLayout, so
   * callers get container views here, not Button instances.
   */
  @NonNull
  public final LinearLayout moreAppsBtn;

  @NonNull
  public final TextView premiumDescription;

  @NonNull
  public final TextView premiumTitle;

  @NonNull
  public final LinearLayout rateUsBtn;

  @NonNull
  public final LinearLayout restorePurchaseBtn;

  @NonNull
  public final LinearLayout supportBtn;

  @NonNull
  public final LinearLayout themeBtn;

  @NonNull
  public final RelativeLayout upgradeToProBannerLayout;

  private FragmentSettingsBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView changeThemeText, @NonNull TextView headingLabel,
      @NonNull LinearLayout moreAppsBtn, @NonNull TextView premiumDescription,
      @NonNull TextView premiumTitle, @NonNull LinearLayout rateUsBtn,
      @NonNull LinearLayout restorePurchaseBtn, @NonNull LinearLayout supportBtn,
      @NonNull LinearLayout themeBtn, @NonNull RelativeLayout upgradeToProBannerLayout) {
    this.rootView = rootView;
    this.changeThemeText = changeThemeText;
    this.headingLabel = headingLabel;
    this.moreAppsBtn = moreAppsBtn;
    this.premiumDescription = premiumDescription;
    this.premiumTitle = premiumTitle;
    this.rateUsBtn = rateUsBtn;
    this.restorePurchaseBtn = restorePurchaseBtn;
    this.supportBtn = supportBtn;
    this.themeBtn = themeBtn;
    this.upgradeToProBannerLayout = upgradeToProBannerLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when a parent is given, so the parent still supplies
    // layout params for the root while attaching is left to the next step. When attachToParent is
    // true, parent must be non-null, because addView is called on it.
    View root = inflater.inflate(R.layout.fragment_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSettingsBinding bind(@NonNull View rootView) {
    // Holds the id being looked up so a missing view can be named in the error.
    int id;
    // Labelled block: each lookup either succeeds and falls through to the next one, or breaks out
    // to the throw below with id still holding the missing view's id. Lookups run in a fixed
    // order, so only the first missing view is reported. For example, if changeThemeText is found
    // but headingLabel is not, id equals R.id.headingLabel when the block is left.
    missingId: {
      id = R.id.changeThemeText;
      TextView changeThemeText = ViewBindings.findChildViewById(rootView, id);
      if (changeThemeText == null) {
        break missingId;
      }

      id = R.id.headingLabel;
      TextView headingLabel = ViewBindings.findChildViewById(rootView, id);
      if (headingLabel == null) {
        break missingId;
      }

      id = R.id.moreAppsBtn;
      LinearLayout moreAppsBtn = ViewBindings.findChildViewById(rootView, id);
      if (moreAppsBtn == null) {
        break missingId;
      }

      id = R.id.premiumDescription;
      TextView premiumDescription = ViewBindings.findChildViewById(rootView, id);
      if (premiumDescription == null) {
        break missingId;
      }

      id = R.id.premiumTitle;
      TextView premiumTitle = ViewBindings.findChildViewById(rootView, id);
      if (premiumTitle == null) {
        break missingId;
      }

      id = R.id.rateUsBtn;
      LinearLayout rateUsBtn = ViewBindings.findChildViewById(rootView, id);
      if (rateUsBtn == null) {
        break missingId;
      }

      id = R.id.restorePurchaseBtn;
      LinearLayout restorePurchaseBtn = ViewBindings.findChildViewById(rootView, id);
      if (restorePurchaseBtn == null) {
        break missingId;
      }

      id = R.id.supportBtn;
      LinearLayout supportBtn = ViewBindings.findChildViewById(rootView, id);
      if (supportBtn == null) {
        break missingId;
      }

      id = R.id.themeBtn;
      LinearLayout themeBtn = ViewBindings.findChildViewById(rootView, id);
      if (themeBtn == null) {
        break missingId;
      }

      id = R.id.upgradeToProBannerLayout;
      RelativeLayout upgradeToProBannerLayout = ViewBindings.findChildViewById(rootView, id);
      if (upgradeToProBannerLayout == null) {
        break missingId;
      }

      // The cast assumes the root is a RelativeLayout. A root of another type makes this line
      // throw ClassCastException even when every child was found.
      return new FragmentSettingsBinding((RelativeLayout) rootView, changeThemeText, headingLabel,
          moreAppsBtn, premiumDescription, premiumTitle, rateUsBtn, restorePurchaseBtn, supportBtn,
          themeBtn, upgradeToProBannerLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
