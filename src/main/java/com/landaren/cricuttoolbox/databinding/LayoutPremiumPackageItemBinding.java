/*
 * Binds the layout_premium_package_item tree, whose RelativeLayout root is also exposed as
 * allBgLayout, alongside a RelativeLayout, three text views and a radio button found beneath it.
 * Both inflate methods inflate the layout and defer to bind, which casts the root first, then
 * looks up the five descendants in field order and throws on the first absent one.
 */
package com.landaren.cricuttoolbox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.landaren.cricuttoolbox.R;

public final class LayoutPremiumPackageItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The same instance as getRoot, so changes to it change the root.
   */
  @NonNull
  public final RelativeLayout allBgLayout;

  /**
   * Looked up through the id card_package_bg_layout, which is also the name an exception reports
   * when that view is absent.
   */
  @NonNull
  public final RelativeLayout cardPackageBgLayout;

  @NonNull
  public final TextView daysFreePackageTxt;

  @NonNull
  public final TextView pricePackageTxt;

  @NonNull
  public final RadioButton radioBtnPackageItem;

  @NonNull
  public final TextView spanPackageTxt;

  private LayoutPremiumPackageItemBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout allBgLayout, @NonNull RelativeLayout cardPackageBgLayout,
      @NonNull TextView daysFreePackageTxt, @NonNull TextView pricePackageTxt,
      @NonNull RadioButton radioBtnPackageItem, @NonNull TextView spanPackageTxt) {
    this.rootView = rootView;
    this.allBgLayout = allBgLayout;
    this.cardPackageBgLayout = cardPackageBgLayout;
    this.daysFreePackageTxt = daysFreePackageTxt;
    this.pricePackageTxt = pricePackageTxt;
    this.radioBtnPackageItem = radioBtnPackageItem;
    this.spanPackageTxt = spanPackageTxt;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPremiumPackageItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPremiumPackageItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Unattached inflation keeps root as the inflated layout rather than the parent, so bind
    // searches the right tree; addView then attaches it when asked.
    View root = inflater.inflate(R.layout.layout_premium_package_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPremiumPackageItemBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be named in the exception.
    int id;
    missingId: {
      // The root is cast before any lookup, so a root that is not a RelativeLayout throws
      // ClassCastException even when every descendant is present.
      RelativeLayout allBgLayout = (RelativeLayout) rootView;

      id = R.id.card_package_bg_layout;
      RelativeLayout cardPackageBgLayout = ViewBindings.findChildViewById(rootView, id);
      if (cardPackageBgLayout == null) {
        break missingId;
      }

      id = R.id.daysFreePackageTxt;
      TextView daysFreePackageTxt = ViewBindings.findChildViewById(rootView, id);
      if (daysFreePackageTxt == null) {
        break missingId;
      }

      id = R.id.pricePackageTxt;
      TextView pricePackageTxt = ViewBindings.findChildViewById(rootView, id);
      if (pricePackageTxt == null) {
        break missingId;
      }

      id = R.id.radioBtnPackageItem;
      // A view with this id that is not a RadioButton throws ClassCastException at this
      // assignment.
      RadioButton radioBtnPackageItem = ViewBindings.findChildViewById(rootView, id);
      if (radioBtnPackageItem == null) {
        break missingId;
      }

      id = R.id.spanPackageTxt;
      TextView spanPackageTxt = ViewBindings.findChildViewById(rootView, id);
      if (spanPackageTxt == null) {
        break missingId;
      }

      // rootView and allBgLayout receive the same object, the cast root.
      return new LayoutPremiumPackageItemBinding((RelativeLayout) rootView, allBgLayout,
          cardPackageBgLayout, daysFreePackageTxt, pricePackageTxt, radioBtnPackageItem,
          spanPackageTxt);
    }
    // For example, a tree lacking pricePackageTxt but having the earlier ids arrives here with id
    // set to pricePackageTxt's id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
