/*
 * Wraps the premium-packages bottom sheet layout, holding typed references to its LinearLayout
 * root, a RelativeLayout continue button, two TextViews and a RecyclerView. Callers can inflate
 * the layout through either inflate overload, and both end in bind. Callers can also pass an
 * already inflated root to bind directly. bind resolves each child by id and throws a
 * NullPointerException for the first id it cannot find, so every public field is non-null once an
 * instance exists.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.landaren.cricuttoolbox.R;

@SuppressWarnings("unused")
public final class LayoutPremiumPackagesBottomsheetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout acPremiumContinueBtn;

  @NonNull
  public final TextView cancelBottomSheetBtn;

  @NonNull
  public final TextView premiumBtnText;

  @NonNull
  public final RecyclerView premiumPackagesRecycler;

  private LayoutPremiumPackagesBottomsheetBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout acPremiumContinueBtn, @NonNull TextView cancelBottomSheetBtn,
      @NonNull TextView premiumBtnText, @NonNull RecyclerView premiumPackagesRecycler) {
    this.rootView = rootView;
    this.acPremiumContinueBtn = acPremiumContinueBtn;
    this.cancelBottomSheetBtn = cancelBottomSheetBtn;
    this.premiumBtnText = premiumBtnText;
    this.premiumPackagesRecycler = premiumPackagesRecycler;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPremiumPackagesBottomsheetBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With no parent, the root gets no parent-derived layout params and is returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPremiumPackagesBottomsheetBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater build layout params from parent
    // without adding the view. The view is attached separately below, and then parent must be
    // non-null because addView is called on it.
    View root = inflater.inflate(R.layout.layout_premium_packages_bottomsheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPremiumPackagesBottomsheetBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each search, so a break reports the first id missing in this order. If
    // cancelBottomSheetBtn and premiumBtnText are both absent, only cancelBottomSheetBtn is named.
    missingId: {
      id = R.id.ac_premium_continue_btn;
      RelativeLayout acPremiumContinueBtn = ViewBindings.findChildViewById(rootView, id);
      if (acPremiumContinueBtn == null) {
        break missingId;
      }

      id = R.id.cancelBottomSheetBtn;
      TextView cancelBottomSheetBtn = ViewBindings.findChildViewById(rootView, id);
      if (cancelBottomSheetBtn == null) {
        break missingId;
      }

      id = R.id.premiumBtnText;
      TextView premiumBtnText = ViewBindings.findChildViewById(rootView, id);
      if (premiumBtnText == null) {
        break missingId;
      }

      id = R.id.premiumPackagesRecycler;
      RecyclerView premiumPackagesRecycler = ViewBindings.findChildViewById(rootView, id);
      if (premiumPackagesRecycler == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new LayoutPremiumPackagesBottomsheetBinding((LinearLayout) rootView,
          acPremiumContinueBtn, cancelBottomSheetBtn, premiumBtnText, premiumPackagesRecycler);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
