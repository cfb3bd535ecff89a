/*
 * Wraps a background item layout, a ConstraintLayout holding an image view and a card, and exposes
 * both children as final fields. The inflate overloads build the view tree and hand it to bind,
 * which finds each child by id and throws if any is absent, so a binding only exists with every
 * field filled.
 */
package com.landaren.cricuttoolbox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.landaren.cricuttoolbox.R;

public final class LayoutBackgroundItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView backgroundImgView;

  @NonNull
  public final CardView bgCard;

  private LayoutBackgroundItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView backgroundImgView, @NonNull CardView bgCard) {
    this.rootView = rootView;
    this.backgroundImgView = backgroundImgView;
    this.bgCard = bgCard;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutBackgroundItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBackgroundItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and adding the view with addView below lets the parent supply layout
    // params while attachToParent alone decides attachment; attachToParent true needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.layout_background_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBackgroundItemBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the last id tried, so when a lookup breaks out of this block the exception
    // names the first missing child.
    missingId: {
      id = R.id.backgroundImgView;
      AppCompatImageView backgroundImgView = ViewBindings.findChildViewById(rootView, id);
      if (backgroundImgView == null) {
        break missingId;
      }

      id = R.id.bgCard;
      CardView bgCard = ViewBindings.findChildViewById(rootView, id);
      if (bgCard == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ConstraintLayout; any other root type throws
      // ClassCastException.
      return new LayoutBackgroundItemBinding((ConstraintLayout) rootView, backgroundImgView,
          bgCard);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
