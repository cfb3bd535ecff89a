/*
 * Wraps the layout_view_all_packages_dialog view tree in an object whose final fields hold five
 * named child views, so callers reach them without repeated lookups. Callers either inflate the
 * layout through one of the two inflate overloads, both of which end in bind, or pass an already
 * inflated root straight to bind. bind resolves every child before the private constructor runs.
 * An instance therefore exists only when all five views were found.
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

public final class LayoutViewAllPackagesDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout acPremiumContinueBtn;

  @NonNull
  public final TextView premiumBtnDetailText;

  @NonNull
  public final TextView premiumBtnText;

  @NonNull
  public final RecyclerView premiumPackagesRecycler;

  @NonNull
  public final LinearLayout sdfsdfa;

  private LayoutViewAllPackagesDialogBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout acPremiumContinueBtn, @NonNull TextView premiumBtnDetailText,
      @NonNull TextView premiumBtnText, @NonNull RecyclerView premiumPackagesRecycler,
      @NonNull LinearLayout sdfsdfa) {
    this.rootView = rootView;
    this.acPremiumContinueBtn = acPremiumContinueBtn;
    this.premiumBtnDetailText = premiumBtnDetailText;
    this.premiumBtnText = premiumBtnText;
    this.premiumPackagesRecycler = premiumPackagesRecycler;
    this.sdfsdfa = sdfsdfa;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutViewAllPackagesDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the view comes back unattached and the caller must add getRoot()
    // to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutViewAllPackagesDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false and adding the view afterwards keeps the returned view the layout's own
    // root; inflate with true would return the parent instead. parent must be non-null whenever
    // attachToParent is true, since addView is called on it.
    View root = inflater.inflate(R.layout.layout_view_all_packages_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutViewAllPackagesDialogBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // Control leaves this labeled block in one of two ways: every lookup succeeds and the return
    // inside ends the method, or a break jumps straight to the throw below.
    missingId: {
      id = R.id.ac_premium_continue_btn;
      RelativeLayout acPremiumContinueBtn = ViewBindings.findChildViewById(rootView, id);
      if (acPremiumContinueBtn == null) {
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

      id = R.id.premiumPackagesRecycler;
      RecyclerView premiumPackagesRecycler = ViewBindings.findChildViewById(rootView, id);
      if (premiumPackagesRecycler == null) {
        break missingId;
      }

      id = R.id.sdfsdfa;
      LinearLayout sdfsdfa = ViewBindings.findChildViewById(rootView, id);
      if (sdfsdfa == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout; any other root type raises
      // ClassCastException.
      return new LayoutViewAllPackagesDialogBinding((LinearLayout) rootView, acPremiumContinueBtn,
          premiumBtnDetailText, premiumBtnText, premiumPackagesRecycler, sdfsdfa);
    }
    // getResourceName turns the numeric id into its full resource name, so a missing
    // premiumBtnText is reported by name instead of a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
