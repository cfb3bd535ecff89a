/*
 * Binds the discount offer dialog layout, rooted in a LinearLayout, to four typed TextView fields
 * for its buttons and price texts. inflate builds the views from layout_discount_offer_dialog and
 * passes the root straight to bind. bind resolves each required view in turn and either returns a
 * fully populated binding or throws, naming the first view it could not find. No partially filled
 * binding can exist.
 */
package com.landaren.cricuttoolbox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.landaren.cricuttoolbox.R;

public final class LayoutDiscountOfferDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Every view field is non-null once construction finishes, because bind only reaches the
   * constructor after every lookup has returned a view.
   */
  @NonNull
  public final TextView continueBtn;

  @NonNull
  public final TextView discountPriceText;

  @NonNull
  public final TextView missOfferTxtBtn;

  @NonNull
  public final TextView originalPriceText;

  private LayoutDiscountOfferDialogBinding(@NonNull LinearLayout rootView,
      @NonNull TextView continueBtn, @NonNull TextView discountPriceText,
      @NonNull TextView missOfferTxtBtn, @NonNull TextView originalPriceText) {
    this.rootView = rootView;
    this.continueBtn = continueBtn;
    this.discountPriceText = discountPriceText;
    this.missOfferTxtBtn = missOfferTxtBtn;
    this.originalPriceText = originalPriceText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDiscountOfferDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, which leaves the root unattached and without
    // parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDiscountOfferDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed to false, so inflate returns the layout root. The optional addView
    // below attaches it afterwards and dereferences parent, so attachToParent true requires one.
    View root = inflater.inflate(R.layout.layout_discount_offer_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDiscountOfferDialogBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first missing view.
    int id;
    missingId: {
      id = R.id.continueBtn;
      // Lookups follow the order continue, discount price, miss offer, original price. That order
      // sets which ID is reported when several are missing.
      TextView continueBtn = ViewBindings.findChildViewById(rootView, id);
      if (continueBtn == null) {
        break missingId;
      }

      id = R.id.discountPriceText;
      TextView discountPriceText = ViewBindings.findChildViewById(rootView, id);
      if (discountPriceText == null) {
        break missingId;
      }

      id = R.id.missOfferTxtBtn;
      TextView missOfferTxtBtn = ViewBindings.findChildViewById(rootView, id);
      if (missOfferTxtBtn == null) {
        break missingId;
      }

      id = R.id.originalPriceText;
      TextView originalPriceText = ViewBindings.findChildViewById(rootView, id);
      if (originalPriceText == null) {
        break missingId;
      }

      // Reached only when all four views were found. The root cast throws ClassCastException
      // unless the top view is a LinearLayout.
      return new LayoutDiscountOfferDialogBinding((LinearLayout) rootView, continueBtn,
          discountPriceText, missOfferTxtBtn, originalPriceText);
    }
    // Converts the failing ID into its resource name for the message. For example, a missing
    // originalPriceText after three successful lookups reports R.id.originalPriceText.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
