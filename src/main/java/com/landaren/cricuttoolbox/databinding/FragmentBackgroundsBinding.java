/*
 * Binds the fragment_backgrounds layout to typed view references. inflate loads the layout without
 * attaching it, optionally adds it to a parent, and hands the root to bind. bind looks up nine
 * child views by id and either builds the binding or throws, naming the first missing id. An
 * instance holds only the root and those nine references, all fixed at construction, so one
 * binding belongs to one inflated layout and callers reach its views through the public fields.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.addisonelliott.segmentedbutton.SegmentedButtonGroup;
import com.landaren.cricuttoolbox.R;
import com.google.android.material.card.MaterialCardView;

/**
 * Instances come only from bind, because the constructor is private, so every field is non-null
 * once an object exists.
 */
public final class FragmentBackgroundsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout backgroundLoadingIndicator;

  @NonNull
  public final RecyclerView backgroundsCategoriesRecycler;

  @NonNull
  public final RecyclerView backgroundsRecycler;

  @NonNull
  public final MaterialCardView getProCardBtn;

  @NonNull
  public final RelativeLayout heading;

  @NonNull
  public final TextView noBackgroundFoundText;

  @NonNull
  public final TextView premiumText;

  @NonNull
  public final SegmentedButtonGroup topOptionsBtnGroup;

  @NonNull
  public final RelativeLayout topOptionsParentLayout;

  /**
   * Stores references that bind has already checked; it does no lookups or checks of its own.
   */
  private FragmentBackgroundsBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout backgroundLoadingIndicator,
      @NonNull RecyclerView backgroundsCategoriesRecycler,
      @NonNull RecyclerView backgroundsRecycler, @NonNull MaterialCardView getProCardBtn,
      @NonNull RelativeLayout heading, @NonNull TextView noBackgroundFoundText,
      @NonNull TextView premiumText, @NonNull SegmentedButtonGroup topOptionsBtnGroup,
      @NonNull RelativeLayout topOptionsParentLayout) {
    this.rootView = rootView;
    this.backgroundLoadingIndicator = backgroundLoadingIndicator;
    this.backgroundsCategoriesRecycler = backgroundsCategoriesRecycler;
    this.backgroundsRecycler = backgroundsRecycler;
    this.getProCardBtn = getProCardBtn;
    this.heading = heading;
    this.noBackgroundFoundText = noBackgroundFoundText;
    this.premiumText = premiumText;
    this.topOptionsBtnGroup = topOptionsBtnGroup;
    this.topOptionsParentLayout = topOptionsParentLayout;
  }

  /**
   * Returns the root as the ConstraintLayout it was cast to in bind, narrowing the ViewBinding
   * return type.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so the root gets no layout params generated from a
   * parent.
   */
  @NonNull
  public static FragmentBackgroundsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBackgroundsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the inflater returns the layout's own root rather than
    // the parent. A given parent is still used to build the root's layout params.
    View root = inflater.inflate(R.layout.fragment_backgrounds, parent, false);
    // Attaching by hand keeps bind working on the inflated root. A true flag requires a non-null
    // parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up the nine children in field order. rootView must be the ConstraintLayout root of this
   * layout, or the final cast throws ClassCastException.
   */
  @NonNull
  public static FragmentBackgroundsBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // The block ends only through the return below or through a break. Each break leaves id
    // holding the id that failed. For example, if heading and premiumText are both absent, id is
    // R.id.heading, because heading is checked first.
    missingId: {
      id = R.id.backgroundLoadingIndicator;
      LinearLayout backgroundLoadingIndicator = ViewBindings.findChildViewById(rootView, id);
      if (backgroundLoadingIndicator == null) {
        break missingId;
      }

      id = R.id.backgroundsCategoriesRecycler;
      RecyclerView backgroundsCategoriesRecycler = ViewBindings.findChildViewById(rootView, id);
      if (backgroundsCategoriesRecycler == null) {
        break missingId;
      }

      id = R.id.backgroundsRecycler;
      RecyclerView backgroundsRecycler = ViewBindings.findChildViewById(rootView, id);
      if (backgroundsRecycler == null) {
        break missingId;
      }

      id = R.id.getProCardBtn;
      MaterialCardView getProCardBtn = ViewBindings.findChildViewById(rootView, id);
      if (getProCardBtn == null) {
        break missingId;
      }

      id = R.id.heading;
      RelativeLayout heading = ViewBindings.findChildViewById(rootView, id);
      if (heading == null) {
        break missingId;
      }

      id = R.id.noBackgroundFoundText;
      TextView noBackgroundFoundText = ViewBindings.findChildViewById(rootView, id);
      if (noBackgroundFoundText == null) {
        break missingId;
      }

      id = R.id.premiumText;
      TextView premiumText = ViewBindings.findChildViewById(rootView, id);
      if (premiumText == null) {
        break missingId;
      }

      id = R.id.topOptionsBtnGroup;
      SegmentedButtonGroup topOptionsBtnGroup = ViewBindings.findChildViewById(rootView, id);
      if (topOptionsBtnGroup == null) {
        break missingId;
      }

      id = R.id.topOptionsParentLayout;
      RelativeLayout topOptionsParentLayout = ViewBindings.findChildViewById(rootView, id);
      if (topOptionsParentLayout == null) {
        break missingId;
      }

      // Reached only when all nine lookups returned non-null views.
      return new FragmentBackgroundsBinding((ConstraintLayout) rootView,
          backgroundLoadingIndicator, backgroundsCategoriesRecycler, backgroundsRecycler,
          getProCardBtn, heading, noBackgroundFoundText, premiumText, topOptionsBtnGroup,
          topOptionsParentLayout);
    }
    // getResourceName returns the full name in package:type/entry form, so the message ends in
    // ":id/heading" after the package when heading is the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
